/*
 * Application-side lifecycle proxy. It receives attachBaseContext, a per-process onCreate with
 * ProcessInfo, memory trim levels and foreground/background changes.
 */
package net.kd.baseproxy.lifecycle;

import android.content.Context;

import net.kd.baseproxy.bean.ProcessInfo;

/**
 * Application生命周期代理
 */
public interface ILifecycleApplicationProxy extends ILifecycleProxy {

    void attachBaseContext(Context base);

    /**
     * 每个进程创建时
     */
    void onCreate(ProcessInfo process);

    void onTrimMemory(int level);

    /**
     * 应用进入前台或后台
     */
    void onVisibleChanged(boolean isVisible);
}
