package net.vellarex.club.commonysh.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.kd.baselog.LogUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.Elements;

public class UrlUtils {

    /**
     * 获取链接中字段的值
     *
     * @param domain 链接
     * @param field  字段
     * @return
     */
    public static String getFieldValue(String domain, String field) {
        //拼正则
        String regExp = "(?:^|[?&])" + field + "=([^&]*)";//取出相应的字段
        // The field name goes into the regex unescaped, and it matches only at the start or
        // after '?' or '&'. With field id, the URL "a?pid=5&id=7" gives "7".
        Pattern pattern = Pattern.compile(regExp);
        Matcher matcher = pattern.matcher(domain);
        // An absent field gives an empty string, never null.
        String res = "";
        //找字段值
        while (matcher.find()) {
            res += matcher.group(1);
        }
        return res;
    }

    /**
     * 获取协议字段值
     *
     * @param url
     * @return
     */
    public static String getProtocolFieldValue(String url) {
        // Returns everything before the first '?'. A URL without '?' comes back whole.
        String[] strings = url.split("\\?");
        return strings[0];
    }


    /**
     * URL 编码
     *
     * @param value 值文本
     * @return 编码
     */
    public static String encode(String value) {
        String encoded = "";
        try {
            encoded = java.net.URLEncoder.encode(value, "UTF-8");
            // URLEncoder writes spaces as '+'. Replacing them gives %20, so "a b" becomes "a%20b".
            encoded = encoded.replaceAll("\\+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encoded;
    }

    /**
     * URL 解码
     *
     * @param value 值文本
     * @return 解码
     */
    public static String decode(String value) {
        // If the charset is unsupported, an empty string is returned.
        String encoded = "";
        try {
            encoded = java.net.URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encoded;
    }

    /**
     * 打印p标签中的文本和链接，返回的列表为空
     *
     * @param html
     * @return
     */
    public static List<String> getHtmlTag(String html) {

        // Nothing is ever added to this list; the text and link targets only go to the log.
        List<String> list = new ArrayList<>();
        Document document = Jsoup.parse(html);
        Elements p = document.getElementsByTag("p");
        for (Element element : p) {
            List<Node> nodes = element.childNodes();
            for (Node node : nodes) {
                if (node instanceof TextNode) {
                    TextNode textNode = (TextNode) node;
                    LogUtils.d("UrlUtils", textNode.text());
                } else if (node instanceof Element) {
                    Element element1 = (Element) node;
                    if ("a".equals(element1.tagName())) {
                        LogUtils.d("UrlUtils", element1.attr("href") + "--->" + element1.text());
                    }
                }
            }
        }
        return list;
    }

    /**
     * 获取 字符编码字符串
     *
     * @param s
     * @return
     */
    public static String getEncodeString(String s) {
        String str = s;
        try {
            // Unlike encode, spaces stay as '+' here. If encoding fails, the input is returned
            // unchanged.
            str = URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // 此处也需要进行异常处理
        }
        return str;
    }
}
