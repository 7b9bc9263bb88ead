/*
 * Applies one span to a range of a SpannableString and returns that same object. The three
 * overloads that take target and orgin find target inside orgin to get the range, then forward to
 * the index-based overload. That overload turns an Integer into a foreground colour span and sets
 * any of the listed span types.
 */
package net.kd.baseutils.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

/**
 * =======================================
 * == 设置TextView中文字的颜色及修饰效果
 * =======================================
 */
public class SpanUtils {

    /**
     * 设置字体颜色
     * @param stringId
     * @param span
     * @param target
     * @param orgin
     */
    public static SpannableString setSpan(int stringId, Object span, String target, String orgin, int...flag) {
        // The range comes from orgin, not from the styled text. With orgin "Hello World" and
        // target "World", start is 6 and end is 11, applied to the string resource. The offsets
        // are passed on unchecked, so target must occur in orgin and the range must fit the styled
        // text.
        int start = orgin.indexOf(target);
        int end = target.length() + start;
        return setSpan(new SpannableString(ResUtils.getString(stringId)), span, start, end, flag);
    }

    /**
     * 设置字体颜色
     * @param text
     * @param span
     * @param target
     * @param orgin
     */
    public static SpannableString setSpan(String text, Object span, String target, String orgin, int...flag) {
        // Same range rule as above, applied to a new SpannableString built from text.
        int start = orgin.indexOf(target);
        int end = target.length() + start;
        return setSpan(new SpannableString(text), span, start, end, flag);
    }

    /**
     * 设置字体颜色
     * @param spannableString
     * @param span
     * @param target
     * @param orgin
     */
    public static SpannableString setSpan(SpannableString spannableString, Object span, String target, String orgin, int...flag) {
        // Styles the given instance in place, so repeated calls can layer several spans on one
        // SpannableString.
        int start = orgin.indexOf(target);
        int end = target.length() + start;
        return setSpan(spannableString, span, start, end, flag);
    }

    /**
     * 设置字体颜色
     * @param spannableString 要设置样式的字符串
     * @param span 设置的样式效果
     * @param beginiIdx 开始的索引
     * @param endIdx 结束的索引
     * @return
     */
    public static SpannableString setSpan(SpannableString spannableString, Object span, int beginiIdx, int endIdx, int... flag) {
        // Only the first optional flag is used. With none, SPAN_INCLUSIVE_EXCLUSIVE makes text
        // inserted at the start of the range take the style, while text inserted at its end does
        // not.
        int f = flag.length > 0 ? flag[0] : Spanned.SPAN_INCLUSIVE_EXCLUSIVE;
        if (span instanceof Integer) {
            //对span参数作转换判断, 若为Integer类型, 设置为前置颜色字符串特效
            span = new ForegroundColorSpan(ResUtils.getColor((Integer)span));
            spannableString.setSpan(span, beginiIdx, endIdx, f);
        } else if (span instanceof ForegroundColorSpan) {
            // 前置颜色字符串特效
            spannableString.setSpan(span, beginiIdx, endIdx, f);
        } else if (span instanceof BackgroundColorSpan) {
            // 设置背景
            spannableString.setSpan(span, beginiIdx, endIdx, f);
        } else if (span instanceof ClickableSpan) {
            // 设置点击事件
            spannableString.setSpan(span, beginiIdx, endIdx, f);
        } else if (span instanceof URLSpan) {
            // 点击用网络打开
            spannableString.setSpan(span, beginiIdx, endIdx, f);
        } else if (span instanceof AbsoluteSizeSpan) {
            // 设置字体大小
            spannableString.setSpan(span, beginiIdx, endIdx, f);
        } else if (span instanceof StyleSpan) {
            // 样式特效
            spannableString.setSpan(span, beginiIdx, endIdx, f);
        } else if (span instanceof StrikethroughSpan) {
            // 删除线
            spannableString.setSpan(span, beginiIdx, endIdx, f);
        } else if (span instanceof UnderlineSpan) {
            // 下划线
            spannableString.setSpan(span, beginiIdx, endIdx, f);
        } else if (span instanceof ImageSpan) {
            // 图片覆盖
            spannableString.setSpan(span, beginiIdx, endIdx, f);
        }
        // A span of a type not listed above, or null, is ignored and the string is returned
        // unchanged.
        return spannableString;
    }
}
