/*
 * Settings screen that routes each row to its destination and handles sign-out. The account,
 * cancel-account, agreement, privacy and message-setting rows open other pages. The exit row shows
 * a loading indicator and starts logout, whose result arrives later as an event. onEvent reacts to
 * a successful-logout event by clearing local user data and closing the screen.
 */
package net.vellarex.club.my.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.mixed.widget.MixedHorizontalView;
import net.kd.libraryarouter.RouteManager;
import net.kd.serviceaccount.AccountManager;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonweb.utils.WebRouteUtil;
import net.vellarex.club.my.R;

import org.greenrobot.eventbus.Subscribe;

/**
 * 设置页
 */
public class SettingActivity extends BaseActivity<CommonHolder> {

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.my_activity_setting;
    }

    @Override
    public void initEvent() {
        // Each id registered here has a matching branch in onClick; a click on a view with no
        // branch only reaches the base class.
        $(R.id.tv_account_manager).listener(this);
        $(R.id.tv_cancel).listener(this);
        $(R.id.tv_exit).listener(this);
        $(R.id.mhv_agreement).listener(this);
        $(R.id.mhv_privacy).listener(this);
        $(R.id.mhv_message_setting).listener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initLayout() {
        // The row shows the version label followed by the installed package's version name, or the
        // label alone when no name can be read.
        MixedHorizontalView mMhvAbout = f(R.id.mhv_about, MixedHorizontalView.class);
        mMhvAbout.updateRightTextView(ResUtils.getString(R.string.my_verson) + getAppVersionName(this));
    }

    @Override
    @Subscribe
    public void onEvent(IEvent data) {
        super.onEvent(data);
        // Only a successful logout event clears UserInfoManager and finishes the screen; every
        // other event is passed only to the base class.
        if (AccountManager.INSTANCE.isLogoutSuccessEvent(data)) {
            UserInfoManager.logout();
            finish();
        }
    }

    /**
     * 获得当前app的版本名称
     */
    public static String getAppVersionName(Context context) {
        // Stays "" when the package lookup throws. An exception is logged and not rethrown, so
        // callers always get a string.
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            // Flags 0 request only the basic package info, which is enough to read versionName.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            // A null or empty version name is turned into "", so callers never receive null.
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            LogUtils.e(SettingActivity.class, e);
        }
        return versionName;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_account_manager) {
            AccountManager.INSTANCE.goAccountManagerPage(this);
        } else if (v.getId() == R.id.tv_cancel) {
            AccountManager.INSTANCE.goCancelAccountPage(this);
        } else if (v.getId() == R.id.tv_exit) {
            // The loading indicator is shown before logout starts. The screen closes in onEvent
            // once the logout-success event arrives.
            $(LoadingProxy.class).show(false);
            AccountManager.INSTANCE.logout(this);
        } else if (v.getId() == R.id.mhv_agreement) {
            WebRouteUtil.goWebActivity(this, ResUtils.getString(R.string.my_agreement), "https://h.app.example/userAgreement.html", false);
        } else if (v.getId() == R.id.mhv_privacy) {
            WebRouteUtil.goWebActivity(this, ResUtils.getString(R.string.my_privacy), "https://h.app.example/privacyPolicy.html", false);
        } else if (v.getId() == R.id.mhv_message_setting) {
            RouteManager.start("/net_vellarex_my/activity/MessageSettingActivity", this);
        }
    }
}
