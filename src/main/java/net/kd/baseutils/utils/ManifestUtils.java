/*
 * Reads one meta-data entry from this app's own manifest, using the global Application to reach
 * the PackageManager.
 */
package net.kd.baseutils.utils;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import net.kd.baseutils.manager.ApplicationManager;

/**
 * 清单工具
 */
public class ManifestUtils {

    /**
     * 读取application节点下的meta-data，没有时返回默认值
     */
    public static Object getMetaData(String key, Object defaultValue) {
        Application application = ApplicationManager.getApplication();
        // Without an Application the default is returned at once.
        if (application == null) {
            return defaultValue;
        }
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // The default is used only when the key is absent; a present key wins even if its
            // value is null. The value keeps the type the manifest parser stored, e.g. a numeric
            // value comes back as an Integer, so callers cast it.
            if (metaData == null || !metaData.containsKey(key)) {
                return defaultValue;
            }
            return metaData.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            return defaultValue;
        }
    }
}
