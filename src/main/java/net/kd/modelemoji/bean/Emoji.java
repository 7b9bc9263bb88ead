/*
 * Plain mutable holder; unlike path, the cover image is held as an int.
 */
package net.kd.modelemoji.bean;

/**
 * 表情：表情键（如 [微笑]）、图片路径与所在分组的封面图
 */
public class Emoji {
    public String key;
    public String path;
    public int resCover;
}
