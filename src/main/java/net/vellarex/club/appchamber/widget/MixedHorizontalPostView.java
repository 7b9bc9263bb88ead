/*
 * Extends the mixed horizontal row with a method that recolours its right-hand text and gives that
 * text a 2 dp right margin; the constructors only forward to the parent.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.util.AttributeSet;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.mixed.widget.MixedHorizontalView;
import net.vellarex.club.appchamber.R;

/**
 * The right text is looked up as R.id.tv_right in the parent's holder, so the parent layout must
 * contain that id.
 */
public class MixedHorizontalPostView extends MixedHorizontalView {
    public MixedHorizontalPostView(Context context) {
        super(context);
    }

    public MixedHorizontalPostView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MixedHorizontalPostView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置右边文字的颜色，并设置右边距
     * @param intColor 颜色值
     */
    public void updataRightTextViewColor(int intColor) {
        ((CommonHolder) getHolder()
                .$(R.id.tv_right)
                .textColor(intColor))
                .marginRightPx(ResUtils.dpToPx(Integer.valueOf(2)));
    }
}
