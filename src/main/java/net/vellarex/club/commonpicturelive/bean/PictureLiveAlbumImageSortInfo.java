/*
 * Immutable sort option: the constructor fixes both title and type, and they are exposed only
 * through getters.
 */
package net.vellarex.club.commonpicturelive.bean;

public class PictureLiveAlbumImageSortInfo {
    private String title;
    private String type;

    public PictureLiveAlbumImageSortInfo(String title, String type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
