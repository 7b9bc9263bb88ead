/*
 * Shows a company's industry, business scope and main business as key-value rows and renders its
 * product summary HTML in a web view. initData takes the product info from the intent, fills the
 * three rows found in initLayout and, when the summary is present, rewrites it with
 * returnImageUrlsFromHtml before loading it. The rewrite first strips scripts, embedded frames and
 * event or script-URL attributes. It then injects onclick calls into images and links aimed at the
 * JavaScriptInterface registered as jsCallJavaObj, so taps come back to Java to open the image
 * viewer or a link page.
 */
package net.vellarex.club.appworkbench.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonweb.utils.WebRouteUtil;
import net.vellarex.club.commonwidget.ImageTwoTextView;
import net.vellarex.club.commonwidget.webview.ArticleWebView;
import net.vellarex.club.commonworkbench.bean.WorkbenchCompanyProductInfo;
import net.vellarex.club.commonworkbench.intent.WorkbenchIntent;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.UrlRouteUtil;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Attribute;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MfWorkbenchCompanyProductActivity extends BaseActivity<CommonHolder> {

    private ArticleWebView mWebView;
    /**
     * Index baked into the next clickable image's onclick; always equal to mImageList's size since
     * both advance together from zero.
     */
    private int mPosition = 0; //图片计数
    /**
     * Paths of counted images in document order; openImage passes this list with the tapped index
     * to the image viewer.
     */
    private List<String> mImageList = new ArrayList<>();
    private ImageTwoTextView mIndustyView;//所属行业
    private ImageTwoTextView mBusinessScopeView;//经营范围
    private ImageTwoTextView mMainBusinessView;//主营


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.workbench_activity_compnay_product;
    }


    @Override
    public void initData() {
        Intent intent = getIntent();

        if (null != intent) {
            // getSerializableExtra gives null when the extra is missing; the views filled below
            // come from initLayout, so that must have run first.
            WorkbenchCompanyProductInfo.CompanyProductInfo mCompanyInfos = (WorkbenchCompanyProductInfo.CompanyProductInfo) intent.getSerializableExtra(WorkbenchIntent.Workbench_Company_Product);

            mIndustyView.setKey(ResUtils.getString(R.string.common_workbench_industry))
                    .setValue(mCompanyInfos.getTradeName());
            mBusinessScopeView.setKey(ResUtils.getString(R.string.common_workbench_business_scopee))
                    .setValue(mCompanyInfos.getBusinessScope());
            mMainBusinessView.setKey(ResUtils.getString(R.string.common_workbench_main_business))
                    .setValue(mCompanyInfos.getBusinessMain());

            // Registered before any content loads, under the name the injected onclick code calls.
            mWebView.addJavascriptInterface(new JavaScriptInterface(), "jsCallJavaObj");
            // An empty summary loads a placeholder string instead, skipping the rewrite.
            if (!TextUtils.isNull(mCompanyInfos.getProductSummarize())) {
                mWebView.loadData(returnImageUrlsFromHtml(mCompanyInfos.getProductSummarize()));
                mWebView.setVisibility(View.VISIBLE);
            } else {
                mWebView.loadData(ResUtils.getString(R.string.common_workbench_deficiency));
            }

        }
    }

    @Override
    public void initLayout() {
        // initData uses these four views, so they must be looked up here first.
        mIndustyView = f(R.id.imgtv_industry, ImageTwoTextView.class);
        mBusinessScopeView = f(R.id.imgtv_business_scope, ImageTwoTextView.class);
        mMainBusinessView = f(R.id.imgtv_main_business, ImageTwoTextView.class);

        mWebView = f(R.id.awv, ArticleWebView.class);

    }

    @Override
    public void initEvent() {

    }

    /**
     * 处理图片预显示
     */
    public String returnImageUrlsFromHtml(String detailsHtml) {
        Document doc = Jsoup.parse(detailsHtml);
        // Active content is stripped before any onclick is injected, so the handlers added below
        // survive while the document's own are removed.
        removeActiveContent(doc);
        //获取所有img标签
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            //取出src标签的内容（图片路径）
            String imagePath = element.attr("src");
            String htmlId = element.attr("id");
            Element parentElement = element.parent();
            // Images with an id are not styled or counted and get no viewer index; an image inside
            // an a tag is counted and styled but gets no onclick, leaving the tap to the link.
            if (android.text.TextUtils.isEmpty(htmlId)) {
                //若没有ID
                //parentElement 为空或 parentElement 不为a 标签
                if (parentElement == null || !parentElement.tagName().equals("a")) {
                    //注入一个点击事件
                    element.attr("onclick", "window.jsCallJavaObj.openImage('" + escapeJs(imagePath) + "'," + mPosition + ")");
                }

                //自定义img参数
                element.attr("width", "auto");
                element.attr("height", "auto");


                //直接替换之前的style
                String styleValue = element.attr("style");
                // With no inline style, a fixed one caps width at the container and rounds the
                // corners.
                if (android.text.TextUtils.isEmpty(styleValue)) {
                    element.attr("style", "max-width:100%;border-radius: 4px");
                } else {
                    // Otherwise max-width is forced to 100%, border-radius appended and height
                    // reset; e.g. width:50px;height:200px becomes
                    // width:50px;height:200px;max-width:100%, then gains ;border-radius: 4px, then
                    // height:200px; is swapped for height:auto;.
                    String dataStyleTemp = styleValue.trim();
                    //style=增加标签 max-width 保证图片最大宽度为屏幕宽度
                    String heightTitle = "height:";
                    int index = dataStyleTemp.indexOf("max-width");
                    if (index < 0)//不存在 style="max-width:540px" 标签
                    {
                        //结尾存在";" 放原style=max-width:100%
                        if (dataStyleTemp.endsWith(";")) {
                            dataStyleTemp = dataStyleTemp + "max-width:100%";
                        } else {
                            dataStyleTemp = dataStyleTemp + ";" + "max-width:100%";
                        }
                    } else {
                        // Text from max-width to the end; only the part up to and including the
                        // first semicolon is replaced, e.g. max-width:540px;color:red becomes
                        // max-width:100%;color:red.
                        String dataStyleTitle = dataStyleTemp.substring(index);
                        index = dataStyleTitle.indexOf(";");
                        if (index < 0) //不存在;标签
                        {
                            //style="max-width:540px"
                            dataStyleTemp = dataStyleTemp.replace(dataStyleTitle, "max-width:100%");
                        } else {
                            //style="max-width:540px;"
                            dataStyleTemp = dataStyleTemp.replace(dataStyleTitle.substring(0, index + 1), "max-width:100%;");
                        }
                    }

                    //增加圆角样式
                    dataStyleTemp = dataStyleTemp + ";" + "border-radius: 4px";

                    //去除原有height size
                    index = dataStyleTemp.indexOf(heightTitle);
                    // With no height rule, ;height:auto; is appended.
                    if (index < 0)//不存在 style="height:" 标签
                    {
                        //增加自定义style
                        dataStyleTemp = dataStyleTemp + ";height:auto;";
                    } else {
                        String dataStyleTitle = dataStyleTemp.substring(index);
                        // The appended border-radius part starts with a semicolon, so a height:
                        // found earlier always has a semicolon after it and startIndex is never
                        // negative.
                        int startIndex = dataStyleTitle.indexOf(";");
                        String oldStyle = dataStyleTitle.substring(0, startIndex + 1);
                        dataStyleTemp = dataStyleTemp.replace(oldStyle, "height:auto;");
                    }

                    //重新设置
                    element.attr("style", dataStyleTemp);
                }
                // Incremented after the onclick used the old value, so the first image gets index
                // 0.
                mPosition++;
                mImageList.add(imagePath);

            }

        }

        //获取所有a标签
        Elements elementsA = doc.getElementsByTag("a");
        // Links never navigate inside the page: href becomes javascript:void(0) and the tap goes
        // through jsCallJavaObj instead.
        for (Element element : elementsA) {
            String htmlId = element.attr("id");
            // A link with an id hands its visible text to openLink, which opens it as the address;
            // one without an id hands its href and text to openNormalLink.
            if (!android.text.TextUtils.isEmpty(htmlId)) {
                //若id存在，则用展示名称打开链接
                String linkText = element.text();
                element.attr("href", "javascript:void(0);");
                element.attr("rel", "external nofollow");
                element.attr("onclick", "window.jsCallJavaObj.openLink('" + escapeJs(linkText) + "')");
            } else {
                String href = element.attr("href");
                String linkText = element.text();
                element.attr("href", "javascript:void(0);");
                element.attr("rel", "external nofollow");
                element.attr("onclick", "window.jsCallJavaObj.openNormalLink('" + escapeJs(href) + "','" + escapeJs(linkText) + "')");
            }
        }
        //获取带有contenteditable属性的元素，设为不可编辑
        Elements elementsTemp = doc.select("[contenteditable]");
        // Every element carrying contenteditable is set to false so the rendered summary cannot be
        // edited in place.
        for (Element element : elementsTemp) {
            element.attr("contenteditable", "false");
        }
        return doc.toString();
    }

    /**
     * 去除脚本、内嵌页面及事件属性
     */
    private static void removeActiveContent(Document doc) {
        // These elements are removed with their contents before attributes are scanned.
        doc.select("script, iframe, frame, object, embed, base, meta[http-equiv]").remove();
        for (Element element : doc.getAllElements()) {
            // Keys are collected first and removed after the loop so the attribute set is not
            // changed while it is being iterated.
            List<String> keys = new ArrayList<>();
            for (Attribute attribute : element.attributes()) {
                String key = attribute.getKey().toLowerCase(Locale.ROOT);
                // Characters 0x00 to 0x20 are dropped and the value lowercased before matching, so
                // both " JavaScript:x" and "java\tscript:x" match javascript:.
                String value = attribute.getValue().replaceAll("[\\x00-\\x20]", "").toLowerCase(Locale.ROOT);
                // Removes any attribute whose name starts with on in any case, or whose cleaned
                // value starts with javascript:, vbscript: or data:text/html.
                if (key.startsWith("on") || value.startsWith("javascript:")
                        || value.startsWith("vbscript:") || value.startsWith("data:text/html")) {
                    keys.add(attribute.getKey());
                }
            }
            for (String key : keys) {
                element.removeAttr(key);
            }
        }
    }

    /**
     * 转义后放入单引号包裹的JS字符串
     */
    private static String escapeJs(String value) {
        // Backslashes are doubled first so those added before quotes are not doubled again; e.g.
        // a'b\c becomes a\'b\\c.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * 定义JavaScript方法
     */
    public class JavaScriptInterface {

        /**
         * JavaScript interface methods run off the main thread, so opening the viewer is posted to
         * the UI thread.
         */
        @JavascriptInterface
        public void openImage(String img, int position) {
            //切到主线程打开图片
            MfWorkbenchCompanyProductActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // position is the mPosition value baked into the onclick, which indexes
                    // mImageList.
                    MediaRouteUtil.goMediaImageViewActivity(MfWorkbenchCompanyProductActivity.this, position, mImageList);
                }
            });

        }

        /**
         * Receives the visible text of a link that had an id, not its href.
         */
        @JavascriptInterface
        public void openLink(String url) {
            LogUtils.d("openLink", " " + url);
            WebRouteUtil.goCommonH5Activity(MfWorkbenchCompanyProductActivity.this, url, "");
        }

        @JavascriptInterface
        public void openNormalLink(String url, String desc) {
            LogUtils.d("openLink", " " + url);
            // Routing is posted to the UI thread, as in openImage.
            MfWorkbenchCompanyProductActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UrlRouteUtil.go(MfWorkbenchCompanyProductActivity.this, url, desc);
                }
            });
        }
    }
}
