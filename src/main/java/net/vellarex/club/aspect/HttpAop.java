/*
 * Adds a Referer header to requests bound for the hosts matched by isNeed, using AspectJ advice
 * woven around three library entry points: Sketch's HurlStack.getResponse, Glide's default
 * HttpURLConnection factory, and WebViewClient.shouldInterceptRequest. For Sketch it edits the
 * stack's extra-header map before each response. For Glide it opens the connection itself instead
 * of running the factory. For WebView it fetches image URLs itself, copying the request headers,
 * and returns the stream as a WebResourceResponse. All three advices share the one Referer
 * constant and the isNeed host test.
 */
package net.vellarex.club.aspect;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import me.panpf.sketch.http.HurlStack;

import net.kd.baselog.LogUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class HttpAop {

    /**
     * 所有Sketch网络加载都会执行该方法
     */
    @Before("getResponse()")
    public void beforeGetResponse(JoinPoint joinPoint) {
        // getThis is the HurlStack whose getResponse is running, and its header map persists
        // across every request made through that stack.
        HurlStack hurlStack = (HurlStack) joinPoint.getThis();
        Map<String, String> addExtraHeaders = hurlStack.getAddExtraHeaders();
        // A null header map gets a new one registered with the stack, so the put or remove below
        // has a map to work on; it is a concurrent map, as downloads run on several threads.
        if(addExtraHeaders == null) {
            addExtraHeaders = new ConcurrentHashMap<>();
            hurlStack.addExtraHeaders(addExtraHeaders);
        }
        // The header is put or removed on each call because the map outlives the request; without
        // the remove, a Referer set for a matching URL would stay in the map for the next,
        // non-matching one. Only a String first argument is read as the URL.
        if(joinPoint.getArgs().length > 0 && joinPoint.getArgs()[0] instanceof String) {
            String url = (String) joinPoint.getArgs()[0];
            if(isNeed(url)) {
                addExtraHeaders.put("Referer", Referer);
            } else {
                addExtraHeaders.remove("Referer");
            }
        }
    }

    /**
     * Glide创建网络连接时都会执行该方法
     */
    @Around("defBuild()")
    public HttpURLConnection aroundDefBuild(ProceedingJoinPoint joinPoint) throws Throwable{
        // When the first argument is a URL, the original factory never runs: the connection is
        // opened here and the header added for matching URLs. Any other argument falls through to
        // proceed().
        if(joinPoint.getArgs().length > 0 && joinPoint.getArgs()[0] instanceof URL) {
            URL url = (URL) joinPoint.getArgs()[0];
            HttpURLConnection result = (HttpURLConnection) url.openConnection();
            if(isNeed(url.toString())) {
                result.setRequestProperty("Referer", Referer);
            }
            return result;
        } else {
            return (HttpURLConnection) joinPoint.proceed();
        }
    }

    // 所有HTML页面资源加载都会执行该方法
    @Around("shouldInterceptRequest()")
    public WebResourceResponse aroundShouldInterceptRequest(ProceedingJoinPoint joinPoint) throws Throwable{
        // WebResourceRequest and its headers exist only from API 21 (LOLLIPOP), and only the form
        // whose second argument is that request is handled here.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && joinPoint.getArgs().length > 1
                && joinPoint.getArgs()[1] instanceof WebResourceRequest) {
            WebResourceRequest request = (WebResourceRequest) joinPoint.getArgs()[1];
            if(request.getRequestHeaders() != null) {
                // The request's Accept header value is later passed as the response MIME type.
                String mimeType = request.getRequestHeaders().get("Accept");
                if(request.getUrl() != null && isAvilablePic("" + request.getUrl())) {
                    try {
                        String url = request.getUrl().toString();
                        LogUtils.d(this, url);
                        if(!url.contains("m.apphost.example") || !url.contains("boao")) {
                            // Every header from the WebView request is copied first, so the
                            // Referer set after it replaces any copied value of that name. Here
                            // isNeed is given only the host, whereas the other two advices pass
                            // the full URL.
                            URLConnection urlConnection = new URL(url).openConnection();
                            for (Map.Entry<String, String> entry : request.getRequestHeaders().entrySet()) {
                                urlConnection.setRequestProperty(entry.getKey(), entry.getValue());
                            }
                            if(isNeed(request.getUrl().getHost())) {
                                urlConnection.setRequestProperty("Referer", Referer);
                            }
                            // getInputStream performs the request; a failure throws, is caught
                            // below, and the call falls back to the client's own method.
                            return new WebResourceResponse(mimeType, "UTF-8", urlConnection.getInputStream());
                        }
                    } catch (Exception e) {
                        LogUtils.e(this, e);
                    }
                }
            }
        }
        // Reached for non-image URLs, older API levels, or after a failed fetch; the client's own
        // result is returned, null included.
        Object result = joinPoint.proceed();
        return result == null ? null : (WebResourceResponse)result;
    }

    /**
     * Matches a suffix of the lower-cased text, so anything after the extension defeats it: for
     * example, "a/b.PNG" is true but "a/b.png?x=1" is false.
     */
    private boolean isAvilablePic(String filePath) {
        if(TextUtils.isEmpty(filePath)) {
            return false;
        }
        return filePath.toLowerCase().endsWith("png") ||
                filePath.toLowerCase().endsWith("jpg") ||
                filePath.toLowerCase().endsWith("bmp") ||
                filePath.toLowerCase().endsWith("dib") ||
                filePath.toLowerCase().endsWith("jpeg") ||
                filePath.toLowerCase().endsWith("jfif") ||
                filePath.toLowerCase().endsWith("jpe") ||
                filePath.toLowerCase().endsWith("tif") ||
                filePath.toLowerCase().endsWith("tiff") ||
                filePath.toLowerCase().endsWith("gif") ||
                filePath.toLowerCase().endsWith("swf") ||
                filePath.toLowerCase().endsWith("svg");
    }

    /**
     * A plain substring test on the whole argument, so these host names also match inside a path
     * or query string.
     */
    private boolean isNeed(String url) {
        return url.contains("apphost.example") || url.contains("cloudhost.example");
    }

    /**
     * Named pointcuts referenced by the advice annotations above; each one matches any return type
     * and any argument list of the named method.
     */
    @Pointcut("execution(* me.panpf.sketch.http.HurlStack.getResponse(..))")
    public void getResponse() {}

    @Pointcut("execution(* com.bumptech.glide.load.data.HttpUrlFetcher.DefaultHttpUrlConnectionFactory.build(..))")
    public void defBuild() {}

    @Pointcut("execution(* android.webkit.WebViewClient.shouldInterceptRequest(..))")
    public void shouldInterceptRequest() {}

    public static final String Referer = "https://android.cloudhost.example";

    /**
     * Returns a new instance on every call; the aspect holds no instance fields, so every instance
     * behaves the same.
     */
    public static HttpAop aspectOf() {
        return new HttpAop();
    }
}
