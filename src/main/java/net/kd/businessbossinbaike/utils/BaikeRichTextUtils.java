/*
 * Forwards both conversions unchanged to the course module's helper, so encyclopedia and course
 * content become HTML through the same code. The private constructor blocks instantiation.
 */
package net.kd.businessbossinbaike.utils;

import net.kd.businessbossincourse.utils.CourseRichTextUtils;

/**
 * 百科富文本转成适合 WebView 显示的 HTML，规则与课程富文本相同
 */
public class BaikeRichTextUtils {

    private BaikeRichTextUtils() {
    }

    public static String getHTMLContent(String result) {
        return CourseRichTextUtils.getHTMLContent(result);
    }

    public static String formatHtmlToMobile(String html) {
        return CourseRichTextUtils.formatHtmlToMobile(html);
    }
}
