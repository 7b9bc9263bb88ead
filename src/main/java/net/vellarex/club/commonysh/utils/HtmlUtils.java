/*
 * Rewrites links in an HTML fragment so that clicks go to app code. addLinksClick wraps the
 * fragment in a full document with getHTMLContent and parses it with Jsoup. For each anchor it
 * replaces href with a no-op and adds an onclick calling window.YshApp.goToPage with the original
 * link. It returns only the inner HTML of the body.
 */
package net.vellarex.club.commonysh.utils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * HTML相关的工具类
 */
public class HtmlUtils {

    /**
     * 为Html中的所有a标签添加点击事件
     */
    public static String addLinksClick(String data) {

        data = getHTMLContent(data);

        Document document = Jsoup.parse(data);
        Elements element = document.getElementsByTag("a");
        for (Element elem : element) {
            // An anchor without href gives an empty string, so its onclick passes ''.
            String link = elem.attr("href");
            // 设置正常访问 <a href=''>标签
            elem.attr("href", "javascript:void(0);");
            elem.attr("rel", "external nofollow");
            // 添加点击事件，链接按JS单引号字符串转义
            String escapedLink = link.replace("\\", "\\\\").replace("'", "\\'");
            elem.attr("onclick", "window.YshApp.goToPage('" + escapedLink + "')");
        }

        // Only the body contents are returned, which drops the wrapper added by getHTMLContent.
        String newInfo = document.body().html();

        return newInfo;
    }

    /**
     * 获取Html内容
     */
    public static String getHTMLContent(String bodyHTML) {
        // The fragment is the format argument, not the format itself, so a % inside it is inserted
        // as is.
        return String.format(
                "<!DOCTYPE HTML>" +
                        "<html>" +
                        "<head>" +
                        "<meta charset=\"UTF-8\" name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=0.5, maximum-scale=2.0, user-scalable=yes\"/>" +
                        "</head>" +
                        "<body>" +
                        "%1$s" +
                        "</body>" +
                        "</html>", bodyHTML);
    }
}
