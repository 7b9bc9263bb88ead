/*
 * Gives a compact, centered button a fixed look: at least 72dp wide, 8dp horizontal padding and a
 * text size taken from a dimension. It also chooses one of three background and text-color pairs.
 * The XML attribute clb_style selects the pair at construction, and setStyle can switch it later.
 * Each pair's text color comes from a ColorStateList with one color for the disabled state and one
 * for everything else.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

import net.kd.baseutils.utils.ResUtils;

public class CommonLittleButton extends AppCompatButton {
    /**
     * All static values are computed once, when the class first loads, so ResUtils must already be
     * able to resolve resources by then.
     */
    private static final int Horizontal_Padding = (int) ResUtils.dpToPx(8);
    /**
     * The disabled state (the negated state_enabled) is listed first, and the empty array matches
     * any state. Order matters because a ColorStateList uses the first entry that matches.
     */
    private static final int[][] Normal_Style_Text_Color_Status = new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{}};
    private static final int[] Normal_Style_Text_Color = new int[]{ResUtils.getColor(R.color.status_disable_text_1), ResUtils.getColor(R.color.text)};
    private static final int[][] White_Theme_Text_Color_Status = new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{}};
    private static final int[] White_Theme_Text_Color = new int[]{ResUtils.getColor(R.color.status_disable_text_2), ResUtils.getColor(R.color.theme_main)};
    private static final int[][] White_Black_Text_Color_Status = new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{}};
    private static final int[] White_Black_Text_Color = new int[]{ResUtils.getColor(R.color.status_disable_text_3), ResUtils.getColor(R.color.text_2)};

    public CommonLittleButton(Context context) {
        this(context, null);
    }

    public CommonLittleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonLittleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CommonLittleButton);
        // The default is 1. The mapping gives 3 to White_Black, 2 to White_Theme, and any other
        // value, 1 included, to Normal_Style.
        int style = ta.getInt(R.styleable.CommonLittleButton_clb_style, 1);
        setStyle(style == 3 ? Style.White_Black : style == 2 ? Style.White_Theme : Style.Normal_Style);


        // The size is given in pixels because dimenToPx has already converted the dimension.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.dimenToPx(R.dimen.text_4));
        setGravity(Gravity.CENTER);
        setMinWidth((int) ResUtils.dpToPx(72));
        // Padding is set after setStyle because setBackgroundResource may apply the drawable's own
        // padding. A later setStyle call can therefore change it again.
        setPadding(Horizontal_Padding, 0, Horizontal_Padding, 0);
    }

    public static enum Style {
        Normal_Style,
        White_Theme,
        White_Black,
    }

    /**
     * Passing null makes the switch throw NullPointerException. Each case replaces both the
     * background selector and the text colors.
     */
    public CommonLittleButton setStyle(Style style) {
        switch (style) {
            case Normal_Style:
                setBackgroundResource(R.drawable.selector_common_little_button_normal_bg);
                setTextColor(new ColorStateList(Normal_Style_Text_Color_Status, Normal_Style_Text_Color));
                break;
            case White_Theme:
                setBackgroundResource(R.drawable.selector_common_little_button_white_theme_bg);
                setTextColor(new ColorStateList(White_Theme_Text_Color_Status, White_Theme_Text_Color));
                break;
            case White_Black:
                setBackgroundResource(R.drawable.selector_common_little_button_white_black_bg);
                setTextColor(new ColorStateList(White_Black_Text_Color_Status, White_Black_Text_Color));
                break;
        }
        return this;
    }
}
