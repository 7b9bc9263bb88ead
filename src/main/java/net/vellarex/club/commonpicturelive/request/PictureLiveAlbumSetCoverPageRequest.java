/*
 * Pairs a flag string with an image id; both are set only by the constructor.
 */
package net.vellarex.club.commonpicturelive.request;

public class PictureLiveAlbumSetCoverPageRequest {
    private String flag;
    private String imgId;

    public PictureLiveAlbumSetCoverPageRequest(String flag, String imgId) {
        this.flag = flag;
        this.imgId = imgId;
    }
}
