/*
 * Draws one dot per real page and highlights the dot for the ViewPager's current item modulo that
 * count, so a looping adapter with many more items than real pages still maps onto the dots.
 * setViewPager rebuilds every dot, moves the shared page listener from any earlier pager to the
 * new one and paints the first selection; each later page change repaints all dots.
 */
package net.kd.functionapp.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import net.kd.baseutils.utils.ResUtils;

/**
 * 圆点指示器：绑定可循环的ViewPager，按指定的数量显示圆点，当前页(对数量取余)的圆点高亮
 */
public class DotsIndicator2 extends LinearLayout {
    /**
     * Unselected dots are black at 0x33 alpha, about 20% opaque.
     */
    private static final int Dot_Color = 0x33000000;
    private static final int Selected_Dot_Color = Color.WHITE;
    private int mCount;
    private ViewPager mViewPager;
    /**
     * One listener instance is kept so it can be removed from the old pager when rebinding.
     */
    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateSelected(position);
        }
    };

    public DotsIndicator2(Context context) {
        this(context, null);
    }

    public DotsIndicator2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotsIndicator2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * @param count 圆点数量(实际的页数)
     */
    public void setViewPager(ViewPager viewPager, int count) {
        if (mViewPager != null) {
            // Detaching first stops the old pager from driving these dots after rebinding.
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mViewPager = viewPager;
        mCount = count;
        removeAllViews();
        // Each dot is 6 dp square with 3 dp on either side, so 12 dp per dot.
        int size = (int) ResUtils.dpToPx(6);
        int margin = (int) ResUtils.dpToPx(3);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = margin;
            params.rightMargin = margin;
            addView(dot, params);
        }
        // With a null pager the dots are added but given no background, so nothing is painted.
        if (viewPager == null) {
            return;
        }
        viewPager.addOnPageChangeListener(mPageChangeListener);
        updateSelected(viewPager.getCurrentItem());
    }

    private void updateSelected(int position) {
        // Guards the modulo below, which would divide by zero for a count of 0.
        if (mCount <= 0) {
            return;
        }
        // With 3 real pages, item 7 selects dot 1.
        int selected = position % mCount;
        for (int i = 0; i < getChildCount(); i++) {
            // Each dot gets its own new drawable on every change, so dots never share drawable
            // state.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == selected ? Selected_Dot_Color : Dot_Color);
            getChildAt(i).setBackground(drawable);
        }
    }
}
