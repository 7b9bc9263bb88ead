/*
 * A small red TextView badge that starts hidden and shows a count when given a positive number.
 * Highlight mode instead shrinks it to an 8dp dot. The string overload parses its input, then
 * either switches to the dot or hands the number to the int overload.
 */
package net.kd.functionwidget.badge.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.kd.baseutils.utils.ResUtils;

/**
 * 角标：数量大于0时显示数量(超过99显示99+)，否则隐藏；高亮模式只显示一个红点
 */
public class BadgeView extends AppCompatTextView {
    /**
     * Counts above this show as "99+". For example, 150 becomes "99+" while 99 stays "99".
     */
    private static final int Max_Count = 99;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        setIncludeFontPadding(false);
        // A background from XML attributes is kept. Only when none is set is a red shape with 8dp
        // corners created, which rounds the ends of a 16dp-high badge.
        if (getBackground() == null) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.RED);
            bg.setCornerRadius(ResUtils.dpToPx(8));
            setBackground(bg);
        }
        int padding = (int) ResUtils.dpToPx(4);
        setPadding(padding, 0, padding, 0);
        setMinWidth((int) ResUtils.dpToPx(16));
        setMinHeight((int) ResUtils.dpToPx(16));
        // Hidden until a positive count or highlight mode is applied.
        setVisibility(GONE);
    }

    /**
     * 显示数量，小于等于0时隐藏
     */
    public BadgeView setBadgeCount(int count) {
        // Zero and negative counts only hide the view; the previous text is left in place.
        if (count <= 0) {
            setVisibility(GONE);
            return this;
        }
        setVisibility(VISIBLE);
        setText(count > Max_Count ? Max_Count + "+" : String.valueOf(count));
        return this;
    }

    /**
     * 显示数量(数字字符串)，不是数字时视为0
     *
     * @param hideWhenEmpty 数量为0时是否隐藏，否则显示为红点
     */
    public BadgeView setBadgeCount(String count, boolean hideWhenEmpty) {
        int number;
        try {
            // Null, blank or non-numeric input such as "abc" counts as 0, and surrounding spaces
            // are trimmed, so " 5 " gives 5.
            number = count == null ? 0 : Integer.parseInt(count.trim());
        } catch (NumberFormatException e) {
            number = 0;
        }
        // With hideWhenEmpty false, a count of 0 shows the dot instead of hiding. Otherwise the
        // int overload hides the badge.
        if (number <= 0 && !hideWhenEmpty) {
            return setHighLightMode();
        }
        return setBadgeCount(number);
    }

    /**
     * 只显示一个小红点
     */
    public BadgeView setHighLightMode() {
        setText("");
        int size = (int) ResUtils.dpToPx(8);
        setMinWidth(size);
        setMinHeight(size);
        // Fixed 8dp width and height plus zero padding turn the view into a dot. The count methods
        // change only text and visibility, so they leave this size in place.
        setWidth(size);
        setHeight(size);
        setPadding(0, 0, 0, 0);
        setVisibility(VISIBLE);
        return this;
    }
}
