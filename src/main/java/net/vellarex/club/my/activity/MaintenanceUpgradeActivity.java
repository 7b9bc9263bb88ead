/*
 * Screen that inflates the business-cooperation layout and loads no data of its own. Clicks and
 * network replies pass straight to the base class, and a "Get_Business_Cooperation" reply changes
 * nothing here.
 */
package net.vellarex.club.my.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.vellarex.club.my.R;

public class MaintenanceUpgradeActivity extends BaseActivity<CommonHolder> {

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        // Same layout resource that BusinessCooperationActivity inflates.
        return R.layout.my_activity_business_cooperation;
    }

    @Override
    public void initData() {}

    @Override
    public void initEvent() {}

    @Override
    public void onClick(View v) {
        super.onClick(v);

    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSuccess) {
        if (tag.equals("Get_Business_Cooperation")) {

        }
        return super.onBind(tag, sender, bindInfo, data, extra, isSuccess);
    }

    @Override
    public void initLayout() {}
}
