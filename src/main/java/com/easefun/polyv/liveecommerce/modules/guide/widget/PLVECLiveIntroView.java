/*
 * Renders a live-room introduction as HTML with white text. The web view is created on first use
 * and added straight to this layout, which inflates no layout of its own. An empty intro detaches
 * the web view but keeps the instance, so the next non-empty intro re-adds and reloads it. The
 * host forwards back presses and pause, resume and destroy, so the web view's history and
 * lifecycle follow the screen.
 */
package com.easefun.polyv.liveecommerce.modules.guide.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.easefun.polyv.livecommon.ui.util.PLVHtmlUtil;
import com.easefun.polyv.livecommon.ui.widget.webview.PLVSafeWebView;
import com.easefun.polyv.livecommon.ui.widget.webview.PLVWebViewContentUtils;
import com.easefun.polyv.livecommon.ui.widget.webview.PLVWebViewHelper;

import org.jsoup.Jsoup;

public class PLVECLiveIntroView extends RelativeLayout {
    private PLVSafeWebView introWebView;

    public PLVECLiveIntroView(Context context) {
        this(context, null);
    }

    public PLVECLiveIntroView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PLVECLiveIntroView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void updateViewWithData(String intro) {
        // Detaching rather than destroying keeps the web view for reuse; the else branch of
        // loadWebView reattaches it.
        if (TextUtils.isEmpty(intro)) {
            if (introWebView != null && introWebView.getParent() != null) {
                ((ViewGroup) introWebView.getParent()).removeView(introWebView);
            }
            return;
        }

        loadWebView(PLVWebViewContentUtils.toWebViewContent(intro, "#FFFFFF"));
    }

    /**
     * 加载简介Web数据
     */
    private void loadWebView(String content) {
        // Jsoup parsing lets the white default colour and the 13px font size be applied before the
        // document is turned back into HTML.
        org.jsoup.nodes.Document document = Jsoup.parse(content);
        document = PLVHtmlUtil.setDefaultColor(document, "#FFFFFF");
        document = PLVHtmlUtil.setDefaultFontSize(document, "13px");
        content = document.html();
        if (introWebView == null) {
            introWebView = new PLVSafeWebView(getContext());
            introWebView.clearFocus();
            introWebView.setFocusable(false);
            introWebView.setFocusableInTouchMode(false);
            // A transparent background lets this layout's own background show behind the text.
            introWebView.setBackgroundColor(0);
            introWebView.setHorizontalScrollBarEnabled(false);
            introWebView.setVerticalScrollBarEnabled(false);
            LayoutParams layoutParams = new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            introWebView.setLayoutParams(layoutParams);
            // Attached before initWebView and the first load. After this the field is non-null,
            // and later calls reuse the same instance.
            addView(introWebView);
            PLVWebViewHelper.initWebView(getContext(), introWebView);
            introWebView.loadDataWithBaseURL(null, content, "text/html; charset=UTF-8", null, null);
        } else {
            // Detaching avoids addView's IllegalStateException for a child that already has a
            // parent. This covers both a still-attached view and one detached by an earlier empty
            // intro.
            if (introWebView.getParent() != null) {
                ((ViewGroup) introWebView.getParent()).removeView(introWebView);
            }
            addView(introWebView);
            introWebView.loadDataWithBaseURL(null, content, "text/html; charset=UTF-8", null, null);
        }
    }

    public boolean onBackPressed() {
        // Returns true only when the web view had history to go back through, meaning the press
        // was consumed; otherwise the caller handles back itself.
        if (introWebView != null && introWebView.canGoBack()) {
            introWebView.goBack();
            return true;
        }
        return false;
    }

    public void onPause() {
        if (introWebView != null) {
            // Forwards to WebView.onPause, which pauses processing such as animations while the
            // screen is hidden.
            introWebView.onPause();
        }
    }

    public void onResume() {
        if (introWebView != null) {
            introWebView.onResume();
        }
    }

    public void onDestroy() {
        if (introWebView != null) {
            // The destroyed instance is dropped so a later update builds a fresh one.
            introWebView.destroy();
            introWebView = null;
        }
    }
}
