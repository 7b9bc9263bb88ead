/*
 * Opens the dialer with a number filled in; ACTION_DIAL places no call and needs no call
 * permission.
 */
package net.kd.baseutils.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 系统功能
 */
public class SystemUtils {

    /**
     * 打开拨号界面
     */
    public static void callPhone(Context context, String phoneNumber) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
