/*
 * Loads a chamber's introduction article and renders its HTML in a WebView. initData reads the
 * column id and the chamber key from the fragment arguments and asks AboutChamberPresenter for the
 * content. A successful result tagged Type_About_Chamber_Content comes back through onBind, which
 * stores it and calls setContentHtml. That method shows the empty layout when the info, its
 * article or its HTML is missing. Otherwise it wraps the HTML in a full page, restyles images,
 * ordered lists and paragraphs with Jsoup, and loads the result. The state view and the WebView
 * are set up in initLayout and must exist before the response arrives.
 */
package net.vellarex.club.appchamber.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.github.nukc.stateview.StateView;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appchamber.R;
import net.vellarex.commonchamber.bean.AboutChamberContentInfo;
import net.vellarex.commonchamber.intent.ChamberIntents;
import net.vellarex.commonchamber.presenter.AboutChamberPresenter;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class AboutChamberFragment extends BaseFragment<CommonHolder> {

    /**
     * Page shell around the article fragment. It declares UTF-8 and a device-width viewport, and
     * %1$s receives the fragment through String.format. Percent signs inside the article are
     * therefore inserted as text and not read as format codes.
     */
    static String Html_Template = "<!DOCTYPE HTML><html><head><meta charset=\"UTF-8\" " +
            "name=\"viewport\" content=\"width=device-width, initial-scale=1.0, " +
            "user-scalable=yes\"/></head><body>%1$s</body></html>";
    private static final String TAG = "AboutChamberFragment";
    private String mContentColumnId;
    private String mCkey;
    private WebView mWebView;
    private StateView mStateView;
    private String mContentHtml;
    private AboutChamberContentInfo mContentInfo;

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // The arguments bundle is read without a null check, so the fragment must be created with
        // one. Missing keys fall back to empty strings.
        mContentColumnId = bundle.getString(ChamberIntents.Content_Column_Id, "");
        mCkey = bundle.getString(ChamberIntents.Chamber_CKey, "");
        $(AboutChamberPresenter.class).contentColumns(mCkey, mContentColumnId);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initLayout() {
        // The state view is injected over rl_content and switches it between the content and the
        // empty layout set on the next line.
        mStateView = StateView.inject($(R.id.rl_content).getView());
        mStateView.setEmptyResource(R.layout.widget_holder_empty_v2);
        mWebView = f(R.id.awb, WebView.class);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.chamber_fragment_about_chamber;
    }

    @Override
    public boolean onBind(String who, Object sender, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object tag, boolean isSuccess) {
        if (isSuccess) {
            // Failed results and other request types skip rendering but still reach the superclass
            // below.
            if (who.equals("Type_About_Chamber_Content")) {
                mContentInfo = (AboutChamberContentInfo) data;
                setContentHtml();
            }
        }
        return super.onBind(who, sender, netWorkBindInfo, data, tag, isSuccess);
    }

    private void setContentHtml() {
        // Each of the three empty cases shows the same empty layout and leaves the WebView
        // untouched.
        if (null == mContentInfo ||
                null == mContentInfo.article) {
            mStateView.showEmpty();
            return;
        }
        mContentHtml = mContentInfo.article.contentHtml;
        if (TextUtils.isEmpty(mContentHtml)) {
            mStateView.showEmpty();
            return;
        }
        mStateView.showContent();
        loadData(mContentHtml);
    }

    /**
     * Builds the page in two steps, template first and then Jsoup restyling, and loads it with no
     * base URL. The ol width is the screen width minus 20dp of side margins. For example, a 1080px
     * screen at density 3 gives 1080 - 60 = 1020.
     */
    public void loadData(String data) {

        //屏幕宽度-文字左右边距总宽度
        float w = ResUtils.getScreenWidth() - ResUtils.dpToPx(20);
        //用Jsoup调整后重新得到的html代码
        LogUtils.d("loadData", updataHtmlLabel(getHTMLContent(data), w));
        // The string logged above is built again here and loaded.
        mWebView.loadDataWithBaseURL(null, updataHtmlLabel(getHTMLContent(data), w), "text/html", "utf-8", null);
    }

    private void initConfig() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(false);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许JS自动打开窗口
        webSettings.setLoadsImagesAutomatically(true);//自动加载图片
        webSettings.setBlockNetworkImage(false);
        webSettings.setSupportMultipleWindows(true); //允许开多个窗口
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setTextZoom(250);   //设置文字放大250%
        webSettings.setDefaultTextEncodingName("UTF-8");

        if (Build.VERSION.SDK_INT == 19) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
    }

    /**
     * 用Jsoup对HTML文本进行操作来适配Android
     *
     * @param screenAdaptionPadding ol标签的宽度
     */
    private String updataHtmlLabel(String html, float screenAdaptionPadding) {

        // Jsoup.parse returns a whole document and toString below serialises it back, so the
        // output is a complete page that keeps the template's head.
        Document document = Jsoup.parse(html);

        Elements elements = document.getElementsByTag("img");
        if (elements.size() != 0) {
            for (Element element : elements) {
                // attr replaces any style the article already set on the image. Each image then
                // fits the page width and keeps its aspect ratio.
                element.attr("style", "width:100%; height:auto");
            }
        }
        Elements elements_ol = document.getElementsByTag("ol");
        if (elements_ol.size() != 0) {
            for (Element element : elements_ol) {
                // Ordered lists get the computed width and wrap their text. Like the other two
                // rules, this overwrites any inline style already present.
                element.attr("style", "width:" + screenAdaptionPadding + ";" + "white-space: normal;");
            }
        }

        Elements elements_p = document.getElementsByTag("p");
        if (elements_p.size() != 0) {
            for (Element element : elements_p) {
                // Paragraphs may break inside words, so long unbroken strings such as URLs wrap
                // instead of widening the page.
                element.attr("style", "word-wrap:break-word; word-break:break-all;");
            }
        }
        return document.toString();
    }

    //将html片段套入页面模板
    public static String getHTMLContent(String content) {
        //content是html文本数据
        return String.format(Html_Template, content);
    }
}
