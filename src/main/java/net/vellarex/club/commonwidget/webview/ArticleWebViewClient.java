/*
 * Routes every shouldInterceptRequest call through HttpAop's around advice. The call packs the
 * client, view, request and a join point into a ShouldInterceptRequestClosure. If the advice
 * proceeds, the closure calls shouldInterceptRequestBody, which returns the stock WebViewClient
 * result. The static join-point description is built once in the class initializer, before any
 * request arrives.
 */
package net.vellarex.club.commonwidget.webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.vellarex.club.aspect.HttpAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ArticleWebViewClient extends WebViewClient {
    private static JoinPoint.StaticPart shouldInterceptRequestJoinPoint = null;
    final ArticleWebView webView;

    ArticleWebViewClient(ArticleWebView webview) {
        this.webView = webview;
    }

    // 请求交给HttpAop的环绕通知处理
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        try {
            JoinPoint joinPoint = Factory.makeJP(shouldInterceptRequestJoinPoint, this, this, webView, request);
            HttpAop aop = HttpAop.aspectOf();
            // The order here (client, view, request, join point) must match the indexes that
            // ShouldInterceptRequestClosure.run reads.
            Object[] args = {this, webView, request, joinPoint};
            return aop.aroundShouldInterceptRequest(new ShouldInterceptRequestClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the advice throws unchanged, checked exceptions included, because
            // shouldInterceptRequest cannot declare them.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 拦截所有网页加载信息
     * @param client client
     * @param webView webView
     * @param request request
     * @param joinPoint joinPoint
     * @return webResourceResponse
     * */
    static final WebResourceResponse shouldInterceptRequestBody(ArticleWebViewClient client, WebView webView,
            WebResourceRequest request, JoinPoint joinPoint) {
        return client.callSuperShouldInterceptRequest(webView, request);
    }

    /**
     * Needed because a static method cannot call super; this instance method exposes the
     * superclass behaviour to the static body.
     */
    private WebResourceResponse callSuperShouldInterceptRequest(WebView webView, WebResourceRequest request) {
        return super.shouldInterceptRequest(webView, request);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown without
        // wrapping, and the RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ArticleWebView.java", ArticleWebViewClient.class);
        shouldInterceptRequestJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "shouldInterceptRequest", "net.vellarex.club.commonwidget.webview.ArticleWebView$1",
                        "android.webkit.WebView:android.webkit.WebResourceRequest", "view:request", "",
                        "android.webkit.WebResourceResponse"), 93);
    }
}
