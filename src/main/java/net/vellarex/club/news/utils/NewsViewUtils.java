/*
 * Static wrapper around WebView.enableSlowWholeDocumentDraw, which must run before any WebView is
 * created.
 */
package net.vellarex.club.news.utils;

import android.webkit.WebView;

public class NewsViewUtils {

    public static void setWebViewEnableSlowWholeDocumentDraw(){
        // 绘制整个网页内容，而不只是可见部分
        WebView.enableSlowWholeDocumentDraw();
    }
}
