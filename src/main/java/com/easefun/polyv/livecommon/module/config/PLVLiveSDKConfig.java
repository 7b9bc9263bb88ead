/*
 * Holds the SDK start-up settings. Callers build a Parameter around the Application, chain its
 * flag setters, and pass it to init, which stores it in a static field. Every flag setter returns
 * the same Parameter so the calls can be chained, and flags left unset stay false.
 */
package com.easefun.polyv.livecommon.module.config;

import android.app.Application;

/**
 * 直播 SDK 的初始化配置
 */
public class PLVLiveSDKConfig {
    /**
     * Null until init is called; a later init replaces the stored Parameter rather than merging
     * into it.
     */
    private static Parameter parameter;

    public static void init(Parameter parameter) {
        PLVLiveSDKConfig.parameter = parameter;
    }

    public static class Parameter {
        private final Application application;
        private boolean isOpenDebugLog;
        private boolean isEnableHttpDns;
        private boolean enableIPV6;
        private boolean enableBugly;

        /**
         * The Application is the only required value and is fixed at construction; the four
         * boolean flags default to false.
         */
        public Parameter(Application application) {
            this.application = application;
        }

        public Parameter isOpenDebugLog(boolean isOpenDebugLog) {
            this.isOpenDebugLog = isOpenDebugLog;
            return this;
        }

        public Parameter isEnableHttpDns(boolean isEnableHttpDns) {
            this.isEnableHttpDns = isEnableHttpDns;
            return this;
        }

        public Parameter setEnableIPV6(boolean enableIPV6) {
            this.enableIPV6 = enableIPV6;
            return this;
        }

        public Parameter setEnableBugly(boolean enableBugly) {
            this.enableBugly = enableBugly;
            return this;
        }

        public Application getApplication() {
            return application;
        }
    }
}
