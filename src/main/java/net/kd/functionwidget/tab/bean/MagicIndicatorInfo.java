/*
 * Mutable settings for a tab strip's titles and indicator, read through public fields and changed
 * with chained setters that each return this. Paddings, margins and indicator sizes are given in
 * dp and kept in pixels, while text sizes and title width are kept as given. Most color arguments
 * are resource ids resolved through ResUtils.getColor. The indicator is drawn from either colors
 * or a drawable: each indicator setter clears the other source, and the three is-checks report
 * which one is active.
 */
package net.kd.functionwidget.tab.bean;

import android.graphics.Color;
import android.graphics.Typeface;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import java.util.ArrayList;
import java.util.List;

import net.kd.baseutils.utils.ResUtils;

public class MagicIndicatorInfo {
    public Typeface titleNormalTypeFace;
    public Typeface titleSelectedTypeFace;
    public int titleNormalColor = Color.WHITE;
    public int titleSelectedColor = Color.WHITE;
    public boolean noColorTransition = false;
    public int titleNormalBgRes = -1;
    public int titleSelectedBgRes = -1;
    /**
     * Text sizes are stored as given, with no dp conversion, unlike paddings and margins.
     */
    public float titleNormalTextSize = Float.valueOf("17");
    public float titleSelectedTextSize = Float.valueOf("24.2");
    /**
     * Pixel values: the dp figure passes through ResUtils.dpToPx and is truncated by the int cast
     * when each instance is built.
     */
    public int titleSelectedPaddingLeft = (int) ResUtils.dpToPx(16);
    public int titleSelectedPaddingRight = (int) ResUtils.dpToPx(16);
    public int titleSelectedPaddingTop = 0;
    public int titleSelectedPaddingBottom = 0;
    public int titlePaddingLeft = (int) ResUtils.dpToPx(16);
    public int titlePaddingRight = (int) ResUtils.dpToPx(16);
    public int titlePaddingTop = 0;
    public int titlePaddingBottom = 0;
    public int titleMarginLeft = 0;
    public int titleMarginRight = 0;
    public int titleMarginTop = 0;
    public int titleMarginBottom = 0;
    public int titleWidth = Default_Title_Width;
    @Deprecated
    public int titleViewType = Normal_Type;
    public static final int Normal_Type = 1;
    public static final int Scale_Type = 2;
    public static final int Default_Title_Width = -100;

    public int indicatorMode = Scale_Type;
    public int indicatorRadius = (int) ResUtils.dpToPx(6);
    public int indicatorWidth = (int) ResUtils.dpToPx(30);
    public int indicatorHeight = (int) ResUtils.dpToPx(3);
    @Deprecated
    public int indicatorColor = Color.WHITE;
    /**
     * 0 means no drawable; isImageIndicator needs a positive id.
     */
    public int indicatorDrawableRes = 0;
    /**
     * Left at the int default 0, which equals View.VISIBLE.
     */
    public int indicatorVisibility;
    /**
     * Null until colors are set; it is null again after setIndicatorDrawableRes, and
     * isColorIndicator tests this field.
     */
    public Integer[] indicatorColors = null;

    public MagicIndicatorInfo() {
    }

    /**
     * Arguments are color resource ids. A call with exactly three ints binds here rather than to
     * the varargs overload, which would build the same one-color array.
     */
    public MagicIndicatorInfo(int titleNormalColor, int titleSelectedColor, int indicatorColor) {
        this.titleNormalColor = ResUtils.getColor(titleNormalColor);
        this.titleSelectedColor = ResUtils.getColor(titleSelectedColor);
        indicatorColors = new Integer[]{ResUtils.getColor(indicatorColor)};
    }

    /**
     * Stores the colors as given without resolving them and sets the deprecated indicatorColor,
     * leaving indicatorColors null, so isColorIndicator is false.
     */
    public MagicIndicatorInfo(int titleNormalColor, int titleSelectedColor, int indicatorColor, int indicatorMode, int titleViewType) {
        this.titleNormalColor = titleNormalColor;
        this.titleSelectedColor = titleSelectedColor;
        this.indicatorColor = indicatorColor;
        this.indicatorMode = indicatorMode;
        this.titleViewType = titleViewType;
    }

    /**
     * Each id is resolved in order; with no varargs the array is empty, so isColorIndicator is
     * true and isGradientIndicator is false.
     */
    public MagicIndicatorInfo(int titleNormalColor, int titleSelectedColor, @ColorRes Integer... indicatorColors) {
        this.titleNormalColor = ResUtils.getColor(titleNormalColor);
        this.titleSelectedColor = ResUtils.getColor(titleSelectedColor);
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < indicatorColors.length; i++) {
            colors.add(ResUtils.getColor(indicatorColors[i]));
        }
        this.indicatorColors = colors.toArray(new Integer[]{});
    }

    public MagicIndicatorInfo setNoColorTransition(boolean noColorTransition) {
        this.noColorTransition = noColorTransition;
        return this;
    }

    public MagicIndicatorInfo setTitleTypeFace(Typeface titleNormalTypeFace, Typeface titleSelectedTypeFace) {
        this.titleNormalTypeFace = titleNormalTypeFace;
        this.titleSelectedTypeFace = titleSelectedTypeFace;
        return this;
    }

    /**
     * Arguments are dp, in the order left, top, right, bottom.
     */
    public MagicIndicatorInfo setTitlePadding(float left, float top, float right, float bottom) {
        this.titlePaddingLeft = (int) ResUtils.dpToPx(left);
        this.titlePaddingTop = (int) ResUtils.dpToPx(top);
        this.titlePaddingRight = (int) ResUtils.dpToPx(right);
        this.titlePaddingBottom = (int) ResUtils.dpToPx(bottom);
        return this;
    }

    /**
     * 设置TITLE SELECTED下的PADDING
     */
    public MagicIndicatorInfo setTitleSelectedPadding(float left, float top, float right, float bottom) {
        titleSelectedPaddingLeft = (int) ResUtils.dpToPx(left);
        titleSelectedPaddingTop = (int) ResUtils.dpToPx(top);
        titleSelectedPaddingRight = (int) ResUtils.dpToPx(right);
        titleSelectedPaddingBottom = (int) ResUtils.dpToPx(bottom);
        return this;
    }

    /**
     * Both arguments are color resource ids, not color values.
     */
    public MagicIndicatorInfo setTitleColor(int titleNormalColor, int titleSelectedColor) {
        this.titleNormalColor = ResUtils.getColor(titleNormalColor);
        this.titleSelectedColor = ResUtils.getColor(titleSelectedColor);
        return this;
    }

    public MagicIndicatorInfo setTitleBgRes(@DrawableRes int titleNormalBgRes, @DrawableRes int titleSelectedBgRes) {
        this.titleNormalBgRes = titleNormalBgRes;
        this.titleSelectedBgRes = titleSelectedBgRes;
        return this;
    }

    /**
     * Stored as given, with no dp conversion; Default_Title_Width is the initial value.
     */
    public MagicIndicatorInfo setTitleWidth(int titleWidth) {
        this.titleWidth = titleWidth;
        return this;
    }

    public MagicIndicatorInfo setTitleTextSize(float titleNormalTextSize, float titleSelectedTextSize) {
        this.titleNormalTextSize = titleNormalTextSize;
        this.titleSelectedTextSize = titleSelectedTextSize;
        return this;
    }

    public MagicIndicatorInfo setTitleMargin(float left, float top, float right, float bottom) {
        this.titleMarginLeft = (int) ResUtils.dpToPx(left);
        this.titleMarginTop = (int) ResUtils.dpToPx(top);
        this.titleMarginRight = (int) ResUtils.dpToPx(right);
        this.titleMarginBottom = (int) ResUtils.dpToPx(bottom);
        return this;
    }

    public MagicIndicatorInfo setTitle(int titleNormalColor, int titleSelectedColor, float titleNormalTextSize, float titleSelectedTextSize) {
        this.titleNormalColor = ResUtils.getColor(titleNormalColor);
        this.titleSelectedColor = ResUtils.getColor(titleSelectedColor);
        this.titleNormalTextSize = titleNormalTextSize;
        this.titleSelectedTextSize = titleSelectedTextSize;
        return this;
    }

    public MagicIndicatorInfo setIndicatorMode(int indicatorMode) {
        this.indicatorMode = indicatorMode;
        return this;
    }

    /**
     * Takes whole dp values and converts each one to pixels.
     */
    public MagicIndicatorInfo setIndicatorSize(int indicatorRadius, int indicatorWidth, int indicatorHeight) {
        this.indicatorRadius = (int) ResUtils.dpToPx(indicatorRadius);
        this.indicatorWidth = (int) ResUtils.dpToPx(indicatorWidth);
        this.indicatorHeight = (int) ResUtils.dpToPx(indicatorHeight);
        return this;
    }

    /**
     * Zeroing indicatorDrawableRes keeps isImageIndicator false. One id gives a solid color; two
     * or more make isGradientIndicator true.
     */
    public MagicIndicatorInfo setIndicatorColors(@ColorRes Integer... indicatorColors) {
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < indicatorColors.length; i++) {
            colors.add(ResUtils.getColor(indicatorColors[i]));
        }
        this.indicatorColors = colors.toArray(new Integer[]{});
        indicatorDrawableRes = 0;
        return this;
    }

    /**
     * Does the work of setIndicatorMode, setIndicatorSize and setIndicatorColors in one call.
     */
    public MagicIndicatorInfo setIndicator(int indicatorMode, int indicatorRadius, int indicatorWidth, int indicatorHeight, Integer... indicatorColors) {
        this.indicatorMode = indicatorMode;
        this.indicatorRadius = (int) ResUtils.dpToPx(indicatorRadius);
        this.indicatorWidth = (int) ResUtils.dpToPx(indicatorWidth);
        this.indicatorHeight = (int) ResUtils.dpToPx(indicatorHeight);
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < indicatorColors.length; i++) {
            colors.add(ResUtils.getColor(indicatorColors[i]));
        }
        this.indicatorColors = colors.toArray(new Integer[]{});
        indicatorDrawableRes = 0;
        return this;
    }

    /**
     * Clearing indicatorColors makes isColorIndicator and isGradientIndicator false.
     */
    public MagicIndicatorInfo setIndicatorDrawableRes(@DrawableRes int indicatorDrawableRes) {
        this.indicatorColors = null;
        this.indicatorDrawableRes = indicatorDrawableRes;
        return this;
    }

    public MagicIndicatorInfo setIndicatorVisibility(int indicatorVisibility) {
        this.indicatorVisibility = indicatorVisibility;
        return this;
    }

    /**
     * With the defaults (null colors and drawable 0), this check and the two below are all false.
     */
    public boolean isColorIndicator() {
        return indicatorColors != null;
    }

    public boolean isGradientIndicator() {
        return indicatorColors != null && indicatorColors.length > 1;
    }

    public boolean isImageIndicator() {
        // Only a positive id counts; the default 0 means no image.
        return indicatorDrawableRes > 0;
    }
}
