/*
 * ViewPager subclass with only the code and XML constructors; paging behaves exactly as in
 * ViewPager.
 */
package com.easefun.polyv.livecommon.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 直播页面菜单使用的 ViewPager
 */
public class PLVSimpleViewPager extends ViewPager {

    public PLVSimpleViewPager(Context context) {
        super(context);
    }

    public PLVSimpleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
