/*
 * Size and corner settings read by GridImageView; zero values fall back to defaults there.
 */
package net.kd.functionwidget.grid.bean;

import net.kd.baseview.bean.ViewInfo;

/**
 * 网格图片的配置：每张图片的宽高与圆角(px)
 */
public class GridImageViewInfo extends ViewInfo {
    public int width;
    public int height;
    public int radius;
}
