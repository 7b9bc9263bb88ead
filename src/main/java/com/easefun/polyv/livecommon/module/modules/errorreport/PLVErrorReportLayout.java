/*
 * Builds a diagnostic report screen that gathers the app's permissions, the device model and OS
 * version, free storage and memory, and the network state into labelled text views, and lets the
 * user copy it all as one block. The permission, device and network sections are filled during
 * construction. The live-room section waits until the hosting activity calls
 * updateViewWithLiveInfo. A radio group records which kind of streaming client the user picked,
 * and the copy button does nothing but show a toast until a choice exists. The copied text is read
 * back from the views, so it matches whatever was last displayed.
 */
package com.easefun.polyv.livecommon.module.modules.errorreport;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.ui.widget.PLVCopyBoardPopupWindow;
import com.plv.thirdpart.blankj.utilcode.util.ToastUtils;

import java.lang.reflect.Method;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.DateUtils;
import net.kd.baseutils.utils.DeviceUtils;
import net.kd.baseutils.utils.NetStateUtils;
import net.kd.baseview.IView;

public class PLVErrorReportLayout extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    /**
     * Assigned during field initialization, before the constructor body calls init(attrs), so it
     * is set by the time initLayout fills the views.
     */
    private WidgetHolder holder = getHolder();
    /**
     * Null until the user checks a radio button; onClick refuses to copy while it is empty.
     */
    private String streamerType;

    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.rb_pc_streamer) {
                streamerType = "PC客户端";
            } else if (checkedId == R.id.rb_web_streamer) {
                streamerType = "网页开播";
            } else if (checkedId == R.id.rb_broadcasting_streamer) {
                streamerType = "轻导播";
            } else {
                streamerType = "移动开播";
            }
        }
    };

    public PLVErrorReportLayout(Context context, AttributeSet attrs, int paramAttr) {
        super(context, attrs, paramAttr);
        init(attrs);
    }

    public PLVErrorReportLayout(Context context) {
        this(context, null);
    }

    public PLVErrorReportLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.plv_error_report_layout, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(holder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        // Runs from the constructor, so these sections capture the state at the moment the view is
        // built and are not refreshed later unless called again.
        updateViewWithSoftWare();
        updateViewWithPermission();
        updateViewWithDevice();
        updateViewWithNetwork();
        updateViewWithWatch();
        updateViewWithStream();
    }

    @Override
    public void initEvent() {
        RadioGroup radioGroup = getHolder().f(R.id.rg_streamers, android.widget.RadioGroup.class);
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        getHolder().$(R.id.tv_copy).listener(this);
    }

    @Override
    public void initData() {

    }

    public void updateViewWithSoftWare() {

    }

    /**
     * Called by the hosting activity after construction; the date line shows the current time at
     * the moment of this call, not when the view was built.
     */
    public void updateViewWithLiveInfo(String channelId, String videoId, String userId, String userName, int watcherType) {
        getHolder().$(R.id.tv_channel_id).text("频道号：" + channelId);
        getHolder().$(R.id.tv_video_id).text("视频号：" + videoId);
        getHolder().$(R.id.tv_user_id).text("用户id：" + userId);
        getHolder().$(R.id.tv_user_name).text("用户昵称：" + userName);

        String watchType;
        // Only 0 and 1 have their own labels; every other value, e.g. 2 or -1, gets the third
        // label.
        if (watcherType == 0)
            watchType = "直播";
        else if (watcherType == 1)
            watchType = "回放";
        else
            watchType = "点播";
        getHolder().$(R.id.tv_watcher_type).text("直播or回放：" + watchType);
        getHolder().$(R.id.tv_time).text("日期：" + DateUtils.getTime(System.currentTimeMillis(), "yyyy年MM月dd日 HH:mm:ss"));
    }

    public void updateViewWithPermission() {
        getHolder().$(R.id.tv_mic_permission).text("麦克风权限：" + getPermission(android.Manifest.permission.RECORD_AUDIO));
        getHolder().$(R.id.tv_camera_permission).text("照相机权限：" + getPermission(android.Manifest.permission.CAMERA));
        // Album and storage check the same pair of permissions, and each shows the "none" label if
        // either one is denied.
        getHolder().$(R.id.tv_album_permission).text("相册权限：" + getPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}));
        getHolder().$(R.id.tv_store_permission).text("储存权限：" + getPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}));
        // From API 23 the overlay right is granted through settings rather than as a runtime
        // permission, so it is read with canDrawOverlays; older versions check the manifest
        // permission.
        getHolder().$(R.id.tv_window_permission).text("悬浮窗权限：" + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? (Settings.canDrawOverlays(getContext()) ? "有" : "无") : getPermission(android.Manifest.permission.SYSTEM_ALERT_WINDOW)));
        getHolder().$(R.id.tv_notify_permission).text("通知权限：" + (isEnableV26(getContext()) ? "有" : "无"));
    }

    public void updateViewWithDevice() {
        getHolder().$(R.id.tv_phone_model).text("手机型号：" + android.os.Build.MODEL);
        getHolder().$(R.id.tv_phone_brand).text("手机品牌：" + android.os.Build.BRAND);
        getHolder().$(R.id.tv_phone_system).text("手机厂商：" + android.os.Build.MANUFACTURER.toLowerCase());
        getHolder().$(R.id.tv_android_version).text("安卓版本：" + "android" + android.os.Build.VERSION.RELEASE + "-sdk " + android.os.Build.VERSION.SDK_INT);
        // The raw size is divided by 1024 twice as a float, e.g. 536870912 becomes 512.0 followed
        // by the Mb suffix.
        getHolder().$(R.id.tv_rom_cur).text("剩余存储：" + (DeviceUtils.getAvailRomSize() / 1024f / 1024f) + "Mb");
        getHolder().$(R.id.tv_ram_cur).text("剩余运存：" + (DeviceUtils.getAvailRamSize(getContext()) / 1024f / 1024f) + "Mb");
    }

    public void updateViewWithNetwork() {
        String netType;
        String netState;
        // The first matching check wins, so a Wi-Fi connection is reported as wifi even if a VPN
        // is also active; if none match, the type is left blank.
        if (NetStateUtils.isWifi()) {
            netType = "wifi";
        } else if (NetStateUtils.isVPN()) {
            netType = "vpn";
        } else if (NetStateUtils.isMobileNetwork()) {
            netType = "移动网络";
        } else {
            netType = "";
        }

        // Checked separately from the type, so a blank type can still show a normal state.
        if (NetStateUtils.hasNetWork()) {
            netState = "正常";
        } else {
            netState = "无网络";
        }

        getHolder().$(R.id.tv_net_type).text("网络制式：" + netType);
        getHolder().$(R.id.tv_net_state).text("网络状态：" + netState);
    }

    public void updateViewWithWatch() {

    }

    public void updateViewWithStream() {

    }

    private String getPermission(String permissionName) {
        return noPermission(permissionName) ? "无" : "有";
    }

    private String getPermissions(String[] permissionNames) {
        return noPermissions(permissionNames) ? "无" : "有";
    }

    /**
     * Returns true as soon as any one permission is denied; an empty array returns false, which is
     * shown as granted.
     */
    public boolean noPermissions(String[] permissionNames) {
        boolean result = false;
        for (String permissionName : permissionNames) {
            if (noPermission(permissionName)) {
                result = true;
                break;
            }
        }
        return result;
    }

    private boolean noPermission(String permissionName) {
        // Only an explicit PERMISSION_DENIED counts as missing; any other result reads as granted.
        return ContextCompat.checkSelfPermission(getContext(), permissionName) == PackageManager.PERMISSION_DENIED;
    }

    // Asks the system notification service via reflection; any failure counts as enabled
    private boolean isEnableV26(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        try {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Method method = mNotificationManager.getClass().getDeclaredMethod("getService");
            method.setAccessible(true);
            Object mINotificationManager = method.invoke(mNotificationManager);
            // A null service skips the lookup and falls through to the final true.
            if (null != mINotificationManager) {
                Method method2 = mINotificationManager.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class, int.class);
                method2.setAccessible(true);
                // Passes this app's own package name and uid, so the answer is about notifications
                // for this app only.
                return (boolean) method2.invoke(mINotificationManager, pkg, uid);
            }
        } catch (Exception e) {
            return true;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_copy) {
            // The copy is blocked until a streamer type is chosen, because it forms the last
            // section of the report.
            if (TextUtils.isEmpty(streamerType)) {
                ToastUtils.showShort("请选择开播端类型");
                return;
            }
            // Each line pairs the current text of two views under a section header, so the result
            // reflects whatever the update methods last wrote, including any view they never set.
            String copyStr = "直播间信息----------\n"
                    + getHolder().$(R.id.tv_channel_id).text() + "  " + getHolder().$(R.id.tv_video_id).text() + "\n"
                    + getHolder().$(R.id.tv_user_id).text() + "  " + getHolder().$(R.id.tv_user_name).text() + "\n"
                    + getHolder().$(R.id.tv_watcher_type).text() + "  " + getHolder().$(R.id.tv_time).text() + "\n"
                    + "软件信息----------\n"
                    + getHolder().$(R.id.tv_sdk_version).text() + " " + getHolder().$(R.id.tv_socket_version).text() + "\n"
                    + "权限信息----------\n"
                    + getHolder().$(R.id.tv_mic_permission).text() + " " + getHolder().$(R.id.tv_camera_permission).text() + "\n"
                    + getHolder().$(R.id.tv_album_permission).text() + " " + getHolder().$(R.id.tv_store_permission).text() + "\n"
                    + getHolder().$(R.id.tv_window_permission).text() + " " + getHolder().$(R.id.tv_notify_permission).text() + "\n"
                    + "设备信息----------\n"
                    + getHolder().$(R.id.tv_phone_model).text() + " " + getHolder().$(R.id.tv_phone_brand).text() + "\n"
                    + getHolder().$(R.id.tv_phone_system).text() + " " + getHolder().$(R.id.tv_android_version).text() + "\n"
                    + getHolder().$(R.id.tv_rom_cur).text() + " " + getHolder().$(R.id.tv_ram_cur).text() + "\n"
                    + "网络信息----------\n"
                    + getHolder().$(R.id.tv_net_type).text() + " " + getHolder().$(R.id.tv_net_state).text() + "\n"
                    + "观看端----------\n"
                    + getHolder().$(R.id.tv_watcher).text() + "\n"
                    + "开播端----------\n"
                    + streamerType;
            PLVCopyBoardPopupWindow.copy(getContext(), copyStr);
        }
    }
}
