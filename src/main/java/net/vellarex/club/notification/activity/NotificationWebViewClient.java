/*
 * Web view client for the notification details page: it blocks link navigation and, when a page
 * finishes loading, asks the activity to make images tappable.
 */
package net.vellarex.club.notification.activity;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class NotificationWebViewClient extends WebViewClient {
    final NotificationDetailsActivity detailsActivity;

    NotificationWebViewClient(NotificationDetailsActivity detailsActivity) {
        super();
        this.detailsActivity = detailsActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        WebView.HitTestResult hitTestResult = view.getHitTestResult();
        // Returning true consumes the load when the touched element is a link, so tapping a link
        // does not navigate the web view.
        if (hitTestResult != null && hitTestResult.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Injection is skipped once the activity's isClear() returns true.
        if (!detailsActivity.isClear()) {
            detailsActivity.loadWebLookPicture(view);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return super.shouldInterceptRequest(view, request);
    }

}
