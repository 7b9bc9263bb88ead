/*
 * Checks and requests the permission to draw over other apps. Below Android M the permission
 * counts as granted and no settings page opens. A null activity gives false, or no action.
 */
package net.kd.appinspector.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 悬浮窗权限
 */
public class PermissionHelper {

    /**
     * 是否可显示悬浮窗
     */
    public static boolean canDrawOverlays(Activity activity) {
        if (activity == null) {
            return false;
        }
        // Before API 23 overlays need no runtime grant, so the check short-circuits to true.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity);
    }

    /**
     * 打开本应用的悬浮窗权限设置页
     */
    public static void request(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // The package: URI opens the settings entry for this app only.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
