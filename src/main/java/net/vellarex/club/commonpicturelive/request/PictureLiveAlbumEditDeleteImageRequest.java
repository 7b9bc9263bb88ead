/*
 * Wraps a list of image ids; the caller's list is stored as given, not copied.
 */
package net.vellarex.club.commonpicturelive.request;

import java.util.List;

public class PictureLiveAlbumEditDeleteImageRequest {
    private List<String> imgIds;

    public PictureLiveAlbumEditDeleteImageRequest(List<String> imgIds) {
        this.imgIds = imgIds;
    }
}
