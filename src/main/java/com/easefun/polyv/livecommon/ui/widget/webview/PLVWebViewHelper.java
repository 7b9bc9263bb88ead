/*
 * Applies one set of WebView settings: JavaScript and DOM storage on, wide viewport with overview
 * zoom-out, and a plain WebViewClient.
 */
package com.easefun.polyv.livecommon.ui.widget.webview;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView 的通用设置：页面内的链接在本 WebView 内打开
 */
public class PLVWebViewHelper {

    public static void initWebView(Context context, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Setting a default WebViewClient makes link navigation load inside this WebView instead
        // of handing the URL to another app.
        webView.setWebViewClient(new WebViewClient());
    }
}
