/*
 * Builds a complete HTML page around a given HTML fragment for display in a WebView.
 */
package com.easefun.polyv.livecommon.ui.widget.webview;

/**
 * 把富文本内容包成适配手机宽度的网页
 */
public class PLVWebViewContentUtils {

    /**
     * A null content gives an empty body; textColor is inserted into the CSS as given, for example
     * "#333333", and images are capped at the page width.
     */
    public static String toWebViewContent(String content, String textColor) {
        return "<!DOCTYPE html><html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>body{margin:0;padding:0;word-wrap:break-word;color:" + textColor + ";}"
                + "img{max-width:100%;height:auto;}</style>"
                + "</head><body>" + (content == null ? "" : content) + "</body></html>";
    }
}
