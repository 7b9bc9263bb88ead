/*
 * Entry screen for a chamber's notifications. initData takes the chamber key, name and logo from
 * the intent. Its three tappable rows route on with those values, either to the manager screen in
 * mode "1" or "2" or to the bulk notification screen.
 */
package net.vellarex.club.notification.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.constantdata.annotation.NoneSmartSwipe;
import net.vellarex.club.commonnotification.intent.NotificationIntent;
import net.vellarex.club.commonnotification.utils.NotificationRouteUtil;
import net.vellarex.club.notification.R;

@NoneSmartSwipe
public class WorkbenchActivity extends BaseActivity<CommonHolder> {

    /**
     * These stay null when there is no intent or the extras are missing, and they are passed to
     * the routes as they are.
     */
    private String mCKey;
    private String mChamberName;
    private String mChamberLogo;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.notification_activity_workbench;
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        $(R.id.ll_i_send).listener(this);
        $(R.id.ll_chamber_notice).listener(this);
        $(R.id.ll_go_create_notification).listener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mCKey = intent.getStringExtra(NotificationIntent.CKey);
            mChamberName = intent.getStringExtra(NotificationIntent.Name);
            mChamberLogo = intent.getStringExtra(NotificationIntent.Logo);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        final int vID = v.getId();
        if (R.id.ll_i_send == vID) {
            // The two manager entries differ only in the mode string. Both pass the logo before
            // the name.
            NotificationRouteUtil.goNotificationManagerActivity(this, "1", mCKey, mChamberLogo, mChamberName);
        } else if (R.id.ll_chamber_notice == vID) {
            NotificationRouteUtil.goNotificationManagerActivity(this, "2", mCKey, mChamberLogo, mChamberName);
        } else if (R.id.ll_go_create_notification == vID) {
            // This route takes the name before the logo, the reverse of
            // goNotificationManagerActivity, so each call must follow its own signature.
            NotificationRouteUtil.goBulkNotificationActivity(this, mCKey, mChamberName, mChamberLogo, null, true, -1);
        }
    }
}
