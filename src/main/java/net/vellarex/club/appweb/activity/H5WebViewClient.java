/*
 * Closes the owning activity's loading overlay once a page finishes loading or a load error is
 * reported. Request interception keeps the default WebViewClient behaviour.
 */
package net.vellarex.club.appweb.activity;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.kd.appcommon.proxy.LoadingProxy;

class H5WebViewClient extends WebViewClient {
    final CommonH5Activity activity;

    H5WebViewClient(CommonH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The overlay is looked up through the activity's $ accessor on every callback rather than
        // stored here.
        activity.$(LoadingProxy.class).close();
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(webView, request, error);
        // This overload of onReceivedError also fires for failed sub-resources, so the overlay can
        // close before onPageFinished arrives.
        activity.$(LoadingProxy.class).close();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        return super.shouldInterceptRequest(webView, request);
    }
}
