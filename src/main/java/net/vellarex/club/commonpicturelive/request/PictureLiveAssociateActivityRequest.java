/*
 * Holds an activity id and an album id, assigned once in the constructor; the class exposes no
 * accessors.
 */
package net.vellarex.club.commonpicturelive.request;

/**
 * * 查看相册关联的活动
 */
public class PictureLiveAssociateActivityRequest {
    private String activityId;
    private String albumId;

    public PictureLiveAssociateActivityRequest(String activityId, String albumId) {
        this.activityId = activityId;
        this.albumId = albumId;
    }
}
