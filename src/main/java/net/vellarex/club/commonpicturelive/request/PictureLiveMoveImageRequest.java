/*
 * Carries an album id, a sub-album id and an image id list; the list is stored uncopied, so later
 * changes by the caller show through.
 */
package net.vellarex.club.commonpicturelive.request;

import java.util.List;

public class PictureLiveMoveImageRequest {
    private String albumId;
    private List<String> imgIds;
    private String subAlbumId;

    public PictureLiveMoveImageRequest(String albumId, List<String> imgIds, String subAlbumId) {
        this.albumId = albumId;
        this.imgIds = imgIds;
        this.subAlbumId = subAlbumId;
    }
}
