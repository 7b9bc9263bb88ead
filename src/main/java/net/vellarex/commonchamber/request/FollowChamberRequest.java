/*
 * Follow request whose four private fields are set only through the constructor and have no
 * accessors in this class.
 */
package net.vellarex.commonchamber.request;

public class FollowChamberRequest {
    private String ckey;
    private String tarId;
    private String type;
    private String userId;

    public FollowChamberRequest(String ckey, String tarId, String type, String userId) {
        this.ckey = ckey;
        this.tarId = tarId;
        this.type = type;
        this.userId = userId;
    }
}
