/*
 * Shows a card grade's exclusive-service rich text in a NewsWebView. setData colours the title by
 * card level; when content exists it wraps the content in a full styled HTML page, rewrites its
 * img and a tags with Jsoup and loads the result, and otherwise hides the view. The image pass
 * sizes each img without an id to fit the width with rounded corners. The link pass replaces every
 * href with a no-op and adds an onclick that calls window.jsCallJavaObj, passing either the link
 * text or the original href, escaped for a single-quoted JS string. Wrapping comes first because
 * the rewrite parses and re-serializes the whole page.
 */
package net.vellarex.club.yscard.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonyscard.bean.YSCardInfo;
import net.vellarex.club.commonysh.widget.NewsWebView;
import net.vellarex.club.yscard.R;
import net.vellarex.club.yscard.utils.YSCardResUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class YSCardExclusiveCustomerServiceView extends FrameLayout implements IView<WidgetHolder> {
    private final WidgetHolder mHolder = getHolder();

    public YSCardExclusiveCustomerServiceView(Context context) {
        this(context, null);
    }

    public YSCardExclusiveCustomerServiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YSCardExclusiveCustomerServiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_exclusive_customer_service, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }


    public void setData(YSCardInfo cardInfo) {
        CommonHolder tv_title = (CommonHolder) getHolder().$(R.id.tv_title);
        tv_title.textColor(ResUtils.getColor(YSCardResUtils.getExclusiveTitleColorRes(cardInfo.level)));

        // A null content object or empty content hides the whole view instead of loading a blank
        // page.
        if (cardInfo.cardContentVO != null && !TextUtils.isEmpty(cardInfo.cardContentVO.content)) {
            String content = cardInfo.cardContentVO.content;
            content = getHTMLContent(content);
            content = returnImageUrlsFromHtml(content);
            NewsWebView widget = (NewsWebView) getHolder().f(R.id.nwv, NewsWebView.class);
            // The page is passed as text/html in UTF-8, which matches the meta charset that
            // getHTMLContent writes.
            widget.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Static and stateless: content goes into the body unescaped, so its markup stays live HTML,
     * while the viewport pins the width to the device and turns off user scaling.
     */
    public static String getHTMLContent(String content) {
        String html =
                "<!DOCTYPE HTML><html><head><meta charset=\"UTF-8\" name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=0.5, maximum-scale=2.0, user-scalable=no\"/>" +
                        "<style>" +
                        "body { font-size: 14px;\n" +
                        "font-family: PingFangSC-Regular, PingFang SC;\n" +
                        "font-weight: 400;\n" +
                        "color: #222222;\n" +
                        "line-height: 24px; } " +
                        "h1 { font-size: 28px;\n" +
                        "font-family: PingFangSC-Semibold, PingFang SC;\n" +
                        "font-weight: 600;\n" +
                        "color: #222222;\n" +
                        "line-height: 36px;\n" +
                        "letter-spacing: 1px; }" +
                        "section { max-width: 100%; }" +
                        "</style></head>" +
                        "<body>" + content + "</body>" +
                        "</html>";
        return html;
    }

    public String returnImageUrlsFromHtml(String html) {
        // document.toString() at the end re-serializes this parsed tree, so the wrapper from
        // getHTMLContent is kept along with the edits.
        Document document = Jsoup.parse(html);
        // 获取所有图片标签元素
        Elements elements = document.getElementsByTag("img");
        for (Element element : elements) {
            String id = element.attr("id");
            Element parent = element.parent();
            // Images that carry an id are left untouched.
            if (TextUtils.isEmpty(id)) {
                element.attr("width", "auto");
                element.attr("height", "auto");
                String style = element.attr("style");
                if (TextUtils.isEmpty(style)) {
                    //没有设置样式
                    //设置样式：最大宽度100% + 圆角
                    style = "max-width:100%;border-radius: 4px";
                    // An image with no style gets only the width cap and the 4px radius.
                    element.attr("style", style);
                } else {
                    //已经设置了样式，则判断
                    style = style.trim();

                    //判断max-width
                    int index = style.indexOf("max-width");
                    // A missing max-width is appended; for example, "width:50px;" becomes
                    // "width:50px;max-width:100%".
                    if (index < 0) {
                        //没有设置max-width属性
                        if (style.endsWith(";")) {
                            //如果，style是以分号结束
                            style += "max-width:100%";
                        } else {
                            style += ";max-width:100%";
                        }
                    } else {
                        // An existing max-width is replaced up to and including its semicolon; for
                        // example, "max-width:300px;color:red" becomes "max-width:100%;color:red".
                        String max_width = style.substring(index);
                        //判断max-width后面是否有分号
                        int semicolon = max_width.indexOf(";");
                        if (semicolon < 0) {
                            //没有分号，表示max-width是最后一个属性
                            style = style.replace(max_width, "max-width:100%");
                        } else {
                            //有分号
                            style = style.replace(max_width.substring(0, semicolon + 1), "max-width:100%;");
                        }
                    }

                    // The radius is always appended after a semicolon, giving for example
                    // "max-width:100%;color:red;border-radius: 4px".
                    style += ";border-radius: 4px";

                    //判断height
                    int hIndex = style.indexOf("height:");
                    String newStyle;
                    // Without "height:" the style ends in ";height:auto;"; otherwise the first
                    // "height:...;" segment is swapped, so "height:200px;" becomes "height:auto;".
                    if (hIndex < 0) {
                        newStyle = style + ";height:auto;";
                    } else {
                        String h = style.substring(hIndex);
                        int hsemicolon = h.indexOf(";");
                        newStyle = style.replace(h.substring(0, hsemicolon + 1), "height:auto;");
                    }

                    element.attr("style", newStyle);
                }
            }
        }

        //遍历a标签处理
        Elements aTags = document.getElementsByTag("a");
        for (Element element : aTags) {
            String id = element.attr("id");

            //有id的链接按文字打开，其余按href打开
            if (!TextUtils.isEmpty(id)) {
                // Anchors with an id pass their visible text to openLink, and their href is
                // replaced so the browser does not navigate.
                String title = element.text();
                element.attr("href", "javascript:void(0);");
                element.attr("rel", "external nofollow");
                element.attr("onclick", "window.jsCallJavaObj.openLink('" + escapeJsString(title) + "')");
            } else {
                // Anchors without an id pass their original href to openNormalLink before it is
                // overwritten.
                String link = element.attr("href");
                element.attr("href", "javascript:void(0);");
                element.attr("rel", "external nofollow");
                element.attr("onclick", "window.jsCallJavaObj.openNormalLink('" + escapeJsString(link) + "')");
            }
        }

        return document.toString();
    }

    // 转义后可安全放入单引号的JS字符串
    private static String escapeJsString(String value) {
        // Backslashes are doubled first so the backslashes added before quotes are not doubled
        // again; for example, it's becomes it\'s.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }
}
