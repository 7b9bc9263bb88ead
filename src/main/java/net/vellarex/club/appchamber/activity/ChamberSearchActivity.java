/*
 * Screen that inflates the chamber search layout; its layout, event and data hooks are empty, so
 * it sets up no views, listeners or data of its own.
 */
package net.vellarex.club.appchamber.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.appchamber.R;

public class ChamberSearchActivity extends BaseActivity<CommonHolder> {
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.chamber_activity_search;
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
