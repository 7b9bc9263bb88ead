package com.easefun.polyv.livecommon.module.modules.pagemenu.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.kd.appcommon.adapter.CommonPagerAdapter;
import net.kd.appcommon.holder.CommonHolder;

public class PLVPagerAdapter extends CommonPagerAdapter<Integer> {

    private Map<Integer, View> viewMap = new HashMap<>();
    private List<Integer>menuTypeList = new ArrayList<>();
    public PLVPagerAdapter() {

    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = viewMap.get(viewType);
        return new CommonHolder(v);
    }



    public void setViewMap(Map<Integer, View> viewMap, List<Integer>menuTypeList) {
        this.viewMap = viewMap;
        this.menuTypeList = menuTypeList;
    }

    @Override
    public int getItemViewType(int position) {
        return menuTypeList.get(position);
    }
}
