/*
 * A fragment pager adapter that adds nothing of its own; it only passes the hosting activity to
 * CommonFragmentPagerAdapter.
 */
package com.easefun.polyv.livecloudclass.modules.pagemenu.adapter;

import androidx.fragment.app.FragmentActivity;

import net.kd.appcommon.adapter.CommonFragmentPagerAdapter;

public class PLVLCViewPagerAdapter extends CommonFragmentPagerAdapter {

    //<editor-fold defaultstate="collapsed" desc="构造器">
    // 构造器

    public PLVLCViewPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    //</editor-fold>
}
