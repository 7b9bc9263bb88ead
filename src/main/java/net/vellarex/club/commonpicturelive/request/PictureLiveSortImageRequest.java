/*
 * Carries album and sub-album ids, the current image id list, and two single image ids named left
 * and right; every field is set once by the constructor.
 */
package net.vellarex.club.commonpicturelive.request;

import java.util.List;

public class PictureLiveSortImageRequest {
    private String albumId;
    private List<String> curImgIdList;
    private String leftImgId;
    private String rightImgId;
    private String subAlbumId;

    /**
     * curImgIdList is stored by reference, so changing that list after construction also changes
     * this request.
     */
    public PictureLiveSortImageRequest(String albumId, List<String> curImgIdList, String leftImgId, String rightImgId, String subAlbumId) {
        this.albumId = albumId;
        this.curImgIdList = curImgIdList;
        this.leftImgId = leftImgId;
        this.rightImgId = rightImgId;
        this.subAlbumId = subAlbumId;
    }
}
