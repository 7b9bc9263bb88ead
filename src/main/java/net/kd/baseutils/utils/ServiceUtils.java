/*
 * Starts a service from any context, catching the IllegalStateException or SecurityException
 * startService may throw, for instance when the app is in the background, and logging it instead.
 */
package net.kd.baseutils.utils;

import android.content.Context;
import android.content.Intent;

import net.kd.baselog.LogUtils;

/**
 * 服务工具
 */
public class ServiceUtils {

    /**
     * 启动服务，应用在后台不允许启动时记录日志
     */
    public static void start(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        try {
            context.startService(intent);
        } catch (IllegalStateException | SecurityException e) {
            LogUtils.e("base-utils", e);
        }
    }
}
