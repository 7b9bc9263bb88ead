/*
 * Forwards both conversions unchanged to the course module's helper, so firefly articles and
 * course content become HTML through the same code. The private constructor blocks instantiation.
 */
package net.kd.businessbossinfirefly.util;

import net.kd.businessbossincourse.utils.CourseRichTextUtils;

/**
 * 萤火文章富文本转成适合 WebView 显示的 HTML，规则与课程富文本相同
 */
public class FireFlyRichTextUtils {

    private FireFlyRichTextUtils() {
    }

    public static String getHTMLContent(String result) {
        return CourseRichTextUtils.getHTMLContent(result);
    }

    public static String formatHtmlToMobile(String html) {
        return CourseRichTextUtils.formatHtmlToMobile(html);
    }
}
