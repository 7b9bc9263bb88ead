/*
 * Serializable pair for one grid cell: an icon held as Object, so it may be an address or a
 * resource, and its caption.
 */
package net.kd.functionwidget.grid.bean;

import java.io.Serializable;

/**
 * 网格图文的一项：图标(地址或资源)与文字
 */
public class GridImageTextInfo implements Serializable {
    public Object icon;
    public String text;

    public GridImageTextInfo() {
    }

    public GridImageTextInfo(Object icon, String text) {
        this.icon = icon;
        this.text = text;
    }
}
