/*
 * Shows either a web address or an HTML string in a WebView screen with an optional nav bar,
 * configured from intent extras. initLayout reads the extras, offsets the bar or content by the
 * status bar height, then runs initWebSetting before initWebView, which wires the clients, loads
 * the content and registers a script bridge. The WebView clients forward events to protected hooks
 * that subclasses can override. The bridge lets page scripts close the screen or open native or
 * web screens, but the opening calls only act while the current page's host matches the host of
 * the address this screen opened.
 */
package net.kd.functionwidget.web.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Iterator;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.constantintent.intent.CommonWebIntent;
import net.kd.functionwidget.R;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.libraryarouter.RouteManager;
import net.kd.serviceweb.utils.WebRouteUtils;

import org.json.JSONObject;

public class WebViewActivity extends BaseActivity<CommonHolder> {

    private static final String TAG = "function-widget";
    private boolean isHideNavBar;
    private String mHtmlText;
    /**
     * Also the reference for the host check in isOpenedHost.
     */
    private String mWebUrl;
    /**
     * Replaced by each page title from onReceivedTitle.
     */
    private String mTitle;
    private boolean isHtmlText;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.function_web_activity_webview;
    }

    @Override
    public void initLayout() {
        mTitle = getNavTitle();
        // Normalised so setCenterText is never handed null.
        mTitle = mTitle == null ? "" : mTitle;
        mWebUrl = getWebUrl();
        mHtmlText = getHtmlText();
        isHideNavBar = getHideNavBar();
        isHtmlText = isHtmlText();

        $(R.id.nbv_web).visible(isHideNavBar? false : true);
        f(R.id.nbv_web, NavBarView.class).setCenterText(mTitle);
        // Only one view gets the status bar offset: the content when the bar is hidden, otherwise
        // the bar itself.
        if(isHideNavBar){
            $(R.id.rl_content).marginTopPx(ResUtils.getStatusBarHeight());
        }else{
            $(R.id.nbv_web).marginTopPx(ResUtils.getStatusBarHeight());
        }
        LogUtils.d(TAG, "mWebUrl->"+mWebUrl);
        // Settings must be applied before initWebView, because that method starts the load.
        initWebSetting();
        initWebView();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    /**
     * JavaScript and DOM storage are on so pages and the bridge work. LOAD_NO_CACHE makes every
     * load bypass the cache. Zoom is by gesture without on-screen buttons, and wide viewport with
     * overview mode fits the page to the screen width.
     */
    protected void initWebSetting() {
        WebSettings webSettings = f(R.id.wv_content, WebView.class).getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        // setMixedContentMode exists only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    protected void initWebView() {
        // Hardware layer on KitKat and later, software layer below it.
        f(R.id.wv_content, WebView.class).setLayerType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT?View.LAYER_TYPE_HARDWARE:View.LAYER_TYPE_SOFTWARE, null);
        f(R.id.wv_content, WebView.class).setFocusable(true);
        f(R.id.wv_content, WebView.class).setFocusableInTouchMode(true);
        // Focus is taken so inputs in the page can receive keyboard input.
        f(R.id.wv_content, WebView.class).requestFocus();
        f(R.id.wv_content, WebView.class).setWebViewClient(new WebViewClient() {

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return WebViewActivity.this.shouldOverrideUrlLoading(view, url);
            }

            // The hook is only notified and cannot supply a response; the result comes from super,
            // so the WebView fetches normally.
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                WebViewActivity.this.shouldInterceptRequest(view, url);
                return super.shouldInterceptRequest(view, url);
            }

            public void onLoadResource(WebView view, String url) {
                WebViewActivity.this.onLoadResource(view, url);
            }

            // Default handling runs first, then the subclass hook.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                WebViewActivity.this.onPageStarted(view, url, favicon);
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                WebViewActivity.this.onPageFinished(view, url);
            }

            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                WebViewActivity.this.onReceivedError(view, request, error);
            }
        });
        f(R.id.wv_content, WebView.class).setWebChromeClient(new WebChromeClient() {
            public void onReceivedTitle(WebView view, String title) {
                WebViewActivity.this.onReceivedTitle(view, title);
            }
        });

        // HTML is loaded only when isHtmlText is true and the string is non-empty; otherwise the
        // URL is loaded if non-empty. For example, isHtmlText true with empty HTML and a URL falls
        // back to the URL. With neither, nothing is loaded.
        if (!isHtmlText || TextUtils.isEmpty(this.mHtmlText)) {
            if (!TextUtils.isEmpty(this.mWebUrl)) {
                f(R.id.wv_content, WebView.class).loadUrl(this.mWebUrl);
            }
        } else {
            // Null base URL, so the HTML page has no host of its own.
            f(R.id.wv_content, WebView.class).loadDataWithBaseURL((String)null, this.mHtmlText, "text/html", "UTF-8", (String)null);
        }
        // Scripts reach the bridge under getJavascriptInterfaceName, which is "app" by default.
        f(R.id.wv_content, WebView.class).addJavascriptInterface(getJavaScriptInterface(), getJavascriptInterfaceName());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and closes the screen only when there is none
        // left.
        if (f(R.id.wv_content, WebView.class) != null && f(R.id.wv_content, WebView.class).canGoBack()) {
            f(R.id.wv_content, WebView.class).goBack();
        } else {
            super.onBackPressed();
        }

    }

    public WebView getWebView() {
        return f(R.id.wv_content, WebView.class);
    }

    /**
     * Extras are read fresh on each call. Strings are null when absent and booleans default to
     * false.
     */
    protected String getNavTitle() {
        return getIntent().getStringExtra(CommonWebIntent.Title);
    }

    protected boolean getHideNavBar() {
        return getIntent().getBooleanExtra(CommonWebIntent.Hide_Nav_Bar, false);
    }

    protected String getWebUrl() {
        return getIntent().getStringExtra(CommonWebIntent.Url);
    }

    protected String getHtmlText() {
        return getIntent().getStringExtra(CommonWebIntent.Html_Text);
    }

    protected boolean isHtmlText() {
        return getIntent().getBooleanExtra(CommonWebIntent.Is_Html_Text, false);
    }

    /**
     * Subclasses can override this to expose a subclass with more bridge methods; initWebView
     * calls it once.
     */
    public JavaScriptInterface getJavaScriptInterface() {
        return new JavaScriptInterface();
    }

    public void shouldInterceptRequest(WebView webView, String url) {
        LogUtils.d(TAG, "shouldInterceptRequest->url:" + url);
    }

    /**
     * http and https links are loaded into this same view. Because true is always returned, the
     * WebView never handles a link itself, so any other scheme, such as tel:, is consumed and
     * nothing happens.
     */
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtils.d(TAG, "shouldOverrideUrlLoading->url:" + url);
        if (!url.startsWith("http:") && !url.startsWith("https://")) {
        } else {
            view.loadUrl(url);
        }

        return true;
    }

    protected void onLoadResource(WebView view, String url) {
    }

    protected void onPageStarted(WebView view, String url, Bitmap favicon) {
        LogUtils.d(TAG, "onPageStarted");
    }

    protected void onPageFinished(WebView view, String url) {
        LogUtils.d(TAG, "onPageFinished=" + url);
    }

    protected void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // The WebResourceError getters need API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && error != null) {
            LogUtils.d(TAG, "code" + error.getErrorCode() + "_error=" + error.getDescription());
        }

    }

    protected void onReceivedTitle(WebView view, String title) {
        // Stored even when the bar is hidden. An empty title clears the activity title and leaves
        // the bar text as it was.
        mTitle = title;
        if(isHideNavBar) return;
        if (TextUtils.isEmpty(title)) {
            this.setTitle("");
        } else {
            f(R.id.nbv_web, NavBarView.class).setCenterText(mTitle);
        }

    }

    public String getJavascriptInterfaceName() {
        return "app";
    }

    /**
     * True while the page shown is on the host of the address that this screen opened (html text has no host)
     */
    private boolean isOpenedHost() {
        String pageUrl = getWebView().getUrl();
        return TextUtils.equals(mWebUrl == null ? null : Uri.parse(mWebUrl).getHost(), pageUrl == null ? null : Uri.parse(pageUrl).getHost());
    }

    /**
     * Bridge methods run on a WebView background thread, so each posts its work to the UI thread.
     */
    public class JavaScriptInterface {
        public JavaScriptInterface() {
        }

        @JavascriptInterface
        public void goBack() {
            // Finishes the whole screen rather than stepping back in history, and has no host
            // check.
            WebViewActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    WebViewActivity.this.finish();
                }
            });
        }

        @JavascriptInterface
        public void goToPage(final String className) {
            WebViewActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    LogUtils.d(TAG, "className->"+className);
                    // Checked inside the UI-thread runnable because WebView.getUrl must be called
                    // on the UI thread.
                    if (!isOpenedHost()) return;
                    try {
                        // The name must be a fully qualified activity class. An unknown name is
                        // only logged.
                        WebViewActivity.this.startActivity(new Intent(WebViewActivity.this, Class.forName(className)));
                    } catch (ClassNotFoundException e) {
                        LogUtils.e(TAG, e);
                    }
                }
            });
        }

        @JavascriptInterface
        public void goToPage(final String className, final String paramsJson) {
            WebViewActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.d(TAG, "className->"+className+", paramsJson->"+paramsJson);
                    if (!isOpenedHost()) return;
                    try {
                        // Top-level JSON keys are copied into the map as parsed. For example,
                        // {"id":5,"name":"x"} gives id→5 and name→"x", while nested objects stay
                        // JSONObject values. Malformed JSON and routing failures are both caught
                        // and logged below.
                        HashMap<String, Object> params = new HashMap<String, Object>();
                        JSONObject jsonObject = new JSONObject(paramsJson);
                        Iterator keys = jsonObject.keys();
                        while (keys.hasNext()){
                            String key = (String) keys.next();
                            params.put(key, jsonObject.get(key));
                            LogUtils.d(TAG, "key->"+ key +", value->"+ jsonObject.get(key));
                        }
                        RouteManager.start(className, params, this);
                    } catch (Exception e) {
                        LogUtils.e(TAG, e);
                    }
                }
            });
        }

        @JavascriptInterface
        public void goToWebPage(final String url, final String title) {
            WebViewActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    // The host check applies to the current page, not to the target URL, which
                    // opens in a new web screen with the given title.
                    if (!isOpenedHost()) return;
                    WebRouteUtils.goWebViewActivity(WebViewActivity.this, title, url);
                }
            });
        }
    }
}
