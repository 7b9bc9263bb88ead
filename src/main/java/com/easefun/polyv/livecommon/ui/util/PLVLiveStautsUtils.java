/*
 * Both handlers show a short toast with a fixed message and then finish the activity.
 */
package com.easefun.polyv.livecommon.ui.util;

import android.app.Activity;
import android.widget.Toast;

/**
 * 直播间状态的统一处理：禁播、直播间绑定变更时提示并退出页面
 */
public class PLVLiveStautsUtils {

    /**
     * 直播间被禁播
     */
    public static void handlerBanpush(Activity activity) {
        exit(activity, "该直播间已被禁播");
    }

    /**
     * 直播间的绑定信息已变更
     */
    public static void handlerChangeBind(Activity activity) {
        exit(activity, "直播间信息已变更，请重新进入");
    }

    private static void exit(Activity activity, String tip) {
        // A null or already finishing activity is skipped, so a repeated status event does not
        // toast or finish twice.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Toast.makeText(activity, tip, Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
