/*
 * Keeps one process-wide Application reference; when nothing has set it, getApplication looks it
 * up once through reflection on ActivityThread and caches it.
 */
package net.kd.baseutils.manager;

import android.annotation.SuppressLint;
import android.app.Application;

/**
 * 全局Application
 */
public class ApplicationManager {
    /**
     * 由 Proxy.init 设置
     */
    public static Application application;

    /**
     * 获取Application，未设置时从ActivityThread获取
     */
    @SuppressLint("PrivateApi")
    public static Application getApplication() {
        // A failed lookup is swallowed and null is returned, so callers must handle null; the next
        // call tries again.
        if (application == null) {
            try {
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception ignored) {
            }
        }
        return application;
    }
}
