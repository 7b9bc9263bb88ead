/*
 * Provides a plain WebView that initConfig configures once from each constructor. The settings
 * cover JavaScript, DOM and database storage, file access, wide viewport with overview mode, no
 * cache, UTF-8 default encoding and NARROW_COLUMNS layout. Unlike ArticleWebView, it installs no
 * WebViewClient, sets no text zoom, and accepts any Context.
 */
package net.vellarex.club.commonwidget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Description:
 * 最普通的WebView
 * */
public class CommonWebView extends WebView {
    @SuppressLint("SetJavaScriptEnabled")
    public CommonWebView(Context context) {
        super(context);
        initConfig();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConfig();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public CommonWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initConfig();
    }

    /**
     * Runs from every constructor, so views built in code and views inflated from XML get
     * identical settings.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initConfig() {
        WebSettings webSettings = getSettings();
        webSettings.setDomStorageEnabled(true);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Built-in zoom controls are enabled but hidden, and zoom support is turned off, so pinch
        // zoom stays disabled.
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setSupportMultipleWindows(true);
        // LOAD_NO_CACHE fetches every resource from the network and ignores cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadWithOverviewMode(true);

        //其他细节操作
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(true);
        // Lets an https page load http images and media, but not http scripts.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setDefaultTextEncodingName("UTF-8"); //设置编码格式
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    }
}
