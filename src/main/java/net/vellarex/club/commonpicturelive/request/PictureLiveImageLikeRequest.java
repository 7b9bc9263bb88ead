/*
 * Holds image ids as one String with a status String; both are set only in the constructor.
 */
package net.vellarex.club.commonpicturelive.request;

public class PictureLiveImageLikeRequest {
    private String imgIds;
    private String status;

    public PictureLiveImageLikeRequest(String imgIds, String status) {
        this.imgIds = imgIds;
        this.status = status;
    }
}
