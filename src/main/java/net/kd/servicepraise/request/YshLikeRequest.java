/*
 * Holds five string values for a like request. They are set only through the constructor, and the
 * class has no getters.
 */
package net.kd.servicepraise.request;

public class YshLikeRequest {

    private String status;

    private String type;

    private String id;

    private String memberId;

    private String typeId;


    public YshLikeRequest(String status, String type, String id, String memberId, String typeId){

        this.status = status;

        this.type = type;

        this.id = id;

        this.memberId = memberId;

        this.typeId = typeId;

    }

}
