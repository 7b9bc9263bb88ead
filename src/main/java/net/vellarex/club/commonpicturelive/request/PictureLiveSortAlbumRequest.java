/*
 * Holds an album id and an ordered list of sub-album ids; the list is kept by reference, not
 * copied.
 */
package net.vellarex.club.commonpicturelive.request;

import java.util.List;

public class PictureLiveSortAlbumRequest {
    private String albumId;
    private List<String> subAlbumIds;

    public PictureLiveSortAlbumRequest(String albumId, List<String> subAlbumIds) {
        this.albumId = albumId;
        this.subAlbumIds = subAlbumIds;
    }
}
