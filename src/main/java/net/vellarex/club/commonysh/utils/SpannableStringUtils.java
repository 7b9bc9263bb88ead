/*
 * Puts images into a TextView's text as centered image spans. The addSpannableDrawable overloads
 * prepend one image to plain text through setDrawableBeforeText. The addSpannableTextDrawable
 * overloads parse HTML, turn "&ensp" placeholders into U+2002 spaces, and let setImageSpan turn
 * the first whitespace, and optionally the next one, into images. Each setImageSpan call returns
 * where the following search starts. Every public method with a non-null TextView ends by
 * replacing its text.
 */
package net.vellarex.club.commonysh.utils;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 文字前插入图片（标签、图标）的工具类
 */
public class SpannableStringUtils {

    /**
     * 标签图的默认大小，dp
     */
    private static final int Tag_Width = 38;
    /**
     * Converted by dpToPx on each call, so the pixel size follows the device density.
     */
    private static final int Tag_Height = 16;

    /**
     * 在文字前加一张图，图按自身大小显示
     */
    public static void addSpannableDrawable(TextView textView, String text, int drawableRes) {
        Drawable drawable = getDrawable(textView, drawableRes);
        if (drawable != null) {
            // A drawable in a span needs bounds before it is drawn; drawables without a natural
            // size, such as plain colors, report -1 here.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        setDrawableBeforeText(textView, text, drawable);
    }

    /**
     * 在文字前加一张图，图按给定的宽高（px）显示
     */
    public static void addSpannableDrawable(TextView textView, String text, int drawableRes, int width, int height) {
        Drawable drawable = getDrawable(textView, drawableRes);
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
        }
        setDrawableBeforeText(textView, text, drawable);
    }

    /**
     * html文字开头留出的空白（如 &lt;span&gt;&amp;ensp&amp;ensp&lt;/span&gt;）放标签图：第一个空白放tag图，
     * hot为true时第二个空白放hot图；图为38x16dp
     */
    public static void addSpannableTextDrawable(TextView textView, String html, int tagRes, boolean hot, int hotRes) {
        if (textView == null) {
            return;
        }
        addSpannableTextDrawable(textView, html, tagRes, hot, hotRes, dpToPx(textView, Tag_Width), dpToPx(textView, Tag_Height));
    }

    /**
     * 同上，图按给定的宽高（px）显示
     */
    public static void addSpannableTextDrawable(TextView textView, String html, int tagRes, boolean hot, int hotRes, int width, int height) {
        if (textView == null) {
            return;
        }
        // The placeholders come as "&ensp" with or without the closing semicolon.
        String source = html == null ? "" : html.replaceAll("&ensp;?", "\u2002");
        Spanned spanned = Html.fromHtml(source);
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        int index = 0;
        index = setImageSpan(textView, builder, index, tagRes, width, height);
        if (hot) {
            setImageSpan(textView, builder, index, hotRes, width, height);
        }
        textView.setText(builder);
    }

    /**
     * html文字开头的第一个空白放给定的图（如由View画成的标签），图按给定的宽高（px）显示
     */
    public static void addSpannableTextDrawable(TextView textView, String html, Drawable drawable, int width, int height) {
        if (textView == null) {
            return;
        }
        String source = html == null ? "" : html.replaceAll("&ensp;?", "\u2002");
        SpannableStringBuilder builder = new SpannableStringBuilder(Html.fromHtml(source));
        setImageSpan(builder, 0, drawable, width, height);
        textView.setText(builder);
    }

    /**
     * 把builder中从from起第一个空白字符换成图，返回下一个查找的位置
     */
    private static int setImageSpan(TextView textView, SpannableStringBuilder builder, int from, int drawableRes, int width, int height) {
        return setImageSpan(builder, from, getDrawable(textView, drawableRes), width, height);
    }

    private static int setImageSpan(SpannableStringBuilder builder, int from, Drawable drawable, int width, int height) {
        int index = from;
        // Any whitespace counts, so without a placeholder the first ordinary space in the text
        // receives the image.
        while (index < builder.length() && !Character.isWhitespace(builder.charAt(index))) {
            index++;
        }
        // With no whitespace left, nothing is replaced and the length is returned, so a following
        // hot-image search also finds nothing.
        if (index >= builder.length()) {
            return index;
        }
        // A null drawable still uses up the slot and advances the index, so the hot image stays in
        // the second slot and the first is left blank.
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
            // The span covers exactly the whitespace character, so the image takes its place
            // instead of being inserted.
            builder.setSpan(new CenterAlignImageSpan(drawable), index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return index + 1;
    }

    private static void setDrawableBeforeText(TextView textView, String text, Drawable drawable) {
        if (textView == null) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (drawable != null) {
            // The image span covers only the first space; the second stays as a gap between image
            // and text.
            builder.append("  ");
            builder.setSpan(new CenterAlignImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (text != null) {
            builder.append(text);
        }
        textView.setText(builder);
    }

    private static Drawable getDrawable(TextView textView, int drawableRes) {
        // With no drawable, setDrawableBeforeText adds no leading spaces and shows the text alone.
        if (textView == null || drawableRes == 0) {
            return null;
        }
        return ContextCompat.getDrawable(textView.getContext(), drawableRes);
    }

    private static int dpToPx(TextView textView, int dp) {
        // The cast truncates: 38 dp at density 2.75 is 104.5 and becomes 104 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                textView.getResources().getDisplayMetrics());
    }
}
