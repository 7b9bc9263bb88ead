// Stand-in for Tencent's X5 web view (com.tencent.smtt.sdk): page callbacks of a WebView (file choosing here).
package com.tencent.smtt.sdk;

import android.net.Uri;

public class WebChromeClient {

    /** Answers the page's file chooser; false leaves it to the WebView's default. */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        return false;
    }

    /** What the page's file input asks for. */
    public static class FileChooserParams {
        private final android.webkit.WebChromeClient.FileChooserParams params;

        FileChooserParams(android.webkit.WebChromeClient.FileChooserParams params) {
            this.params = params;
        }

        public String[] getAcceptTypes() {
            return params != null ? params.getAcceptTypes() : new String[0];
        }

        public int getMode() {
            return params != null ? params.getMode() : 0;
        }
    }
}
