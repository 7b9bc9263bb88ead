/*
 * Feeds a ViewPager a fixed list of banner views. With two or more views and cycling on, it
 * reports a very large page count and maps each page back onto the list by remainder, so the
 * banner seems to scroll without end. getStartItem picks a middle page whose remainder is zero, so
 * the pager opens on the first view and can scroll either way. setViewPager only attaches a
 * listener that logs page selections.
 */
package net.vellarex.club.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import net.kd.baselog.LogUtils;

/** 头部轮播的适配器 */
public class HeadBannerPageAdapter extends PagerAdapter {
    private List<View> mViews;
    public boolean mIsCycle = true;
    public int realBannerCount;
    private ViewPager mViewPager;

    public HeadBannerPageAdapter(List<View> views){
        mViews = views;
    }

    @Override
    public int getCount() {
        // With 3 views and mIsCycle true the count is 100000. With a single view, or mIsCycle
        // false, the count is exactly the list size, so one banner does not cycle.
        return mViews.size() > 1 && mIsCycle ? 100000 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Many pager positions share each View, so the view is detached from its current parent
        // first; otherwise addView would receive a view that already has a parent.
        final int realPosition = getRealPosition(position);
        View view = mViews.get(realPosition);
        ViewParent parent = view.getParent();
        if(parent != null){
            ((ViewGroup)parent).removeView(view);
        }
        view.setVisibility(View.VISIBLE);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    public void setViewPager(ViewPager mViewPager) {
        this.mViewPager = mViewPager;
        mViewPager.addOnPageChangeListener(mPageChangeListener);
    }

    private ViewPager.SimpleOnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener(){
        @Override
        public void onPageSelected(int position) {
            LogUtils.d(HeadBannerPageAdapter.this, "onPageSelected");
        }
    };

    public int getRealPosition(int position){
        // For example, page 50001 with 3 views maps to list index 0.
        return position % mViews.size();
    }
    /** 返回ViewPage开始显示的地方, 在进入后是显示item */
    public int getStartItem() {
        // Example with 3 views: 50000 % 3 = 2, so the loop stops at upDist 1 and returns 50001,
        // whose real position is 0.
        int currentItem = 50000;
        if (currentItem % mViews.size() == 0)
            return currentItem;

        // 获取currentItem之后第一个能跟item的个数整除的值
        int upDist = 0;
        while ((currentItem + upDist) % mViews.size() != 0)
            upDist++;
        return currentItem + upDist;
    }
}
