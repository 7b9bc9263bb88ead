/*
 * Hosts the chamber entry details screen. The activity supplies a layout that holds a container,
 * and when data initialization runs it places a details fragment in that container. The launching
 * intent's extras are passed unchanged to the fragment as its arguments.
 */
package net.kd.businessbossinbaike.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.FragmentUtils;
import net.kd.businessbossinbaike.R;
import net.kd.businessbossinbaike.fragment.BaikeChamberEntryDetailsFragment;
import net.kd.constantdata.annotation.NoneSmartSwipe;

/**
 * 分目录（商会、协会、企业）词条详情，跳转参数原样交给详情 Fragment
 */
@NoneSmartSwipe
public class BaikeChamberEntryDetailsActivity extends BaseActivity<CommonHolder> {

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.business_bossinbaike_activity_chamber_entry_details;
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        BaikeChamberEntryDetailsFragment fragment = new BaikeChamberEntryDetailsFragment();
        // If the intent carries no extras, getExtras returns null and the fragment starts with no
        // arguments.
        fragment.setArguments(getIntent().getExtras());
        // The layout returned by initRootView must contain R.id.fl_root, or there is nowhere to
        // add the fragment.
        FragmentUtils.add(this, R.id.fl_root, fragment, "BaikeChamberEntryDetailsFragment");
    }
}
