/*
 * Holds a list item's id, title, cover image and corner image URL, all exposed through getters.
 */
package net.vellarex.club.commonhome.bean;

/**
 * 老板说列表项
 */
public class HomeBossSayInfo {
    private String id;
    private String cornerUrl;
    private String title;
    private String coverImg;

    public String getId() {
        return id;
    }

    public String getCornerUrl() {
        return cornerUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImg() {
        return coverImg;
    }
}
