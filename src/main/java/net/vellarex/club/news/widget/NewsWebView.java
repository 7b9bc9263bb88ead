/*
 * Sets up a WebView for news pages when it is built. It enables JavaScript and DOM storage, turns
 * zoom off, skips the cache, uses a wide viewport and allows mixed content in compatibility mode
 * on Lollipop and later. It also exposes a JavaScript bridge to pages under the name "app". The
 * constructor casts its context, so the context must be an Activity.
 */
package net.vellarex.club.news.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class NewsWebView extends  WebView{
    private static final String TAG ="NewsWebView";

    private final Activity mContext;
    public NewsWebView(Context context) {
        this(context,null);
    }

    public NewsWebView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public NewsWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        // The cast throws ClassCastException for a non-Activity context such as the application
        // context.
        this.mContext = (Activity) context;
        initWebView();
    }

    private void initWebView() {
        setDrawingCacheEnabled(true);
        WebSettings settings = getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);// 设置允许访问文件数据
        settings.setBuiltInZoomControls(false);//设置显示缩放按钮
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(false);//设置支持缩放
        settings.setUseWideViewPort(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);//是否允许图片被自动加载
        settings.setBlockNetworkImage(false);//是否阻止网络图像
        settings.setSupportMultipleWindows(true);//设置WebView是否开启多窗口功能，默认是false
        // LOAD_NO_CACHE makes every load go to the network instead of the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLoadWithOverviewMode(true);
        // setMixedContentMode exists only from API 21, hence the version check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Page scripts reach this object as window.app, and only methods annotated with
        // @JavascriptInterface are callable.
        this.addJavascriptInterface(new JavaScriptInterface(), "app");//添加特定JS-HTML交互id
    }

    public class JavaScriptInterface {
        @JavascriptInterface
        public void goToWebPage(String url){
        }
    }

}
