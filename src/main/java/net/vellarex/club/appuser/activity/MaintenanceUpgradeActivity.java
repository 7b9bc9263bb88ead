/*
 * Shows a static screen from user_activity_maintenance_upgrade; it reads no intent data and
 * registers no events, so all it displays comes from that layout.
 */
package net.vellarex.club.appuser.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.appuser.R;

public class MaintenanceUpgradeActivity extends BaseActivity<CommonHolder> {
    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.user_activity_maintenance_upgrade;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }
}
