/*
 * Shows a web page in an embedded web view under a navigation bar, with the URL and bar title
 * taken from the launching intent. initLayout finds the web view and bar, and initData depends on
 * both: it attaches the H5WebViewClient, loads the URL and sets the bar's centre text.
 */
package net.vellarex.club.appweb.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.constantdata.annotation.NoneSmartSwipe;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.appweb.R;
import net.vellarex.club.commonweb.intent.WebIntent;
import net.vellarex.club.commonwidget.webview.CommonWebView;

@NoneSmartSwipe
public class CommonH5Activity extends BaseActivity<CommonHolder> {
    private NavBarView mNbv;
    private String mUrl;
    private String mTitle;
    private CommonWebView mWebview;
    /**
     * The client keeps a reference to this activity so it can close the activity's loading overlay
     * when a page ends or fails.
     */
    private WebViewClient mWebViewClient = new H5WebViewClient(this);

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.activity_h5_common;
    }

    @Override
    public void initLayout() {
        mWebview = f(R.id.web, CommonWebView.class);
        mNbv = f(R.id.nbv_bar, NavBarView.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without an intent both fields stay null and are still passed on to loadUrl and
        // setCenterText.
        if (intent != null) {
            mUrl = intent.getStringExtra(WebIntent.H5_Url);
            mTitle = intent.getStringExtra(WebIntent.Web_Title);
        }
        // The client is set before loadUrl so that the first page's finish and error callbacks
        // reach it.
        mWebview.setWebViewClient(mWebViewClient);
        mWebview.loadUrl(mUrl);
        mNbv.setCenterText(mTitle);
    }

    @Override
    public void initEvent() {

    }
}
