/*
 * All constructors lead into the three-argument one, which applies the clipping settings once the
 * base banner is built.
 */
package net.kd.librarybgabanner.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * 可显示左右相邻页面的轮播：自身与ViewPager都不裁剪子View，配合ViewPager的内边距露出两侧的页面
 */
public class BGABanner2 extends BGABanner {

    public BGABanner2(Context context) {
        this(context, null);
    }

    public BGABanner2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGABanner2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(false);
        // With a null pager, only the pager settings are skipped; the banner's own setting still
        // applies.
        if (getViewPager() != null) {
            getViewPager().setClipChildren(false);
            getViewPager().setClipToPadding(false);
        }
    }
}
