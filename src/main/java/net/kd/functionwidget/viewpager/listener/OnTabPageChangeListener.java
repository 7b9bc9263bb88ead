package net.kd.functionwidget.viewpager.listener;

import androidx.viewpager.widget.ViewPager;

import net.kd.baseview.listener.OnDestroyListener;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class OnTabPageChangeListener implements ViewPager.OnPageChangeListener, OnDestroyListener {

    public CommonNavigator navigator;

    public OnTabPageChangeListener(CommonNavigator navigator){
        this.navigator = navigator;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        if(navigator != null){
            navigator.onPageScrolled(i, v, i1);
        }
    }

    @Override
    public void onPageSelected(int i) {
        if(navigator != null){
            navigator.onPageSelected(i);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        if(navigator != null){
            navigator.onPageScrollStateChanged(i);
        }
    }

    @Override
    public void onDestroy() {
        navigator = null;
    }

    public OnTabPageChangeListener setNavigator(CommonNavigator commonNavigator) {
        navigator = commonNavigator;
        return this;
    }
}
