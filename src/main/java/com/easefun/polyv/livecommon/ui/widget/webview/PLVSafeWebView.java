/*
 * WebView subclass whose destroy first takes it out of its parent ViewGroup and then runs the
 * normal destroy.
 */
package com.easefun.polyv.livecommon.ui.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 用于展示简介等内容的 WebView，销毁前先从父布局移除
 */
public class PLVSafeWebView extends WebView {

    public PLVSafeWebView(Context context) {
        super(context);
    }

    public PLVSafeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void destroy() {
        // With no parent, or a parent that is not a ViewGroup, it goes straight to destroy.
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
        super.destroy();
    }
}
