/*
 * Shows HTML intro text in a single lazily created PLVSafeWebView attached to this layout.
 * updateViewWithData detaches the web view for empty text; otherwise it styles the text with a
 * white default colour and 13px font and loads it, creating the web view once and re-attaching it
 * on later calls. The host must forward back presses, pause, resume and destroy; onDestroy drops
 * the reference, so a later update creates a new web view.
 */
package com.easefun.polyv.livecloudclass.modules.pagemenu.desc.widget;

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
import org.jsoup.nodes.Document;

public class PLVLCLiveIntroView extends RelativeLayout {

    //<editor-fold defaultstate="collapsed" desc="变量">
    // 变量

    private PLVSafeWebView introWebView;
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="构造器">
    // 构造器

    public PLVLCLiveIntroView(Context context) {
        this(context, null);
    }

    public PLVLCLiveIntroView(Context context, AttributeSet attrs) {
        // The two-argument constructor passes -1 as defStyleAttr.
        this(context, attrs, -1);
    }

    public PLVLCLiveIntroView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="更新">
    // 更新

    public void updateViewWithData(String intro) {
        if (TextUtils.isEmpty(intro)) {
            // Empty text detaches the web view without destroying it, so a later non-empty update
            // re-attaches and reuses it.
            if (introWebView != null && introWebView.getParent() != null) {
                ((ViewGroup) introWebView.getParent()).removeView(introWebView);
            }
            return;
        }

        loadWebView(PLVWebViewContentUtils.toWebViewContent(intro, "#FFFFFF"));
    }

    private void loadWebView(String content) {
        // Jsoup parses the content so the default colour and font size can be set before it is
        // serialised back to HTML.
        Document document = Jsoup.parse(content);
        // 设置默认字体颜色
        document = PLVHtmlUtil.setDefaultColor(document, "#FFFFFF");
        // 设置默认字体大小
        document = PLVHtmlUtil.setDefaultFontSize(document, "13px");
        content = document.html();

        // The first load configures the web view: unfocusable, transparent, no scroll bars, full
        // width and content height, then initialised after being added.
        if (introWebView == null) {
            introWebView = new PLVSafeWebView(getContext());
            introWebView.clearFocus();
            introWebView.setFocusable(false);
            introWebView.setFocusableInTouchMode(false);
            introWebView.setBackgroundColor(0);
            introWebView.setHorizontalScrollBarEnabled(false);
            introWebView.setVerticalScrollBarEnabled(false);
            LayoutParams layoutParams = new LayoutParams(-1, -2);
            introWebView.setLayoutParams(layoutParams);
            this.addView(introWebView);
            PLVWebViewHelper.initWebView(getContext(), introWebView);
            introWebView.loadDataWithBaseURL(null, content, "text/html; charset=UTF-8", null, null);
        } else {
            // The reused web view may have been detached by an empty update; removing it from any
            // current parent first lets addView succeed.
            if (introWebView.getParent() != null) {
                ((ViewGroup) introWebView.getParent()).removeView(introWebView);
            }
            this.addView(introWebView);
            introWebView.loadDataWithBaseURL(null, content, "text/html; charset=UTF-8", null, null);
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="返回键">
    // 返回键

    public boolean onBackPressed() {
        // Returns true only when the web view had history to go back through; false lets the
        // caller handle the back press.
        if (introWebView != null && introWebView.canGoBack()) {
            introWebView.goBack();
            return true;
        }

        return false;
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="生命周期">
    // 生命周期

    public void onPause() {
        // Pause and resume are forwarded only while a web view exists.
        if (introWebView != null) {
            introWebView.onPause();
        }
    }

    public void onResume() {
        if (introWebView != null) {
            introWebView.onResume();
        }
    }

    public void onDestroy() {
        // After destroy the field is nulled so later calls skip the destroyed instance and the
        // next update builds a new one.
        if (introWebView != null) {
            introWebView.destroy();
            introWebView = null;
        }
    }
    //</editor-fold>
}
