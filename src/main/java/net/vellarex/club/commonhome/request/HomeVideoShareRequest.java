/*
 * A write-only request: the type and target id can be set but have no getters here.
 */
package net.vellarex.club.commonhome.request;

/**
 * 视频分享
 */
public class HomeVideoShareRequest {
    private String type;
    private String tarId;

    public void setType(String type) {
        this.type = type;
    }

    public void setTarId(String tarId) {
        this.tarId = tarId;
    }
}
