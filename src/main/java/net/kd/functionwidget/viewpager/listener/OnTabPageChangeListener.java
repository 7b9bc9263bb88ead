/*
 * Forwards every ViewPager page-change callback (scroll offset, selection, scroll state) to a
 * CommonNavigator so a tab indicator follows the pager. The navigator can be replaced with
 * setNavigator and is released in onDestroy. Each callback checks for null, so events that arrive
 * after destroy, or before a navigator is set, are ignored.
 */
package net.kd.functionwidget.viewpager.listener;

import androidx.viewpager.widget.ViewPager;

import net.kd.baseview.listener.OnDestroyListener;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class OnTabPageChangeListener implements ViewPager.OnPageChangeListener, OnDestroyListener {

    /**
     * Null after onDestroy or when constructed with null, in which case all three callbacks do
     * nothing.
     */
    public CommonNavigator navigator;

    public OnTabPageChangeListener(CommonNavigator navigator){
        this.navigator = navigator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if(navigator != null){
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if(navigator != null){
            navigator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if(navigator != null){
            navigator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onDestroy() {
        navigator = null;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public OnTabPageChangeListener setNavigator(CommonNavigator commonNavigator) {
        navigator = commonNavigator;
        return this;
    }
}
