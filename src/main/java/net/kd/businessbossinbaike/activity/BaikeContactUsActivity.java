/*
 * Shows a static contact screen. The activity only hands its layout resource to the base activity,
 * and its layout, event and data hooks are empty, so everything shown comes from the layout file.
 */
package net.kd.businessbossinbaike.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.businessbossinbaike.R;

/**
 * 联系我们：创建词条与词条反馈的联系方式
 */
public class BaikeContactUsActivity extends BaseActivity<CommonHolder> {

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.business_bossinbaike_activity_contact_us;
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }
}
