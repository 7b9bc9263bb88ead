/*
 * Reads this app's versionCode and versionName from the package manager and opens an app-store
 * page for a package. Both version getters go through getPackageInfo, which returns null for a
 * null context or a missing package. In those cases they yield 0 and an empty string instead of
 * throwing.
 */
package net.kd.businessyunxiupdate.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import net.kd.baselog.LogUtils;

/**
 * 本应用的版本信息与打开应用市场
 */
public class PackageUtil {

    private PackageUtil() {
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * 打开应用市场的本应用页面
     *
     * @param marketPackage 指定的应用市场包名，为空时由系统选择
     * @param useDefaultUrl 没有可用的应用市场时是否用浏览器打开 defaultUrl
     */
    public static void openAppMarket(Activity activity, String packageName, String marketPackage,
                                     boolean useDefaultUrl, String defaultUrl) {
        // A null activity or an empty package name does nothing, and nothing is logged.
        if (activity == null || TextUtils.isEmpty(packageName)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (!TextUtils.isEmpty(marketPackage)) {
            intent.setPackage(marketPackage);
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.e("business-yunxiupdate", e);
            if (useDefaultUrl && !TextUtils.isEmpty(defaultUrl)) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(defaultUrl)));
            }
        }
    }

    private static PackageInfo getPackageInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e("business-yunxiupdate", e);
            return null;
        }
    }
}
