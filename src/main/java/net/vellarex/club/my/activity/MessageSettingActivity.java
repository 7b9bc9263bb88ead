/*
 * Mirrors in a switch whether the system allows this app's notifications, and sends a tap on the
 * switch to NotificationUtil.startNotify. The switch is refreshed in onStart, so the state is read
 * again whenever the user comes back to the screen, for example after changing the setting
 * elsewhere.
 */
package net.vellarex.club.my.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.NotificationUtil;
import net.vellarex.club.my.R;

public class MessageSettingActivity extends BaseActivity<CommonHolder> {

    private Switch switchBut;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.my_activity_message_setting;
    }

    @Override
    public void initLayout() {
        switchBut = f(R.id.switch_button, Switch.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        boolean notifyEnabled = NotificationUtil.isNotifyEnabled(this);
        // The null check keeps onStart from failing when switchBut was not found or not yet
        // assigned by initLayout.
        if (null != switchBut) {
            switchBut.setChecked(notifyEnabled);
        }
    }

    @Override
    public void initEvent() {}

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.switch_button == id) {
            NotificationUtil.startNotify(this);
        }
    }

    @Override
    public void initData() {}

}
