/*
 * Counts the image URLs a WebView requests and the image resources it loads, and calls
 * onLoadImageFinish when the two counts meet. onPageStarted resets both counters.
 * shouldInterceptRequest raises the requested count, while onLoadResource raises the loaded count
 * and checks. onPageFinished checks once more. When hasImageLoad is false, each check calls
 * onLoadImageFinish at once, so the callback can fire several times per page.
 */
package net.vellarex.club.commonscommon.listener;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 监测WebView的网络请求，统计图片数量，当所有图片加载完毕后回调 onLoadImageFinish
 */
public abstract class ImageLoadWebViewClient extends WebViewClient {
    private int resourceCount = 0;
    private int loadedResources = 0;
    /**
     * A public switch read on each check; it must be true for the two counts to decide anything.
     */
    public boolean hasImageLoad = false;

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        resourceCount = 0;
        loadedResources = 0;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        checkIfAllResourcesLoaded();
    }


    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        //监测网络请求，并且获取图片的数量
        System.out.println("---webview-shouldInterceptRequest-" + request.getUrl() + "-resourceCount=" + resourceCount);
        if (isAvilablePic(request.getUrl() + "")) {
            resourceCount++;
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        //记录已经下载好的图片数量
        System.out.println("---webview-onLoadResource-" + url + "-webUrl=" + view.getUrl() + "-loadedResources=" + loadedResources);
        if (isAvilablePic(url)) {
            loadedResources++;
            checkIfAllResourcesLoaded();
        }
    }

    private void checkIfAllResourcesLoaded() {
        System.out.println("---webview-checkIfAllResourcesLoaded-resourceCount=" + resourceCount + "-resourceCount=" + resourceCount);

        if (!hasImageLoad) {
            onLoadImageFinish();
            return;
        }
        // 如果所有的已经加载的图片，与总数相等，那么所有图片已经加载完毕了
        if (resourceCount > 0 && resourceCount == loadedResources) {
            onLoadImageFinish();
        }
    }

    /**
     * 判断当前URL是否是图片
     *
     * @param url
     * @return
     */
    private boolean isAvilablePic(String url) {
        if (TextUtils.isEmpty(url)) return false;
        // Matches only the end of the URL, so a query after the extension, such as image.png?x=1,
        // is not counted.
        return url.toLowerCase().endsWith("png") || url.toLowerCase().endsWith("jpg")
                || url.toLowerCase().endsWith("bmp") || url.toLowerCase().endsWith("dib")
                || url.toLowerCase().endsWith("jpeg") || url.toLowerCase().endsWith("jfif")
                || url.toLowerCase().endsWith("jpe") || url.toLowerCase().endsWith("tif")
                || url.toLowerCase().endsWith("tiff") || url.toLowerCase().endsWith("gif")
                || url.toLowerCase().endsWith("swf") || url.toLowerCase().endsWith("svg");

    }

    protected abstract void onLoadImageFinish();
}
