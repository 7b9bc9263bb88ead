/*
 * Creates, caches and clears proxies on holder objects. $ looks the proxy up in the owner's map
 * and, when absent, builds it through its no-argument constructor. It may then move the proxy to
 * the owner's Activity, attaches it, stores it, and installs it as the owner's lifecycle proxy
 * when it is one. clear detaches and empties a holder's cache.
 */
package net.kd.baseproxy.utils;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;

import net.kd.baselog.LogUtils;
import net.kd.baseproxy.base.BaseProxy;
import net.kd.baseproxy.base.IBaseLifeData;
import net.kd.baseproxy.base.IBaseProxyData;
import net.kd.baseproxy.lifecycle.ILifecycleProxy;
import net.kd.baseutils.manager.ApplicationManager;
import net.kd.baseutils.utils.ActivityUtils;

/**
 * 代理工具：为对象创建、缓存、清除代理
 * 代理保存在持有者(IBaseProxyData)的 getProxys() 中，同一持有者同一代理类只创建一次
 */
public class Proxy {
    // 全局的代理持有者(没有持有者时使用)
    private static IBaseProxyData sGlobalData;

    /**
     * 初始化
     *
     * @param application Application
     * @param globalData  全局的代理持有者
     */
    public static void init(Application application, IBaseProxyData globalData) {
        ApplicationManager.application = application;
        sGlobalData = globalData;
    }

    /**
     * 是否代理类
     */
    public static boolean isProxyClass(Class<?> clazz) {
        return clazz != null && BaseProxy.class.isAssignableFrom(clazz);
    }

    /**
     * 获取对象上的代理，没有时创建
     * 生命周期代理：委托对象为target，并设为target的生命周期代理
     * 保存范围为Activity的代理：委托对象为target所在的Activity，找不到Activity时为target
     *
     * @param target 持有者
     * @param clazz  代理类
     */
    public static <P> P $(Object target, Class<P> clazz) {
        if (clazz == null) {
            return null;
        }
        // A null target falls back to the global holder from init. Before init both are null and
        // nothing is cached, so each call builds a fresh instance.
        Object owner = target == null ? sGlobalData : target;
        P proxy = get(owner, clazz);
        if (proxy != null) {
            return proxy;
        }
        // An owner that is not an IBaseProxyData never caches, so repeated calls on it return new
        // instances.
        proxy = create(clazz);
        if (proxy == null) {
            return null;
        }
        boolean isLifecycle = ProxyData.isLifecycleProxyClass(clazz);
        // Only non-lifecycle proxies are shared per Activity. The lookup above checked the
        // target's own map, so the new instance is built first and discarded when the Activity
        // already holds one.
        if (!isLifecycle && proxy instanceof BaseProxy
                && ((BaseProxy<?>) proxy).getSaveRangeOfProxy() == BaseProxy.Save_Range_Activity) {
            Activity activity = ActivityUtils.getActivity(owner);
            if (activity != null && activity != owner) {
                owner = activity;
                P saved = get(owner, clazz);
                if (saved != null) {
                    return saved;
                }
            }
        }
        // Attaching comes before storing and before installing as lifecycle proxy, so during
        // onAttach the owner's map does not yet hold this instance.
        if (proxy instanceof BaseProxy) {
            ((BaseProxy<Object>) proxy).onAttach(owner);
        }
        if (owner instanceof IBaseProxyData) {
            HashMap<Class<?>, Object> proxys = ((IBaseProxyData) owner).getProxys();
            if (proxys != null) {
                proxys.put(clazz, proxy);
            }
        }
        if (isLifecycle && owner instanceof IBaseLifeData && proxy instanceof ILifecycleProxy) {
            ((IBaseLifeData<ILifecycleProxy>) owner).setLifeProxy((ILifecycleProxy) proxy);
        }
        return proxy;
    }

    /**
     * 清除对象上的所有代理
     */
    public static void clear(Object target) {
        if (!(target instanceof IBaseProxyData)) {
            return;
        }
        HashMap<Class<?>, Object> proxys = ((IBaseProxyData) target).getProxys();
        if (proxys == null || proxys.isEmpty()) {
            return;
        }
        // Iterates over a copy so onDetach may touch the map. Only proxies whose entrust is this
        // target are detached, but every entry is removed.
        for (Object proxy : new ArrayList<>(proxys.values())) {
            if (proxy instanceof BaseProxy && ((BaseProxy<?>) proxy).getEntrust() == target) {
                ((BaseProxy<?>) proxy).onDetach();
            }
        }
        proxys.clear();
    }

    private static <P> P get(Object owner, Class<P> clazz) {
        if (!(owner instanceof IBaseProxyData)) {
            return null;
        }
        HashMap<Class<?>, Object> proxys = ((IBaseProxyData) owner).getProxys();
        if (proxys == null) {
            return null;
        }
        Object proxy = proxys.get(clazz);
        // isInstance is false for null and for a mismatched entry, so both count as a cache miss.
        return clazz.isInstance(proxy) ? (P) proxy : null;
    }

    private static <P> P create(Class<P> clazz) {
        try {
            java.lang.reflect.Constructor<P> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            LogUtils.e("base-proxy", e);
        }
        return null;
    }
}
