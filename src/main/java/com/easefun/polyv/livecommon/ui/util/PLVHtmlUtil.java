/*
 * Adds a color or font-size declaration to the body's inline style. Both public methods change the
 * given jsoup Document and return it.
 */
package com.easefun.polyv.livecommon.ui.util;

import org.jsoup.nodes.Document;

/**
 * HTML 文档的默认样式：没有另设样式的文字使用给定的颜色和字号
 */
public class PLVHtmlUtil {

    public static Document setDefaultColor(Document document, String color) {
        return appendBodyStyle(document, "color:" + color);
    }

    public static Document setDefaultFontSize(Document document, String fontSize) {
        return appendBodyStyle(document, "font-size:" + fontSize);
    }

    private static Document appendBodyStyle(Document document, String style) {
        String oldStyle = document.body().attr("style");
        // New styles are appended after a semicolon, so "margin:0" plus "color:red" gives
        // "margin:0;color:red". A repeated call adds a second declaration, and in CSS the later
        // one wins.
        document.body().attr("style", oldStyle.isEmpty() ? style : oldStyle + ";" + style);
        return document;
    }
}
