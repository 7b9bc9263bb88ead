/*
 * Empty singleton exposed through a public static field; the private constructor keeps instance as
 * the only object.
 */
package com.easefun.polyv.liveecommerce.modules.player.floating;

/**
 * 直播带货悬浮窗模块：页面切换依赖仓库后加入
 */
public class PLVECFloatingWindowModule {
    public static final PLVECFloatingWindowModule instance = new PLVECFloatingWindowModule();

    private PLVECFloatingWindowModule() {
    }
}
