/*
 * Holds an image's width and height as two read-only Strings that callers parse before use.
 */
package net.vellarex.club.commonscommon.bean;

/**
 * 图片的宽高
 */
public class DynamicImageAttributeInfo {
    private String width;
    private String height;

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }
}
