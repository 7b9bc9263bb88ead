/*
 * Shows a web guide page for joining the chamber and sends the user through login before opening
 * the chamber entry screen. initLayout finds the WebView, applies the settings from initConfig,
 * loads the page and attaches mWebViewClient, which closes the shared loading indicator once the
 * page stops loading. Tapping the tv view starts login, and the login callback opens the entry
 * screen and finishes this activity so Back does not return to the guide.
 */
package net.vellarex.club.appchamber.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

public class ChamberEnterGuideActivity extends BaseActivity<CommonHolder> {
    /**
     * Closes the loading indicator both on error and on page finish, so it is dismissed whichever
     * way loading ends; shouldInterceptRequest only defers to the default, so every request goes
     * to the network as usual.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            super.onReceivedError(view, request, error);
            $(LoadingProxy.class).close();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            $(LoadingProxy.class).close();
        }

    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.chamber_activity_enter_guide;
    }

    @Override
    public void initLayout() {
        WebView web = f(R.id.web, WebView.class);
        initConfig(web);
        // The path is appended straight onto wapUrl with no separator, so any trailing slash has
        // to come from wapUrl itself.
        web.loadUrl(AppGradles.wapUrl + "chamberEnter");
        web.setWebViewClient(mWebViewClient);
    }

    /**
     * Turns on JavaScript, DOM storage and database storage for the guide page; zoom support is
     * switched off and the zoom buttons are hidden, while wide viewport plus overview mode fit the
     * page to the screen width, and LOAD_NO_CACHE fetches every load from the network.
     */
    private void initConfig(WebView web) {
        WebSettings webSettings = web.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF -8");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    }

    @Override
    public void initEvent() {
        $(R.id.tv).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (R.id.tv == i) {
            // The callback does not read its argument; once it runs it opens the entry screen and
            // closes this guide.
            LoginUtils.goLoginPage(this, (successful) -> {
                ChamberRouteUtils.goToChamberEnterActivity(this);
                finish();
            });
        }
    }
}
