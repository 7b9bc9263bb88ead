/*
 * Turns course rich text into HTML sized for a mobile WebView. getHTMLContent wraps a fragment
 * verbatim in a page with a device-width viewport and base paragraph and body styles.
 * formatHtmlToMobile parses the HTML once with jsoup and rewrites that one tree in passes: iframes
 * get full width plus an onload call to window.app.changeElementSize, img and video get auto size
 * and capped width, paragraph margins around images and spans shrink, p, div and span get
 * justified 33px line-height text, and font gets a line-height. Links then become spans whose
 * onclick calls window.app.goToWebPage, and escapeJsString prepares each value placed inside those
 * generated single-quoted JavaScript calls.
 */
package net.kd.businessbossincourse.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.kd.baselog.LogUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class CourseRichTextUtils {
    private static final String TAG = "RichTextUtils";

    private CourseRichTextUtils() {
    }

    /**
     * @param result ： 返回的HTML文本
     */
    public static String getHTMLContent(String result) {
        // The fragment goes into the body unchanged, with no escaping.
        StringBuilder sb = new StringBuilder();
        sb.append("<!DOCTYPE HTML>");
        sb.append("<html style=\"width:100%;margin:0 auto;padding:0;\">");
        sb.append("<head>" +
                "<meta charset=\"UTF-8\" name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=0.5, maximum-scale=2.0, user-scalable=no\"/>" +
                "<style>" +
                "p {" +
                " font-size: 13sp;" +
                "\ncolor: #666666;" +
                "\n}" +
                " body { width:100%;" +
                "height:100%;" +
                "margin:0 auto;" +
                "padding:0;" +
                " }" +
                "</style>" +
                "" +
                "" +
                "</head>");
        sb.append("<body>");
        //文本内容
        sb.append(result);
        sb.append("</body>");
        sb.append("</html>");
        return sb.toString();
    }

    /**
     * 转成适合移动设备的HTML格式
     *
     * @param html 传进来HTML文本
     */
    public static String formatHtmlToMobile(String html) {
        // jsoup builds a full html/head/body document even from a fragment, so the returned string
        // is a whole document.
        Document htmlParse = Jsoup.parse(html);
        //输出时关闭自动格式化
        htmlParse.outputSettings().prettyPrint(false);
        LogUtils.d(CourseRichTextUtils.class.getName(),htmlParse.html());

            /*1、查找img标签 设置宽高*/
        Elements imgEls = htmlParse.getElementsByTag("img");
        /* 2、查找iframe标签进行宽高 视频*/
        Elements iframeEls = htmlParse.getElementsByTag("iframe");

        /* 3、查找video标签进行宽高 视频*/
        Elements videoEls = htmlParse.getElementsByTag("video");

        // Collects the img and video groups for the shared sizing pass further down; iframes are
        // kept out because they get their own pass first.
        List<Elements> elements = new ArrayList<>(2);
        if (imgEls != null && imgEls.size() > 0) {
            elements.add(imgEls);
        }
        if (videoEls != null && videoEls.size() > 0) {
            elements.add(videoEls);
        }
        //V视频和图片默认设置宽高，让网页可以自适应屏幕宽度
        if (iframeEls != null && iframeEls.size() > 0) {
            String heightStr;
            String widthStr;
            int withValue;
            int heigthValue;
            // Width and height come from the first run of digits in each attribute, so "640px"
            // gives 640, and a missing or digit-free value gives 0.
            for (Element iframeEl : iframeEls) {
                withValue = 0;
                widthStr = iframeEl.attr("width");
                if (!TextUtils.isEmpty(widthStr)) {
                    Pattern p = Pattern.compile("\\d+");
                    Matcher m = p.matcher(widthStr);
                    if (m.find()) {
                        withValue = Integer.parseInt(m.group());
                    }
                }
                heigthValue = 0;
                heightStr = iframeEl.attr("height");
                if (!TextUtils.isEmpty(heightStr)) {
                    Pattern p = Pattern.compile("\\d+");
                    Matcher m = p.matcher(heightStr);
                    if (m.find())
                        heigthValue = Integer.parseInt(m.group());
                }
                LogUtils.d(CourseRichTextUtils.class.getName(),"图片宽:" + withValue);
                LogUtils.d(CourseRichTextUtils.class.getName(),"图片高:" + heigthValue);

                // The onload hook is added only when both numbers are positive, since it passes
                // the original ratio: width 640 and height 360 give
                // changeElementSize(document.body.clientWidth,640,360,'<id>'). An id is set first,
                // a random UUID when absent, so the call can name the element.
                if (withValue > 0 && heigthValue > 0) {
                    String id = iframeEl.attr("id");
                    if (TextUtils.isEmpty(id)) {
                        id = UUID.randomUUID().toString();
                        iframeEl.attr("id", id);
                    }
                    iframeEl.attr("onload", "window.app.changeElementSize(document.body.clientWidth," + withValue + "," + heigthValue + ",'" + escapeJsString(id) + "')");
                }
                // The numbers above were already read, so the attributes can now be overwritten
                // for a full-width layout.
                iframeEl.attr("width", "100%");
                iframeEl.attr("height", "auto");
                // An existing max-width is left as it is; otherwise it is appended with a
                // separator, so "border:0" becomes "border:0;max-width:100%".
                String style = iframeEl.attr("style");
                if (TextUtils.isEmpty(style)) {
                    iframeEl.attr("style", "max-width:100%");
                } else {
                    style = style.trim();
                    int index = style.indexOf("max-width");
                    if (index < 0) {
                        if (style.endsWith(";")) {
                            style += "max-width:100%";
                        } else {
                            style += ";max-width:100%";
                        }
                    }
                    iframeEl.attr("style", style);
                }
            }
        }

        // The width and height attributes of img and video are set to auto, and the style caps the
        // width at the container.
        if (elements.size() > 0) {
            String nodeName;
            for (Elements els : elements) {
                for (Element ele : els) {
                    nodeName = ele.nodeName();
                    LogUtils.d(CourseRichTextUtils.class.getName(),"nodeName=" + nodeName);
                    ele.attr("width", "auto");
                    ele.attr("height", "auto");
                    String style = ele.attr("style");
                    int indexMaxWidth;
                    int indexHeight;
                    // With no style, each element gets max-width:100%, and img also gets a 4px
                    // border radius.
                    if (TextUtils.isEmpty(style)) {
                        ele.attr("style", "max-width:100%");
                        if ("img".equals(nodeName)) {
                            ele.attr("style", "max-width:100%;border-radius: 4px");
                        }
                    } else {
                        style = style.trim();
                        indexMaxWidth = style.indexOf("max-width");
                        if (indexMaxWidth < 0) {
                            if (style.endsWith(";")) {
                                style += "max-width:100%";
                            } else {
                                style += ";max-width:100%";
                            }
                        } else {

                            // An existing max-width declaration is replaced from its name up to
                            // and including the next semicolon, or to the end of the style when
                            // none follows: "color:red;max-width:500px;margin:0" becomes
                            // "color:red;max-width:100%;margin:0". String.replace swaps every
                            // identical occurrence.
                            String subStyle = style.substring(indexMaxWidth);
                            int indexFh = subStyle.indexOf(";");
                            if (indexFh < 0) {
                                style = style.replace(subStyle, "max-width:100%");
                            } else {
                                subStyle = subStyle.substring(0, indexFh + 1);
                                style = style.replace(subStyle, "max-width:100%;");
                            }

                        }

                        // For img, a border radius is appended and the first "height:" declaration
                        // is set to auto, or one is appended: "max-width:100%" ends as
                        // "max-width:100%;border-radius: 4px;height:auto;".
                        if ("img".equals(nodeName)) {
                            style += ";border-radius: 4px";
                            indexHeight = style.indexOf("height:");
                            if (indexHeight < 0) {
                                style += ";height:auto;";
                            } else {
                                String subHeightStyle = style.substring(indexHeight);
                                subHeightStyle = subHeightStyle.substring(0, subHeightStyle.indexOf(";") + 1);
                                style = style.replace(subHeightStyle, "height:auto;");
                            }
                        }

                        ele.attr("style", style);
                    }
                }
            }

        }

        // Each p's style is read once and passed to both margin calls, the img check and then the
        // span check.
        Elements pEls = htmlParse.getElementsByTag("p");
        String pStyle;
        for (Element pEl : pEls) {
            pStyle = pEl.attr("style");
            //style="margin: 12px 0px;"
            changeMarginStyle(pEl, pStyle, "img");
            changeMarginStyle(pEl, pStyle, "span");
        }

        // Text elements are styled after the margin pass, so each p's style here is read fresh.
        // Links are still a tags at this point, so the spans they become later miss this pass.
        Elements divEls = htmlParse.getElementsByTag("div");
        Elements spanEls = htmlParse.getElementsByTag("span");
        List<Elements> textListEls = new ArrayList<>(2);
        if (pEls.size() > 0) {
            textListEls.add(pEls);
        }
        if (divEls != null && divEls.size() > 0) {
            textListEls.add(divEls);
        }
        if (spanEls != null && spanEls.size() > 0) {
            textListEls.add(spanEls);
        }

        for (Elements textListEl : textListEls) {
            for (Element textEl : textListEl) {
                int index;
                String style = textEl.attr("style");

                // An element with no style gets the whole justified, 33px line-height,
                // break-anywhere block.
                if (TextUtils.isEmpty(style)) {
                    textEl.attr("style", "text-align:justify;text-justify:inter-ideograph;line-height:33px;word-wrap:break-word;word-break:break-all");
                } else {
                    style = style.trim();
                    // When line-height is already present the style is only trimmed. Otherwise the
                    // alignment part is added only if neither text-align nor text-justify appears:
                    // "color:#333" becomes
                    // "color:#333;text-align:justify;text-justify:inter-ideograph;line-height:33px;word-wrap:break-word;word-break:break-all".
                    index = style.indexOf("line-height");
                    if (index < 0) {
                        if (style.endsWith(";")) {
                            if (!style.contains("text-align") && !style.contains("text-justify")) {
                                style += "text-align:justify;text-justify:inter-ideograph;line-height:33px;word-wrap:break-word;word-break:break-all";
                            } else {
                                style += "line-height:33px;word-wrap:break-word;word-break:break-all";
                            }
                        } else {
                            if (!style.contains("text-align") && !style.contains("text-justify")) {
                                style += ";text-align:justify;text-justify:inter-ideograph;line-height:33px;word-wrap:break-word;word-break:break-all";
                            } else {
                                style += ";line-height:33px;word-wrap:break-word;word-break:break-all";
                            }
                        }
                    }
                    textEl.attr("style", style);

                }


            }
        }

        Elements fontEls = htmlParse.getElementsByTag("font");
        for (Element fontEl : fontEls) {
            int index;
            // The size attribute is dropped; a font with no style gets a 33px line height and 20px
            // text, otherwise only a missing line-height is added.
            if (!TextUtils.isEmpty(fontEl.attr("size"))) {
                fontEl.removeAttr("size");
            }
            String style = fontEl.attr("style");

            if (TextUtils.isEmpty(style)) {
                fontEl.attr("style", "line-height:33px;font-size:20px;");
            } else {
                style = style.trim();
                index = style.indexOf("line-height");
                if (index < 0) {
                    if (style.endsWith(";")) {
                        style += "line-height:33px";
                    } else {
                        style += ";line-height:33px";
                    }
                }
                fontEl.attr("style", style);
            }
        }

        //让点击的超链接可以跳转网页
        Elements aEls = htmlParse.getElementsByTag("a");
        if (aEls != null && aEls.size() > 0) {
            for (Element aEl : aEls) {
                // A link carrying data-miniprogram-path loses its href, so the empty-href check
                // below skips it and it gets no onclick.
                String value = aEl.attr("data-miniprogram-path");
                if (!TextUtils.isEmpty(value)) {
                    aEl.removeAttr("href");
                }
                //跳转HRER
                String href = aEl.attr("href");
                if (TextUtils.isEmpty(href)) {
                    continue;
                }
                //处理超链接
                aEl.attr("onclick", "window.app.goToWebPage('" + escapeJsString(href) + "')");
                // Only direct children are checked; a link wrapping an img keeps its onclick but
                // loses its href.
                boolean isImg = false;
                Elements childEles = aEl.children();
                for (Element ele : childEles) {
                    if ("img".equals(ele.nodeName())) {
                        isImg = true;
                        break;
                    }
                }
                if (isImg) {
                    //移除超链接跳转
                    aEl.removeAttr("href");
                }
            }
        }

        //最后将a 标签全部替换为span标签
        Elements as = htmlParse.getElementsByTag("a");
        // Renaming every a to span removes the browser's own link navigation, so links act only
        // through the onclick set above.
        for (Element liEl : as) {
            liEl.tagName("span");
        }
        // Only this exact text, spacing included, is widened; other fixed widths stay.
        String resultHtml = htmlParse.toString().replace("width: 758px;", "width: 100%;");
        return resultHtml;
    }

    //转义为JavaScript单引号字符串中的内容
    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\') {
                sb.append("\\\\");
            } else if (c == '\'') {
                sb.append("\\'");
            } else if (c == '"') {
                sb.append("\\\"");
            } else if (c < 0x20 || c == 0x2028 || c == 0x2029) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    //修改p标签嵌套的标签的样式 图片、span标签
    private static void changeMarginStyle(Element parentEle, String style, String qurerHtml) {
        String subStyle;
        // getElementsByTag searches the paragraph's descendants, so nested images or spans count.
        Elements childrens = parentEle.getElementsByTag(qurerHtml);
        if (childrens != null && childrens.size() > 0) {
            String currentStyle = parentEle.attr("style");
            // Nothing changes when the paragraph has no style or no margin: declaration.
            if (TextUtils.isEmpty(style)) {
                return;
            }
            int index = currentStyle.indexOf("margin:");
            if (index < 0) {
                return;
            }
            // The margin declaration through its semicolon is replaced, so "margin: 12px
            // 0px;color:#333" becomes "margin: 5px 0px;color:#333".
            subStyle = style.substring(index);
            index = subStyle.indexOf(";");
            if (index >= 0) {
                subStyle = subStyle.substring(0, index + 1);
            }
            style = style.replace(subStyle, "margin: 5px 0px;");
            parentEle.attr("style", style);
        }
    }
}
