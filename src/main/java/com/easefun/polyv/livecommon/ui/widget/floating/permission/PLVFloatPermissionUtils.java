/*
 * Checks and requests the draw-over-other-apps permission through Settings.
 */
package com.easefun.polyv.livecommon.ui.widget.floating.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 悬浮窗权限
 */
public class PLVFloatPermissionUtils {

    public static boolean checkPermission(Activity activity) {
        // Settings.canDrawOverlays exists from API 23, so callers on older devices need a version
        // check first.
        return Settings.canDrawOverlays(activity);
    }

    /**
     * 打开系统的悬浮窗权限设置页，当前结果立即回调（从设置页返回后需重新检查）
     */
    public static void requestPermission(Activity activity, IPLVOverlayPermissionListener listener) {
        if (checkPermission(activity)) {
            listener.onResult(true);
            return;
        }
        // startActivity returns before the user acts on the settings page, so the second check
        // reports the state at that moment.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
        listener.onResult(checkPermission(activity));
    }

    public interface IPLVOverlayPermissionListener {
        void onResult(boolean result);
    }
}
