/*
 * Holds four public flags, one per corner, saying whether it is rounded; the constructor sets them
 * in left-top, right-top, left-bottom, right-bottom order.
 */
package net.kd.libraryglide.bean;

/**
 * 四个角是否需要圆角
 */
public class Corners {
    public boolean isLeftTop;
    public boolean isRightTop;
    public boolean isLeftBottom;
    public boolean isRightBottom;

    public Corners(boolean isLeftTop, boolean isRightTop, boolean isLeftBottom, boolean isRightBottom) {
        this.isLeftTop = isLeftTop;
        this.isRightTop = isRightTop;
        this.isLeftBottom = isLeftBottom;
        this.isRightBottom = isRightBottom;
    }
}
