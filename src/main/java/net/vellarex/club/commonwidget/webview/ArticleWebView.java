/*
 * Shows article HTML in a WebView that is configured at construction with JavaScript, DOM storage,
 * wide viewport, no cache, 250% text zoom, and an ArticleWebViewClient whose requests pass through
 * HttpAop. loadData rewrites every img tag through Jsoup before loading the markup. Once
 * setIsActivity(true) has been called, the Share entry of the text-selection menu is rerouted to
 * FireFlyHtmlJsUtils with this view.
 */
package net.vellarex.club.commonwidget.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import net.kd.baseutils.utils.ResUtils;
import net.kd.servicebossinfirefly.util.FireFlyHtmlJsUtils;
import net.vellarex.club.commonwidget.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Description:
 * 文章的WebView
 * */
public class ArticleWebView extends WebView {
    /**
     * Off by default, so the selection menu keeps its stock Share behaviour until
     * setIsActivity(true) is called.
     */
    private boolean mIsActivity;
    /**
     * Initialized after the WebView super constructor returns and before initConfig runs, so
     * initConfig can install it.
     */
    private final WebViewClient mWebViewClient = new ArticleWebViewClient(this);

    @SuppressLint("SetJavaScriptEnabled")
    public ArticleWebView(Context context) {
        super(context);
        // The cast requires an Activity, and any other Context, such as an application context,
        // throws ClassCastException here.
        this.context = (Activity) context;
        initConfig();
    }

    private Activity context;
    public ArticleWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = (Activity) context;
        initConfig();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public ArticleWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = (Activity) context;
        initConfig();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initConfig() {
        WebSettings webSettings = getSettings();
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

        //其他细节操作
        webSettings.setTextZoom(250); //文字的缩放倍数
        webSettings.setDefaultTextEncodingName("UTF-8"); //设置编码格式

        // TEXT_AUTOSIZING is chosen only on API 19 exactly, and every other version uses NORMAL.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        setWebViewClient(this.mWebViewClient);
    }

    @Nullable
    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        // Super may decline and return null, which is passed on as it is.
        final ActionMode mode = super.startActionMode(callback, type);
        if (mode == null) {
            return null;
        }
        Menu menu = mode.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // An item qualifies only when its title matches the common_share string resource and
            // the flag is set; the loop checks each item, so duplicate Share titles all get the
            // listener.
            if (ResUtils.getString(R.string.common_share).equals(item.getTitle().toString()) && mIsActivity) {
                menu.getItem(i).setOnMenuItemClickListener(item1 -> {
                    FireFlyHtmlJsUtils.getInstance().getSelectedData(item1.getTitle().toString(), this);
                    // Finishing the mode closes the selection menu once the selection has been
                    // handed over.
                    mode.finish();
                    return true;
                });
            }
        }
        return mode;
    }

    public void setIsActivity(boolean isActivity){
        this.mIsActivity = isActivity;
    }

    /**
     * 加载Html的主入口
     * @param contentHtml 传入的Html具体内容
     * */
    public void loadData(String contentHtml) {
        // With a null base URL the WebView uses about:blank, so relative links and image paths in
        // the article do not resolve against any site.
        loadDataWithBaseURL(null, updataHtmlLabel(contentHtml), "text/html", "utf-8", null);
    }

    /**
     * 修改html标签一些属性
     * @param oldHtml 老的html代码
     * @return html新的代码
     * */
    private String updataHtmlLabel(String oldHtml) {
        Document doc = Jsoup.parse(oldHtml);

        //<img style="width:100%; height:auto" src="
        Elements imgs = doc.getElementsByTag("img");
        // Each image's style is replaced, not merged: <img src="a.png" style="width:800px">
        // becomes <img src="a.png" style="width:100%; height:auto">, which fits the page width and
        // keeps the aspect ratio.
        if (imgs.size() != 0) {
            for (Element e : imgs) {
                e.attr("style", "width:100%; height:auto");
            }
        }

        // Jsoup wraps a fragment in html, head and body elements, so the whole document string is
        // returned rather than just the input fragment.
        return doc.toString();
    }

}
