/*
 * Shows a web page inside a WebView and keeps a loading indicator open from the start of the load
 * until the page finishes or reports an error. initLayout sets up the WebView and attaches the
 * client. initData then opens the indicator and starts the load, so the client's callbacks are
 * already in place when loading begins.
 */
package net.vellarex.club.sdep.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.sdep.R;

/**
 * 生态伙伴招募：the recruitment page of the SDEP ecological partners, an H5 page of the app's web
 * server.
 */
public class SDEPEcoPartnerRecruitmentActivity extends BaseActivity<CommonHolder> {
    /**
     * Both callbacks close the indicator opened in initData, so it closes on an error as well as
     * on a finished page.
     */
    private final WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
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
        return R.layout.sdep_activity_eco_partner_recruitment;
    }

    @Override
    public void initLayout() {
        WebView web = f(R.id.web, WebView.class);
        WebSettings webSettings = web.getSettings();
        // The page needs JavaScript and DOM storage. The wide-viewport and overview-mode settings
        // fit the page's width to the screen.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        web.setWebViewClient(mWebViewClient);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
        $(LoadingProxy.class).show(false);
        // The page path is appended to AppGradles.wapUrl with no separator added between them.
        f(R.id.web, WebView.class).loadUrl(AppGradles.wapUrl + "sdepEcoPartnerRecruitment");
    }
}
