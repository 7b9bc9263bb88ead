/*
 * Shared base for list screens. It inflates a layout with a nav bar and a list bound to the common
 * adapter, switches the holder view to state 1, and reads the InterpersonalInfo passed in the
 * intent into mItem. Subclasses choose the row view in initAdapterLayout and use mItem in their
 * own initData after calling super.
 */
package net.vellarex.club.interpersonal.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalInfo;
import net.vellarex.club.commoninterpersonal.intent.InterpersonalIntents;
import net.vellarex.club.interpersonal.R;

/**
 * 基本列表
 */
public abstract class InterpersonalBaseListActivity extends BaseActivity<CommonHolder> {

    protected NavBarView mNavBarView;
    /**
     * Null when there is no intent or the extra is absent, so subclasses must check it before use.
     */
    protected InterpersonalInfo mItem;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.interpersonal_activity_base_list;
    }

    @Override
    public void initLayout() {
        $(CommonHolderView.class).show(1);
        mNavBarView = f(R.id.nbv_bar, NavBarView.class);
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        // Runs after the adapter is attached, so subclasses only need to set the row layout.
        initAdapterLayout();
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mItem = (InterpersonalInfo) intent.getSerializableExtra(InterpersonalIntents.Item);
        }
    }

    public abstract void initAdapterLayout();
}
