/*
 * WebView subclass for article bodies that applies a fixed set of settings in its widest
 * constructor; the other two constructors chain into it, so every instance gets the same settings.
 */
package net.kd.businessbossinfirefly.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 显示萤火文章正文的 WebView：开启脚本（正文中的图片点击与尺寸调整经 window.app 回到原生），宽度适配屏幕
 */
public class FireFlyWebView extends WebView {

    public FireFlyWebView(Context context) {
        this(context, null);
    }

    public FireFlyWebView(Context context, AttributeSet attrs) {
        // Passes the platform webViewStyle attribute, matching what the framework WebView uses for
        // its two-argument constructor.
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public FireFlyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode lays the page out at its declared viewport
        // width and zooms it out to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
    }
}
