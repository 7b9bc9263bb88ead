/*
 * Device queries and vendor-specific status bar tweaks. Free memory comes from ActivityManager and
 * free storage from StatFs. MIUI detection reads a system property through the hidden
 * SystemProperties class, while Flyme detection parses Build.DISPLAY. The two setters flip each
 * vendor's dark-icon flag through reflection and silently do nothing on devices that lack it.
 */
package net.kd.baseutils.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 设备工具
 */
public class DeviceUtils {

    /**
     * 可用内存(字节)
     */
    public static long getAvailRamSize(Context context) {
        // A null context or a missing service gives 0.
        if (context == null) {
            return 0;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return 0;
        }
        // availMem is the memory the system reports as available to the whole device, not this
        // app's heap limit.
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return info.availMem;
    }

    /**
     * 内部存储可用空间(字节)
     */
    public static long getAvailRomSize() {
        // Measures the partition that holds the data directory; getAvailableBytes counts only the
        // space available to applications.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return statFs.getAvailableBytes();
    }

    /**
     * 读取系统属性
     */
    @SuppressLint("PrivateApi")
    private static String getSystemProperty(String key) {
        // Any reflection failure, such as the class or method being absent, gives null instead of
        // throwing.
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }

    private static int getMiUIVersionCode() {
        // A missing property or a non-numeric value gives -1, which fails both the >= 4 and the >=
        // 5 checks.
        String code = getSystemProperty("ro.miui.ui.version.code");
        if (TextUtils.isEmpty(code)) {
            return -1;
        }
        try {
            return Integer.parseInt(code.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * MIUI V6及以上(版本号4及以上)
     */
    public static boolean isMiUIV6OrAbove() {
        return getMiUIVersionCode() >= 4;
    }

    /**
     * MIUI V7及以上(版本号5及以上)
     */
    public static boolean isMiUIV7OrAbove() {
        return getMiUIVersionCode() >= 5;
    }

    /**
     * Flyme 4及以上
     */
    public static boolean isFlymeV4OrAbove() {
        String display = Build.DISPLAY;
        if (TextUtils.isEmpty(display) || !display.contains("Flyme")) {
            return false;
        }
        Matcher matcher = Pattern.compile("(\\d+)").matcher(display);
        return matcher.find() && Integer.parseInt(matcher.group(1)) >= 4;
    }

    /**
     * MIUI状态栏字体颜色
     *
     * @param isDark 深色字体
     */
    @SuppressLint("PrivateApi")
    public static void setMiuiUI(Activity activity, boolean isDark) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        try {
            // Reads the flag value from the hidden class, then calls setExtraFlags with the flag
            // as the second argument in both cases and either the flag or 0 as the first.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            setExtraFlags.invoke(window, isDark ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception ignored) {
        }
    }

    /**
     * Flyme状态栏字体颜色
     *
     * @param isDark 深色字体
     */
    public static void setFlymeUI(Activity activity, boolean isDark) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        try {
            WindowManager.LayoutParams params = window.getAttributes();
            // Both fields are reached by reflection; the flag is static, hence getInt(null), while
            // meizuFlags is read from this window's own params.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(params);
            // Sets or clears only the dark-icon bit: value 0b1010 with bit 0b0100 becomes 0b1110
            // for dark and stays 0b1010 for light; setAttributes then applies the change to the
            // window.
            meizuFlags.setInt(params, isDark ? value | bit : value & ~bit);
            window.setAttributes(params);
        } catch (Exception ignored) {
        }
    }
}
