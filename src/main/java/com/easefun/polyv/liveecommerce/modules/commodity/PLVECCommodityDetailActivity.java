/*
 * Full-screen activity that opens the URL passed to start in a PLVSafeWebView, and lets Back step
 * through the page history before closing.
 */
package com.easefun.polyv.liveecommerce.modules.commodity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.easefun.polyv.livecommon.ui.widget.webview.PLVSafeWebView;
import com.easefun.polyv.livecommon.ui.widget.webview.PLVWebViewHelper;
import com.easefun.polyv.livecommon.ui.window.PLVBaseActivity;

/**
 * 商品详情页：在页面内打开商品链接
 */
public class PLVECCommodityDetailActivity extends PLVBaseActivity {
    private static final String EXTRA_URL = "url";

    private PLVSafeWebView webView;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, PLVECCommodityDetailActivity.class);
        intent.putExtra(EXTRA_URL, url);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new PLVSafeWebView(this);
        setContentView(webView);
        // Settings are applied before loadUrl, so the first page already loads with them.
        PLVWebViewHelper.initWebView(this, webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy; PLVSafeWebView.destroy first takes it out of the
        // content view.
        webView.destroy();
        super.onDestroy();
    }
}
