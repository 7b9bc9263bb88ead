/*
 * A WebView for article content. It turns on JavaScript and DOM storage, disables zoom and
 * caching, and registers a JavaScript bridge. In the text-selection menu, the share action is
 * replaced with a handler that collects the selected text. Each measure pass compares the measured
 * height with a threshold and notifies a listener when it is exceeded. The constructor casts its
 * context to Activity, so the view must be created or inflated with an Activity.
 */
package net.vellarex.club.commonysh.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import net.kd.baseutils.utils.ResUtils;
import net.kd.servicebossinfirefly.util.FireFlyHtmlJsUtils;
import net.vellarex.club.commonysh.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class NewsWebView extends WebView {
    private final static String TAG = "NewsWebView";
    private int mMaxHeight;
    private int mMaxOverHeight;
    private final Activity mContext;

    public NewsWebView(Context context) {
        this(context, null);
    }

    public NewsWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Throws ClassCastException when the context is not an Activity, for example an
        // application context.
        mContext = (Activity) context;
        initWebView();
    }

    private void initWebView() {
        setDrawingCacheEnabled(true);
        WebSettings webSettings = this.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true); // 允许访问文件
        webSettings.setBuiltInZoomControls(false); // 不显示缩放按钮
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true); // 使用宽视口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);  // 支持自动加载图片
        webSettings.setBlockNetworkImage(false);
        webSettings.setSupportMultipleWindows(true);
        // LOAD_NO_CACHE makes every load fetch from the network and ignore the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕大小

        // setMixedContentMode exists only from API 21. In compatibility mode the WebView may load
        // some insecure subresources, such as images, on a secure page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Exposes a JavaScriptInterface instance to page scripts under the name YshApp; only
        // methods annotated with @JavascriptInterface can be called from JavaScript.
        this.addJavascriptInterface(new JavaScriptInterface(), "YshApp");
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        // 点击选中文本时将调用此方法
        ActionMode mode = super.startActionMode(callback, type);
        // super may return null when no action mode is started, and that null is passed straight
        // back.
        if (mode == null) {
            return null;
        }
        Menu menu = mode.getMenu();
        // 查找分享菜单项
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Matches items by visible title against the localized share string, so only the share
            // entry's click is replaced and other items keep their defaults.
            if (ResUtils.getString(R.string.common_share).equals(item.getTitle().toString())) {
                // The handler passes the item title and this view to FireFlyHtmlJsUtils, then
                // finishes the mode, which clears the selection and closes the menu.
                menu.getItem(i).setOnMenuItemClickListener(item1 -> {
                    // 获取选中的文本
                    FireFlyHtmlJsUtils.getInstance().getSelectedData(item1.getTitle().toString(),this);
                    mode.finish();//去除选中
                    return true;
                });
            }
        }
        return mode;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A threshold of 0 or less disables the check. Above it, over() fires on every measure
        // pass while the height stays too large, so it can be called many times.
        if(mMaxOverHeight > 0 && getMeasuredHeight() > mMaxOverHeight && null != mOverHeightListener){
            mOverHeightListener.over();
        }
    }

    /**
     * Sets the height, in pixels since it is compared with getMeasuredHeight, above which the
     * listener fires.
     */
    public NewsWebView setMaxOverHeight(int maxHeight){
        mMaxOverHeight = maxHeight;
        return this;
    }

    public NewsWebView setMaxHeight(int maxHeight){
        mMaxHeight = maxHeight;
        return this;
    }

    /**
     * 修改文本的行间距和图片的宽度
     */
    private String updataHtmlLabel(String htmlString) {
        Document document = Jsoup.parse(htmlString);
        //获取所有img标签
        Elements img = document.getElementsByTag("img");
        if (img.size() != 0) {
            for (Element e : img) {
                //设置宽度和高度自适应屏幕
                e.attr("style", "width:100%; height:auto");
            }
        }

        //获取所有p标签
        Elements p = document.getElementsByTag("p");
        if (p.size() != 0) {
            for (Element e : p) {
                //设置行间距
                e.attr("style", "margin: 40px 0px 40px; line-height:35px");
            }
        }

        //将修改后整个html返回
        htmlString = document.toString();
        return htmlString;
    }

    public static class JavaScriptInterface {

        // 供js调用，当前不做处理
        @JavascriptInterface
        public void goToWebPage(String url) {
        }
    }

    private OnOverMaxOverHeightListener mOverHeightListener;
    public NewsWebView setOverMaxOverHeightListener(OnOverMaxOverHeightListener l) {
        mOverHeightListener = l;
        return this;
    }

    public interface OnOverMaxOverHeightListener{
        void over();
    }
}
