/*
 * Weaves advice into WebViewClient callbacks: before shouldInterceptRequest it injects cookies for
 * views registered for cookie injection, and after onPageFinished it injects act and sto data for
 * views registered for the bridge. Both advices take the WebView and URL from the join point's
 * first two arguments and return early when isNone finds either one missing. Registration state
 * and the per-view listener come from the shared UH5NBridgeManager.INSTANCE.
 */
package net.kd.functionuh5nbridge.aspect;

import android.webkit.WebView;

import net.kd.functionuh5nbridge.UH5NBridgeManager;
import net.kd.functionuh5nbridge.listener.OnInjectCookieListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class WebViewClientAspect {

    /**
     * Builds a new instance on each call; the class holds no fields, so any instance behaves the
     * same.
     */
    public static WebViewClientAspect aspectOf() {
        return new WebViewClientAspect();
    }

    /**
     * Only the (WebView, String) overload is matched, not the one taking a WebResourceRequest.
     */
    @Pointcut("execution(* android.webkit.WebViewClient.shouldInterceptRequest(android.webkit.WebView,String))")
    public void shouldInterceptRequest() {
    }

    /**
     * 在拦截请求前，为已注册注入cookie的WebView注入cookie
     *
     * @param joinPoint 切面属性
     */
    @Before("shouldInterceptRequest()")
    public void beforeShouldInterceptRequest(JoinPoint joinPoint) {
        Object[] objects = joinPoint.getArgs();

        // Checked before the casts, so a null or short argument array returns here instead of
        // failing on objects[0] or objects[1].
        if (isNone(joinPoint)) {
            return;
        }
        WebView view = (WebView) objects[0];

        if (!UH5NBridgeManager.INSTANCE.isRegisterInjectCookie(view)) {
            return;
        }

        if (view.getContext() == null) {
            return;
        }

        String url = (String) objects[1];
        OnInjectCookieListener onInjectCookieListener = UH5NBridgeManager.INSTANCE.getOnInjectCookieListener(view);
        UH5NBridgeManager.INSTANCE.injectCookie(view.getContext(), url, onInjectCookieListener);
    }

    @Pointcut("execution(* android.webkit.WebViewClient.onPageFinished(android.webkit.WebView,String))")
    public void onPageFinished() {
    }

    /**
     * 页面加载完成后，为已注册桥接的WebView注入act和sto
     *
     * @param joinPoint 切面属性对象
     */
    @After("onPageFinished()")
    public void afterOnPageFinished(JoinPoint joinPoint) {
        Object[] objects = joinPoint.getArgs();

        if (isNone(joinPoint)) {
            return;
        }
        WebView view = (WebView) objects[0];

        if (!UH5NBridgeManager.INSTANCE.isRegisterBridge(view)) {
            return;
        }

        String url = (String) objects[1];
        UH5NBridgeManager.INSTANCE.injectActAndSto(view, url);
    }

    private boolean isNone(JoinPoint joinPoint) {
        Object[] objects = joinPoint.getArgs();

        return objects == null || objects.length < 2
                || objects[0] == null || objects[1] == null;
    }

}
