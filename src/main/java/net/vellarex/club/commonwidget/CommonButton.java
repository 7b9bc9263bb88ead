/*
 * Button with three fixed looks, each pairing a background selector with a text ColorStateList.
 * The look is chosen from the cb_style and cb_isShort XML attributes or later by setStyle and
 * setIsShort. The constructor also sets a fixed text size, centred single-line text and end
 * ellipsis. When the height is WRAP_CONTENT, measurement forces a fixed height.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

import net.kd.baseutils.utils.ResUtils;

public class CommonButton extends AppCompatButton {
    private Style mStyle;
    private boolean mIsShort;

    public CommonButton(Context context) {
        this(context, null);
    }

    public CommonButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CommonButton);
        // Mapping: 3 gives White_Black, 2 gives White_Theme, and anything else, including the
        // default 1, gives Normal_Style.
        int style = ta.getInt(R.styleable.CommonButton_cb_style, 1);
        boolean isShort = ta.getBoolean(R.styleable.CommonButton_cb_isShort, false);
        // Values are copied into locals before the TypedArray is recycled, as recycle requires.
        ta.recycle();

        Style s;
        if (style == 3) {
            s = Style.White_Black;
        } else if (style == 2) {
            s = Style.White_Theme;
        } else {
            s = Style.Normal_Style;
        }
        mStyle = s;
        mIsShort = isShort;
        setStyle(s, isShort);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.dimenToPx(R.dimen.text_3));
        setGravity(Gravity.CENTER);
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Only WRAP_CONTENT heights are overridden, always with cb_long_height, even for short
        // buttons. Explicit or match-parent heights keep super's measurement, and missing layout
        // params skip the override.
        if (getLayoutParams() != null
                && getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(getMeasuredWidth(),
                    (int) ResUtils.dimenToPx(R.dimen.cb_long_height));
        }
    }

    /**
     * Keeps the current style and changes only the short/long background.
     */
    public CommonButton setIsShort(boolean isShort) {
        return setStyle(mStyle, isShort);
    }

    public CommonButton setStyle(Style style) {
        return setStyle(style, mIsShort);
    }

    /**
     * Both values are stored so the one-argument setters can reuse whichever one they don't
     * change.
     */
    public CommonButton setStyle(Style style, boolean isShort) {
        mStyle = style;
        mIsShort = isShort;
        switch (style) {
            //正常式
            case Normal_Style:
                setBackgroundResource(isShort ? R.drawable.selector_common_button_normal_short_bg
                        : R.drawable.selector_common_button_normal_long_bg);
                setTextColor(new ColorStateList(Normal_Style_Text_Color_Status, Normal_Style_Text_Color));
                break;
            //白底品牌色按钮
            case White_Theme:
                setBackgroundResource(isShort ? R.drawable.selector_common_button_white_theme_short_bg
                        : R.drawable.selector_common_button_white_theme_long_bg);
                setTextColor(new ColorStateList(White_Theme_Text_Color_Status, White_Theme_Text_Color));
                break;
            //白底黑字按钮
            case White_Black:
                // White_Black has a single background, so isShort has no visible effect for this
                // style.
                setBackgroundResource(R.drawable.selector_common_button_white_black_bg);
                setTextColor(new ColorStateList(White_Black_Text_Color_Status, White_Black_Text_Color));
                break;

        }
        return this;
    }

    public enum Style {
        Normal_Style,           // 正常式
        White_Theme,         //白底品牌色按钮
        White_Black      //白底黑字按钮
    }

    /**
     * ColorStateList uses the first entry whose states match, so the disabled entry must come
     * before the empty catch-all entry. Otherwise disabled buttons would get the normal color.
     */
    private static final int[][] Normal_Style_Text_Color_Status = new int[][]{
            new int[]{-android.R.attr.state_enabled},
            new int[]{}
    };
    /**
     * These colors are resolved once, when the class is initialized, not for each button.
     */
    private static final int[] Normal_Style_Text_Color = new int[]{
            ResUtils.getColor(R.color.status_disable_text_1),
            ResUtils.getColor(R.color.text),
    };

    private static final int[][] White_Theme_Text_Color_Status = new int[][]{
            new int[]{-android.R.attr.state_enabled},
            new int[]{}
    };
    private static final int[] White_Theme_Text_Color = new int[]{
            ResUtils.getColor(R.color.status_disable_text_2),
            ResUtils.getColor(R.color.theme_main),
    };
    private static final int[][] White_Black_Text_Color_Status = new int[][]{
            new int[]{-android.R.attr.state_enabled},
            new int[]{}
    };
    private static final int[] White_Black_Text_Color = new int[]{
            ResUtils.getColor(R.color.status_disable_text_3),
            ResUtils.getColor(R.color.text_2),
    };

}
