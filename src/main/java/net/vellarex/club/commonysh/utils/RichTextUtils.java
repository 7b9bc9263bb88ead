/*
 * Handles HTML strings with jsoup: extracting plain text, wrapping a fragment through HtmlUtils,
 * and rewriting media and table tags so they fit a phone-width view.
 */
package net.vellarex.club.commonysh.utils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * 富文本（html）的处理
 */
public class RichTextUtils {

    /**
     * html中的全部文字（去掉标签，空白合并）；html为空时返回""
     */
    public static String returnAllContentFromHtml(String html) {
        if (android.text.TextUtils.isEmpty(html)) {
            return "";
        }
        // jsoup's text() drops tags and collapses runs of whitespace, so "<p>a</p>\n<p>b</p>"
        // becomes "a b".
        return Jsoup.parse(html).text();
    }

    /**
     * 把html片段包成完整的网页，宽度随屏幕
     */
    public static String getHTMLContent(String bodyHTML) {
        return HtmlUtils.getHTMLContent(bodyHTML == null ? "" : bodyHTML);
    }

    /**
     * 适配手机屏幕：图片、视频、表格去掉写死的宽高，宽度不超过屏幕，高度按比例
     */
    public static String formatHtmlToMobile(String html) {
        // Jsoup.parse wraps a fragment in html, head and body elements, so outerHtml returns a
        // whole document even for fragment input; null becomes an empty document.
        Document document = Jsoup.parse(html == null ? "" : html);
        for (Element element : document.select("img, video, iframe")) {
            element.removeAttr("width");
            element.removeAttr("height");
            // The style attribute is overwritten, not merged, so any inline style already on the
            // element is replaced.
            element.attr("style", "max-width:100%;height:auto;");
        }
        for (Element element : document.select("table")) {
            element.removeAttr("width");
            element.attr("style", "max-width:100%;");
        }
        return document.outerHtml();
    }
}
