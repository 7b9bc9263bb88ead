/*
 * Static factory methods that each build a new Android text span. Colors and drawables pass
 * through ResUtils, and dp values are converted to pixels and truncated to int. Optional trailing
 * boolean varargs switch image spans to the vertically centred CommonSpan variant; only the first
 * flag is read. The class is marked deprecated.
 */
package net.kd.appcommon.utils;

import android.graphics.Bitmap;
import android.graphics.MaskFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.IconMarginSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import net.kd.appcommon.bean.CommonSpan;
import net.kd.appcommon.listener.SimpleClickableSpan;
import net.kd.baseutils.manager.ApplicationManager;
import net.kd.baseutils.utils.ResUtils;

/*
 * setSpan(ds,'提前','到'.length,''提前'长度+'到'.length位置','',Spanned.SPAN_INCLUSIVE_INCLUSIVE)
 * Spanned.SPAN_INCLUSIVE_INCLUSIVE 开始和结束是包含的
 * Spanned.SPAN_INCLUSIVE_EXCLUSIVE 开始包含结束不包含
 * Spanned.SPAN_EXCLUSIVE_INCLUSIVE 开始不包含结束包含
 * Spanned.SPAN_EXCLUSIVE_EXCLUSIVE 开始和结束都不包含
 */


@SuppressWarnings("All")

/**
 * DEPRECATION: 废弃使用
 */
@Deprecated
public class SpanFactory {

    //-----------------------------------------
    //		Color色值
    //-----------------------------------------

    /**
     * 文字颜色
     */
    public static ForegroundColorSpan fore(int color) {
        // The argument passes through ResUtils.getColor before reaching the span; back and quote
        // do the same.
        return new ForegroundColorSpan(ResUtils.getColor(color));
    }

    /**
     * 背景颜色
     */
    public static BackgroundColorSpan back(int color) {
        return new BackgroundColorSpan(ResUtils.getColor(color));
    }

    //-----------------------------------------
    //		点击
    //-----------------------------------------

    /**
     * 点击事件,这里的id是指定span的颜色
     */
    public static ClickableSpan click(View.OnClickListener e, int... color) {
        // Delegates with a null extra object, so clicks carry no attached data.
        return click(e, null, color);
    }

    /**
     * 点击事件,这里的id是指定span的颜色
     */
    public static ClickableSpan click(View.OnClickListener e, Object obj, int... color) {
        // The color varargs reach SimpleClickableSpan unchanged and may be empty.
        return new SimpleClickableSpan(e, obj, color);
    }

    /**
     * 可以是url字符串也可以是Parcel
     */
    public static URLSpan url(Object obj) {
        // Any other type, including null, yields null, so check the result before setting it on
        // text.
        if (obj instanceof String) {
            return new URLSpan((String) obj);
        } else if (obj instanceof Parcel) {
            return new URLSpan((Parcel) obj);
        }
        return null;
    }

    //-----------------------------------------
    //		Size大小
    //-----------------------------------------

    /**
     * 绝对值
     */
    public static AbsoluteSizeSpan absSize(int size, boolean... dips) {
        // With no flag the size is in pixels; absSize(14, true) makes 14 device-independent
        // pixels. Flags after the first are ignored.
        if (dips.length == 0) {
            return new AbsoluteSizeSpan(size);
        } else {
            return new AbsoluteSizeSpan(size, dips[0]);
        }
    }

    /**
     * 比例
     */
    public static RelativeSizeSpan relSize(float proportion) {
        // The proportion scales the current text size, so 1.5f draws text at 150 percent.
        return new RelativeSizeSpan(proportion);
    }

    //-----------------------------------------
    //		Quote引用
    //-----------------------------------------

    public static QuoteSpan quote(int color) {
        return new QuoteSpan(ResUtils.getColor(color));
    }

    /**
     * 遮罩滤镜效果
     */
    public static MaskFilterSpan mask(MaskFilter maskFilter) {
        return new MaskFilterSpan(maskFilter);
    }

    //-----------------------------------------
    //		Leading缩进
    //-----------------------------------------

    /**
     * 缩进.如果px一个值，则是所有行缩进，两个px则是首行缩进与其余行缩进
     */
    public static LeadingMarginSpan.Standard leadPx(int... px) {
        // leadPx(40) indents every line by 40 px, and leadPx(40, 0) indents only the first line.
        // Zero or more than two values fall back to no indent.
        if (px.length == 1) {
            return new LeadingMarginSpan.Standard(px[0]);
        } else if (px.length == 2) {
            return new LeadingMarginSpan.Standard(px[0], px[1]);
        }
        return new LeadingMarginSpan.Standard(0);
    }

    /**
     * 缩进.如果dp一个值，则是所有行缩进，两个dp则是首行缩进与其余行缩进
     */
    public static LeadingMarginSpan.Standard leadDp(int... dp) {
        if (dp.length == 1) {
            // The converted value is truncated by the int cast, so a result of 20.9 px becomes 20.
            return new LeadingMarginSpan.Standard((int) ResUtils.dpToPx(dp[0]));
        } else if (dp.length == 2) {
            return new LeadingMarginSpan.Standard((int) ResUtils.dpToPx(dp[0]), (int) ResUtils.dpToPx(dp[1]));
        }
        return new LeadingMarginSpan.Standard(0);
    }

    //-----------------------------------------
    //		Style样式
    //-----------------------------------------

    //Style:Typeface.BOLD(加粗）Typeface.NORMAL（正常）Typeface.ITALIC（斜体）Typeface.BOLD_ITALIC（斜体加粗）
    //如果需要正常的字体可能需要先取消粗体再设置
    public static StyleSpan style(int style) {
        // Pass a Typeface style constant; for example, Typeface.BOLD_ITALIC combines both.
        return new StyleSpan(style);
    }

    /**
     * 垂直居中文字
     */
    public static CommonSpan.VerticalAlignTextSpan verticalAlign() {
        return new CommonSpan.VerticalAlignTextSpan();
    }

    /**
     * 删除线
     */
    public static StrikethroughSpan strike() {
        return new StrikethroughSpan();
    }

    /**
     * 下划线
     */
    public static UnderlineSpan underline() {
        return new UnderlineSpan();
    }

    /**
     * 上标
     */
    public static SuperscriptSpan superscript() {
        return new SuperscriptSpan();
    }

    /**
     * 下标
     */
    public static SubscriptSpan subscript() {
        return new SubscriptSpan();
    }

    //-----------------------------------------
    //		Image图片
    //-----------------------------------------

    /**
     * 内部有默认执行bounds操作
     */
    @Deprecated
    public static ImageSpan image(Bitmap bitmap) {
        // Java picks fixed-arity overloads before varargs ones, so image(bitmap) with no flag
        // reaches this method rather than the one below; image(Uri) resolves the same way.
        return new ImageSpan(ApplicationManager.getApplication(), bitmap);
    }

    /**
     * 内部有默认执行bounds操作
     *
     * @param verticalClign 是否垂直居中
     */
    public static ImageSpan image(Bitmap bitmap, boolean... verticalClign) {
        // An empty flag list or false as the first flag gives a plain ImageSpan.
        if (verticalClign.length > 0 && verticalClign[0]) {
            return new CommonSpan.VerticalAlignImageSpan(ApplicationManager.getApplication(), bitmap);
        }
        return new ImageSpan(ApplicationManager.getApplication(), bitmap);
    }

    @Deprecated
    public static ImageSpan image(Drawable drawable) {
        return new ImageSpan(drawable);
    }

    /**
     * 内部会设置bounds
     *
     * @param left          左
     * @param top           顶
     * @param right         右
     * @param bottom        底
     * @param verticalClign 是否垂直居中
     */
    public static ImageSpan image(Drawable drawable, int left, int top, int right, int bottom, boolean... verticalClign) {
        // setBounds changes the caller's drawable itself, so sharing one drawable between spans
        // shares its bounds.
        drawable.setBounds(left, top, right, bottom);
        if (verticalClign.length > 0 && verticalClign[0]) {
            return new CommonSpan.VerticalAlignImageSpan(drawable);
        }
        return new ImageSpan(drawable);
    }

    /**
     * 内部会执行bounds操作
     */
    @Deprecated
    public static ImageSpan image(int drawable) {
        // image(resId) with no flag resolves here rather than to the varargs overload, by the same
        // fixed-arity rule.
        Drawable dra = ResUtils.getDrawable(drawable);
        // Bounds use the drawable's intrinsic size; a drawable with no intrinsic size reports -1,
        // which gives empty bounds.
        dra.setBounds(0, 0, dra.getIntrinsicWidth(), dra.getIntrinsicHeight());
        return new ImageSpan(dra);
    }

    /**
     * 内部会执行bounds操作
     *
     * @param verticalAlign 是否垂直居中
     */
    public static ImageSpan image(int drawable, boolean... verticalAlign) {
        Drawable dra = ResUtils.getDrawable(drawable);
        dra.setBounds(0, 0, dra.getIntrinsicWidth(), dra.getIntrinsicHeight());
        if (verticalAlign.length > 0 && verticalAlign[0]) {
            return new CommonSpan.VerticalAlignImageSpan(dra);
        }
        return new ImageSpan(dra);
    }

    /**
     * 内部会设置bounds
     *
     * @param left          左
     * @param top           顶
     * @param right         右
     * @param bottom        底
     * @param verticalAlign 是否垂直居中
     */
    public static ImageSpan image(int drawable, int left, int top, int right, int bottom, boolean... verticalAlign) {
        // Explicit bounds override the intrinsic size, for example (0, 0, 48, 48) for a 48 px
        // square.
        Drawable dra = ResUtils.getDrawable(drawable);
        dra.setBounds(left, top, right, bottom);
        if (verticalAlign.length > 0 && verticalAlign[0]) {
            return new CommonSpan.VerticalAlignImageSpan(dra);
        }
        return new ImageSpan(dra);
    }

    @Deprecated
    public static ImageSpan image(Uri uri) {
        return new ImageSpan(ApplicationManager.getApplication(), uri);
    }

    /**
     * @param verticalClign 是否垂直居中
     */
    public static ImageSpan image(Uri uri, boolean... verticalClign) {
        if (verticalClign.length > 0 && verticalClign[0]) {
            // The URI is loaded through the application context, as in the plain branch below.
            return new CommonSpan.VerticalAlignImageSpan(ApplicationManager.getApplication(), uri);
        }
        return new ImageSpan(ApplicationManager.getApplication(), uri);
    }

    //用于列表左侧圆形或方形图（和文字差别不会太大）
    //IconMarginSpan
    //单行

    public static IconMarginSpan imageMarginPx(Bitmap bitmap, int px) {
        // px is the padding, in pixels, between the icon and the text beside it.
        return new IconMarginSpan(bitmap, px);
    }

    public static IconMarginSpan imageMarginDp(Bitmap bitmap, int dp) {
        // Same as imageMarginPx after converting dp, with the fraction dropped by the int cast.
        return new IconMarginSpan(bitmap, (int) ResUtils.dpToPx(dp));
    }

}
