/*
 * Request naming one item to connect with; the caller sets type, tarId, uid and id, but only type
 * and tarId can be read back.
 */
package net.vellarex.club.commonmy.request;

/**
 * 提交要对接的人脉或供需；type "1" 人脉，"2" 供需
 */
public class MyConnectionServicesRequest {
    private String type;
    private String tarId;
    private String uid;
    private String id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTarId() {
        return tarId;
    }

    public void setTarId(String tarId) {
        this.tarId = tarId;
    }

    /**
     * uid and id are write-only in this class.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setId(String id) {
        this.id = id;
    }
}
