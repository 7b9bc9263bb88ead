/*
 * Singleton marker with a private constructor; the one instance is created when the class loads.
 */
package com.easefun.polyv.livecommon.module.modules.di;

/**
 * 直播间公共模块：页面切换依赖仓库后加入，仓库按类取单例
 */
public class PLVCommonModule {
    public static final PLVCommonModule instance = new PLVCommonModule();

    private PLVCommonModule() {
    }
}
