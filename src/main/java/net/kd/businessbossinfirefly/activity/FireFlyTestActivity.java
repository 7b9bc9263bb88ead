/*
 * Activity that inflates the test layout and leaves its layout, data and event hooks empty.
 */
package net.kd.businessbossinfirefly.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.businessbossinfirefly.R;
import net.kd.businessbossinfirefly.bean.FireFlyRecommendDataItemsInfo;

public class FireFlyTestActivity extends BaseActivity<CommonHolder> {
    List<FireFlyRecommendDataItemsInfo> mData = new ArrayList<>();


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.business_bossinfirefly_activity_test;
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }
}
