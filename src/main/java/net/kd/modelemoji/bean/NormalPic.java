/*
 * Fits a plain image into the Emoji shape by using its path as both key and path; resCover stays
 * 0.
 */
package net.kd.modelemoji.bean;

/**
 * 普通图片（非表情包中的表情），以图片路径作为键
 */
public class NormalPic extends Emoji {
    /** 是否为普通图片 */
    public boolean isNormalPic;

    public NormalPic(boolean isNormalPic, String path) {
        this.key = path;
        this.path = path;
        this.isNormalPic = isNormalPic;
    }
}
