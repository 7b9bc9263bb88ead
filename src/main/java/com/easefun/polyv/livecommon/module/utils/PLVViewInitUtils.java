/*
 * Fills a ViewPager with a fixed array of fragments through a FragmentPagerAdapter and then
 * selects the starting page.
 */
package com.easefun.polyv.livecommon.module.utils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 页面初始化的公共方法
 */
public class PLVViewInitUtils {

    /**
     * ViewPager 按顺序装入 fragments，并停在 currentItem 页
     */
    public static void initViewPager2(FragmentManager fragmentManager, ViewPager viewPager, int currentItem, final Fragment... fragments) {
        // An off-screen limit equal to the fragment count keeps every page held once it has been
        // created.
        viewPager.setOffscreenPageLimit(fragments.length);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the selected page's fragment is resumed.
        // getItem returns the caller's own instances, so page positions follow the array order.
        viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        // Called after setAdapter so the index refers to the new pages.
        viewPager.setCurrentItem(currentItem);
    }
}
