/*
 * Supplies the default lifecycle proxy class for each base component type. The map is filled once
 * in the constructor, and getMap returns that same map instance.
 */
package net.kd.appcommon.proxy.lifecycle;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appbase.dialog.BaseDialog;
import net.kd.appbase.fragment.BaseFragment;
import net.kd.appbase.presenter.BasePresenter;
import net.kd.appbase.window.BasePopUpWindow;
import net.kd.baseproxy.lifecycle.ILifecycleDefaultMap;

/**
 * 默认的生命周期代理集合：被代理的基类 -> 生命周期代理类
 */
public class CommonProxyMap implements ILifecycleDefaultMap {
    /**
     * Keys are exact classes, so a concrete subclass such as a specific Activity is not itself a
     * key.
     */
    private final Map<Class<?>, Class<?>> map = new HashMap<>();

    public CommonProxyMap() {
        map.put(Application.class, LifecycleApplicationProxy.class);
        map.put(BaseActivity.class, LifecycleActivityProxy.class);
        map.put(BaseFragment.class, LifecycleFragmentProxy.class);
        map.put(BaseDialog.class, LifecycleDialogProxy.class);
        map.put(BasePopUpWindow.class, LifecyclePopupWindowProxy.class);
        map.put(BasePresenter.class, LifecyclePresenterProxy.class);
    }

    @Override
    public Map<Class<?>, Class<?>> getMap() {
        return map;
    }
}
