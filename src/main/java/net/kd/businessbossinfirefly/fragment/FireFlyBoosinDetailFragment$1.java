/*
 * Runs the detail fragment's WebView: anchor hits are consumed, and a finished page gets the image
 * click script through the fragment. Image requests are fetched again with the page's own headers.
 * Both onPageFinished and shouldInterceptRequest make an AspectJ join point from static parts
 * prepared once in the static block. onPageFinished reports its join point to WebViewClientAspect
 * afterwards. shouldInterceptRequest passes the real work through HttpAop's around advice, via
 * FireFlyBoosinDetailInterceptClosure, back into shouldInterceptRequestBody.
 */
package net.kd.businessbossinfirefly.fragment;

import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.Map;

import net.kd.baselog.LogUtils;
import net.kd.functionuh5nbridge.aspect.WebViewClientAspect;
import net.vellarex.club.aspect.HttpAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 详情页 WebView 客户端：页面加载完后给图片绑定点击事件，图片请求带上原请求头重新发起
 */
class FireFlyBoosinDetailFragment$1 extends WebViewClient {
    /**
     * Built once and reused for every call; each call still creates its own JoinPoint from it.
     */
    private static JoinPoint.StaticPart onPageFinishedJoinPoint;
    private static JoinPoint.StaticPart shouldInterceptJoinPoint;
    final FireFlyBoosinDetailFragment fragment;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FireFlyBoosinDetailFragment.java", FireFlyBoosinDetailFragment$1.class);
        onPageFinishedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPageFinished", "net.kd.businessbossinfirefly.fragment.FireFlyBoosinDetailFragment$1", "android.webkit.WebView:java.lang.String", "webView:s", "", "void"), 160);
        shouldInterceptJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "shouldInterceptRequest", "net.kd.businessbossinfirefly.fragment.FireFlyBoosinDetailFragment$1", "android.webkit.WebView:android.webkit.WebResourceRequest", "view:request", "", "android.webkit.WebResourceResponse"), 171);
    }

    FireFlyBoosinDetailFragment$1(FireFlyBoosinDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A null hit test result falls through to the default handling.
        WebView.HitTestResult hitTestResult = view.getHitTestResult();
        boolean isImage;
        if (hitTestResult != null) {
            // Link loads (SRC_ANCHOR_TYPE) are swallowed so the page stays put.
            isImage = hitTestResult.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE;
        } else {
            isImage = false;
        }

        if (isImage) {
            return true;
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Made before the try so the finally block can hand it to the aspect even when the body
        // throws.
        JoinPoint joinPoint = Factory.makeJP(onPageFinishedJoinPoint, this, this, view, url);

        try {
            super.onPageFinished(view, url);
            if (!this.fragment.isClear()) {
                this.fragment.loadWebLookPicture(view);
            }
        } finally {
            WebViewClientAspect.aspectOf().afterOnPageFinished(joinPoint);
        }

    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        try {
            JoinPoint joinPoint = Factory.makeJP(shouldInterceptJoinPoint, this, this, view, request);
            HttpAop aop = HttpAop.aspectOf();
            // Order matters: the closure reads index 0 as this client, 1 as the view, 2 as the
            // request and 3 as the join point.
            Object[] state = new Object[]{this, view, request, joinPoint};
            return aop.aroundShouldInterceptRequest(new FireFlyBoosinDetailInterceptClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Because T is erased the cast never fails, so the original Throwable leaves unchanged,
     * checked ones included, from a method that declares none.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    WebResourceResponse shouldInterceptRequestBody(final WebView view, final WebResourceRequest request, JoinPoint joinPoint) {
        // WebResourceRequest exists only from Lollipop, so older devices always take the default
        // path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && request.getRequestHeaders() != null) {
            String accept = request.getRequestHeaders().get("Accept");
            LogUtils.d("HttpAop", accept + "--->");
            LogUtils.d("HttpAop", request.getUrl() + "--->");
            if (request.getUrl() != null) {
                try {
                    if (this.fragment.isAvilablePic(request.getUrl() + "")) {
                        URL url = new URL(request.getUrl().toString());
                        URLConnection connection = url.openConnection();
                        Iterator<Map.Entry<String, String>> iterator = request.getRequestHeaders().entrySet().iterator();

                        while (iterator.hasNext()) {
                            Map.Entry<String, String> entry = iterator.next();
                            connection.setRequestProperty(entry.getKey(), entry.getValue());
                        }

                        if (this.fragment.isNeed(request.getUrl().getHost())) {
                            connection.setRequestProperty("Referer", "https://android.app.example");
                        }

                        LogUtils.d("HttpAop", request.getUrl() + "--->");
                        // The Accept header value becomes the MIME type. getInputStream connects
                        // right here, so network errors land in the catch below.
                        return new WebResourceResponse(accept, "UTF-8", connection.getInputStream());
                    }
                } catch (Exception e) {
                    // Failures are only logged; the request then gets the default handling.
                    LogUtils.e(this, e);
                }
            }
        }

        return super.shouldInterceptRequest(view, request);
    }
}
