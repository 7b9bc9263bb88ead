/*
 * Puts html into a RichMoreTextView as styled text. Both loadRichText overloads pass the html
 * through fromHtml, which turns null into empty text and cuts trailing whitespace. The first
 * overload can put a coloured "置顶" label in front; the second sets the text colour instead.
 */
package net.vellarex.club.commonysh.widget.richtext;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import net.vellarex.club.commonwidget.RichMoreTextView;

/**
 * 把富文本（html）显示到RichMoreTextView上
 */
public class RichTextUtils {

    private static final String Top_Tag = "置顶";
    /**
     * Colour of the top label only; the rest of the text keeps the view's colour.
     */
    private static final int Top_Tag_Color = Color.parseColor("#F93809");

    /**
     * 显示html；isTop为true时在最前面加上“置顶”标签。userType是作者的账号类型，各类型显示相同
     */
    public static void loadRichText(String html, RichMoreTextView textView, Context context, boolean isTop, String userType) {
        if (textView == null) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The label is added only when the trimmed html does not already begin with it, so it
        // never shows twice.
        if (isTop && !(html != null && html.trim().startsWith(Top_Tag))) {
            builder.append(Top_Tag).append("  ");
        }
        builder.append(fromHtml(html));
        // A content that is only the top label ("置顶  ") gets the label colour as well.
        String text = builder.toString();
        // The check runs on the built text, so a label that came with the html is coloured too;
        // the span covers the first Top_Tag.length() characters.
        if (isTop && text.startsWith(Top_Tag)) {
            builder.setSpan(new ForegroundColorSpan(Top_Tag_Color), 0, Top_Tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
    }

    /**
     * 以给定的文字颜色显示html
     */
    public static void loadRichText(String html, RichMoreTextView textView, Context context, int textColor) {
        if (textView == null) {
            return;
        }
        textView.setTextColor(textColor);
        textView.setText(fromHtml(html));
    }

    private static CharSequence fromHtml(String html) {
        if (html == null) {
            return "";
        }
        Spanned spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        // Html adds trailing line breaks after block tags; they would leave empty lines below the
        // text.
        int end = spanned.length();
        // Example: for text ending in "Hi\n\n", end moves back by two and "Hi" is returned. Text
        // that is all whitespace ends with end at 0 and gives empty text.
        while (end > 0 && Character.isWhitespace(spanned.charAt(end - 1))) {
            end--;
        }
        return spanned.subSequence(0, end);
    }
}
