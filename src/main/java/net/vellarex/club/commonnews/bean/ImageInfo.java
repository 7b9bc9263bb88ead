/*
 * Pairs an image URL with an optional id; the URL-only constructor leaves id null.
 */
package net.vellarex.club.commonnews.bean;

/**
 * 编辑图片信息
 */
public class ImageInfo {
    public String id;
    public String url;

    public ImageInfo(String id, String url) {
        this.id = id;
        this.url = url;
    }

    public ImageInfo(String url) {
        this.url = url;
    }
}
