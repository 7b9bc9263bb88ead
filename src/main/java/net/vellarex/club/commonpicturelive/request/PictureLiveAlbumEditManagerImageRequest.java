/*
 * Holds image ids as one String, plus a type that may be left unset.
 */
package net.vellarex.club.commonpicturelive.request;

public class PictureLiveAlbumEditManagerImageRequest {
    private String imgIds;
    private String type;

    /**
     * Leaves type null; use the two-argument constructor when a type is needed.
     */
    public PictureLiveAlbumEditManagerImageRequest(String imgIds) {
        this.imgIds = imgIds;
    }

    public PictureLiveAlbumEditManagerImageRequest(String imgIds, String type) {
        this.imgIds = imgIds;
        this.type = type;
    }
}
