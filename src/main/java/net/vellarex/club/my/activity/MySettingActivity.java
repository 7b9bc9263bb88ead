/*
 * Runs the settings screen: it fills in the app version and the current cache size, opens the
 * privacy and feedback screens, and guards cache clearing and logout behind confirm dialogs. Each
 * dialog's right button carries out the action through one of the two listener fields. After a
 * confirmed logout the screen finishes right away, and it also finishes when a logout-success
 * event arrives over the event bus.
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
import net.kd.functionwidget.mixed.widget.MixedHorizontalView;
import net.kd.serviceaccount.AccountManager;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.CacheUtils;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.my.R;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的设置页面
 */
public class MySettingActivity extends BaseActivity<CommonHolder> {
    /**
     * 用户退出登录回调
     */
    private final CustomBaseDialogListener mCustomDeleteDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object viewTag) {
            //用户点击取消
        }

        // Confirming logout shows the loading overlay, starts AccountManager's logout and closes
        // this screen straight away, without waiting for the logout result.
        @Override
        public void onRight(Object viewTag) {
            //用户点击确认退出
            MySettingActivity.this.$(LoadingProxy.class).show(false);
            //退出登录
            AccountManager.INSTANCE.logout(this);
            //finish
            finish();
        }
    };
    /**
     * ClearCacheDialog
     */
    private final CustomBaseDialogListener mClearCacheDialogListener = new CustomBaseDialogListener() {

        @Override
        public void onLeft(Object viewTag) {

        }

        // Clears all cache and then recomputes the size, so the row shows the value after
        // clearing; if computing or displaying the size throws, the error is logged and the old
        // text stays.
        @Override
        public void onRight(Object viewTag) {
            //清除缓存
            CacheUtils.clearAllCache(MySettingActivity.this);
            //刷新数据
            try {
                MySettingActivity.this.f(R.id.mhv_clear_cache, MixedHorizontalView.class)
                        .updateRightTextView(CacheUtils.getTotalCacheSize(MySettingActivity.this));
            } catch (Exception e) {
                LogUtils.e(this, e.getMessage());
            }
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.my_activity_setting_v2;
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        //隐私设置
        $(R.id.mhv_privacy).listener(this);
        //用户反馈
        $(R.id.mhv_feedback).listener(this);
        //清除缓存
        $(R.id.mhv_clear_cache).listener(this);
        //退出登录按钮
        $(R.id.tv_exit_login).listener(this);
    }

    /**
     * The version row shows "v" followed by getAppVersionName, which is just "v" when no version
     * name is available. A failure to compute the cache size is logged and leaves that row's text
     * unchanged.
     */
    @Override
    public void initData() {
        //App版本号
        f(R.id.mhv_version, MixedHorizontalView.class)
                .updateRightTextView("v" + MySettingActivity.getAppVersionName(this));
        //计算缓存
        try {
            f(R.id.mhv_clear_cache, MixedHorizontalView.class)
                    .updateRightTextView(CacheUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            LogUtils.e(this, e.getMessage());
        }
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Closes the screen on a logout-success event, which covers a logout started elsewhere as
        // well as the one confirmed here.
        if (AccountManager.INSTANCE.isLogoutSuccessEvent(event)) {
            //finish
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (R.id.mhv_privacy == id) {
            //用户隐私设置
            UserRouteUtils.goUserPrivacySettingActivity(this);
        } else if (R.id.mhv_feedback == id) {
            //用户反馈页面
            MyRouteUtils.goMyFeedbackActivity(this);
        } else if (R.id.tv_exit_login == id) {
            //退出登录
            DialogUtils.show(this,
                    R.string.common_exit_login_tips, mCustomDeleteDialogListener, null, R.string.cancel, R.string.common_confirm);
        } else if (R.id.mhv_clear_cache == id) {
            //清除缓存
            DialogUtils.show(this,
                    R.string.common_tips, R.string.common_clear_cache_tips, mClearCacheDialogListener, null, R.string.cancel, R.string.common_confirm);
        }
    }

    /**
     * 获取app版本名称
     *
     * @param context Context
     * @return String
     */
    public static String getAppVersionName(Context context) {
        // Returns an empty string when the package lookup throws, since the assignment is never
        // reached, and also when the reported versionName is null or empty.
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() == 0) {
                return "";
            }
        } catch (Exception e) {
            LogUtils.e(MySettingActivity.class, e);
        }
        return versionName;
    }
}
