package net.vellarex.club.commonpicturelive.bean;

public class PictureLiveAlbumImageSortInfo {
    private String title;
    private String type;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
