/*
 * Declares an activity that returns null as its root view and leaves the layout, data and event
 * hooks of BaseActivity empty.
 */
package net.vellarex.club.appworkbench.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;

public class MfWorkbenchPrincipalDetailsActivity extends BaseActivity<CommonHolder> {
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return null;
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
