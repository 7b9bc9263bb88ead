/*
 * Reads and writes the system-wide auto-rotate setting, Settings.System.ACCELEROMETER_ROTATION,
 * through the caller's ContentResolver, where 1 means on and 0 means off.
 */
package net.kd.baseutils.utils;

import android.content.Context;
import android.provider.Settings;

public class SensorUtils {

    /**
     * 打开自动旋转（跟随系统）
     * 需 android.permission.WRITE_SETTINGS 权限。
     * @param context
     */
    public static void openSensor(Context context) {
        Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
    }

    /**
     * 关闭自动旋转（跟随系统）
     * 需 android.permission.WRITE_SETTINGS 权限。
     * @param context
     */
    public static void closeSensor(Context context) {
        Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
    }

    /**
     * 获取系统旋转状态
     * @param context
     * @return
     */
    public static int getSensorState(Context context) {
        int state = 0;
        try {
            // If the setting has never been written, SettingNotFoundException is caught and the
            // state stays 0, so rotation is reported as off.
            state = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return state;
    }

    /**
     * 旋转是否已开启
     * @param context
     * @return
     */
    public static boolean isOpenSensor(Context context){
        // Only a value of 1 counts as on; 2 and every other value give false.
        return (getSensorState(context) == 1 ? true : getSensorState(context) == 2 ? false : false);
    }

}
