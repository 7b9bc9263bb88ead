/*
 * An Application lifecycle proxy whose callbacks are empty hooks for subclasses, with two
 * exceptions. The process-level onCreate forwards to onCreate(Bundle) with a null bundle, but only
 * when isUnitTestEnvironment is true. navigation resolves a route path through RouteManager. Both
 * environment checks return false here, so the forward happens only in a subclass that overrides
 * them.
 */
package net.kd.appcommon.proxy.lifecycle;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import net.kd.baseproxy.base.BaseProxy;
import net.kd.baseproxy.bean.ProcessInfo;
import net.kd.baseproxy.lifecycle.ILifecycleApplicationProxy;
import net.kd.baseunittest.listener.IUnitTest;
import net.kd.libraryarouter.RouteManager;

/**
 * des:Application生命周期代理
 * 主进程创建时 Application 调用 {@link #onCreate(Bundle)}；单元测试中 Application 不调用，
 * 由 {@link #onCreate(ProcessInfo)} 在单元测试环境下调用，应用的初始化都放在 {@link #onCreate(Bundle)} 中
 */
public class LifecycleApplicationProxy<T extends Application> extends BaseProxy<T> implements ILifecycleApplicationProxy, IUnitTest {

    @Override
    public void attachBaseContext(Context base) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(ProcessInfo process) {
        //单元测试环境下初始化
        if (isUnitTestEnvironment()) {
            // The cast selects the Bundle overload; a bare null would be ambiguous between the two
            // onCreate methods.
            onCreate((Bundle) null);
        }
    }

    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public void onVisibleChanged(boolean isVisible) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onAttachOther(Object other) {
    }

    @Override
    public void onBind(String tag, Object sender, Object bindInfo, Object data, Object extra, boolean success) {
    }

    @Override
    public void onEvent(Object event) {
    }

    @Override
    public void onHandler(Message msg) {
    }

    /**
     * source is not used; a missing or non-String first param makes the index access or the cast
     * throw.
     */
    @Override
    public <P> P navigation(Object source, Class<P> clazz, Object... params) {
        // params[0] must be the route path
        return RouteManager.navigation((String) params[0], clazz);
    }

    @Override
    public boolean isUnitTestEnvironment() {
        return false;
    }

    @Override
    public boolean isMockTestEnvironment() {
        return false;
    }
}
