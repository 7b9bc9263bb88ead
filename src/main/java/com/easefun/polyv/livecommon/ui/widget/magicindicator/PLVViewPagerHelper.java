/*
 * Links a ViewPager to a PLVMagicIndicator by passing on only the selected page index; scroll
 * offsets are not forwarded.
 */
package com.easefun.polyv.livecommon.ui.widget.magicindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * 把指示器和 ViewPager 绑定：翻页时指示器跟着选中
 */
public class PLVViewPagerHelper {

    public static void bind(final PLVMagicIndicator magicIndicator, ViewPager viewPager) {
        // Each call adds one more listener to the pager.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }
        });
    }
}
