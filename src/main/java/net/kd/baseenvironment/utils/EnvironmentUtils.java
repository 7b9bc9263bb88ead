/*
 * Static environment flags derived from one globally set IEnvironmentApi. Release and put-away
 * both mean the API reports release, and debug is the inverse.
 */
package net.kd.baseenvironment.utils;

import net.kd.baseenvironment.listener.IEnvironmentApi;

/**
 * 运行环境：由接口环境判断是否正式环境
 */
public class EnvironmentUtils {
    private static IEnvironmentApi sEnvironmentApi;

    public static void setEnvironmentApi(IEnvironmentApi environmentApi) {
        sEnvironmentApi = environmentApi;
    }

    /**
     * 是否正式环境，未设置接口环境时不是
     */
    public static boolean isRelease() {
        return sEnvironmentApi != null && sEnvironmentApi.isReleaseApi();
    }

    /**
     * 是否上架环境(使用正式环境)
     */
    public static boolean isPutAway() {
        return isRelease();
    }

    /**
     * 是否调试环境
     *
     * @param defaultValue 未设置接口环境时的值
     */
    public static boolean getDebug(boolean defaultValue) {
        // Before setEnvironmentApi is called, isRelease always returns false, while this returns
        // whatever default the caller passes.
        if (sEnvironmentApi == null) {
            return defaultValue;
        }
        return !sEnvironmentApi.isReleaseApi();
    }
}
