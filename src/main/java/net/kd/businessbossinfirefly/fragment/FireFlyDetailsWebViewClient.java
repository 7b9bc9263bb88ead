/*
 * Web view client for the article detail page that calls back into FireFlyDetailsFragment. It
 * swallows taps on links and injects the image-click script once a page finishes. On API 21 and
 * later it fetches image requests itself, so it can copy the page's request headers and add a
 * Referer for certain hosts.
 */
package net.kd.businessbossinfirefly.fragment;

import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

import net.kd.baselog.LogUtils;

class FireFlyDetailsWebViewClient extends WebViewClient {
    final FireFlyDetailsFragment detailsFragment;

    FireFlyDetailsWebViewClient(FireFlyDetailsFragment detailsFragment) {
        this.detailsFragment = detailsFragment;
    }

    /**
     * Returning true stops navigation when the hit test reports a link anchor; every other load
     * gets default handling.
     */
    @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        WebView.HitTestResult hitTestResult = view.getHitTestResult();
        if (hitTestResult != null && hitTestResult.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
            // 点击的是链接
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * Injection is skipped when the fragment's isClear() returns true.
     */
    @Override public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        if (!detailsFragment.isClear()) {
            detailsFragment.loadWebLookPicture(webView);
        }
    }

    /**
     * Only URLs that pass isAvilablePic are fetched here, and the response uses the request's
     * Accept header as its MIME type with UTF-8 encoding. Missing headers, a missing URL,
     * non-image URLs and any exception while connecting all fall back to default loading.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (request.getRequestHeaders() == null) {
                return super.shouldInterceptRequest(view, request);
            }
            String contentType = request.getRequestHeaders().get("Accept");
            LogUtils.d("HttpAop", contentType + "--->");
            LogUtils.d("HttpAop", request.getUrl() + "--->");
            if (request.getUrl() == null) {
                return super.shouldInterceptRequest(view, request);
            }
            try {
                String url_temp = "" + request.getUrl();
                //后缀是图片拦截全部化
                if (detailsFragment.isAvilablePic(url_temp)) {
                    // Every original header is copied before the optional Referer, so for matching
                    // hosts a Referer sent by the page is replaced.
                    URLConnection connection = new URL(request.getUrl().toString()).openConnection();
                    for (Map.Entry<String, String> entry : request.getRequestHeaders().entrySet()) {
                        connection.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                    if (detailsFragment.isNeed(request.getUrl().getHost())) {
                        connection.setRequestProperty("Referer", "https://android.storage.example");
                    }
                    LogUtils.d("HttpAop", request.getUrl() + "--->");
                    return new WebResourceResponse(contentType, "UTF-8", connection.getInputStream());
                }
            } catch (Exception e) {
                LogUtils.e(this, e);
            }
        }
        return super.shouldInterceptRequest(view, request);
    }
}
