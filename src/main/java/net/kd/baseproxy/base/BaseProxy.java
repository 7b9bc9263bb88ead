/*
 * Base for proxies attached to an entrust object. Proxy.$ creates the proxy, calls onAttach with
 * the owner and caches it, and onDetach drops the reference. The save range tells Proxy.$ whether
 * the proxy lives on the object itself or is shared across one Activity; the default here is
 * Activity-wide.
 */
package net.kd.baseproxy.base;

import android.app.Activity;

import net.kd.basedata.IBaseActivityData;
import net.kd.baseproxy.utils.Proxy;
import net.kd.baseutils.utils.ActivityUtils;

/**
 * 代理基类：持有被代理对象(委托对象)
 *
 * @param <T> 委托对象类型
 */
public class BaseProxy<T> implements IBaseActivityData {
    /**
     * 保存在委托对象自身上
     */
    public static final int Save_Range_Self = 0;
    /**
     * 保存在委托对象所在的Activity上(同一Activity内共用)
     */
    public static final int Save_Range_Activity = 1;

    // 委托对象
    private T entrust;

    public T getEntrust() {
        return entrust;
    }

    public void setEntrust(T entrust) {
        this.entrust = entrust;
    }

    /**
     * 附着到委托对象上，子类可在此读取委托对象的数据
     */
    public void onAttach(T entrust) {
        this.entrust = entrust;
    }

    /**
     * 代理的保存范围 {@link #Save_Range_Self} {@link #Save_Range_Activity}
     */
    public int getSaveRangeOfProxy() {
        return Save_Range_Activity;
    }

    /**
     * 委托对象所在的Activity
     */
    @Override
    public Activity getActivityData() {
        return ActivityUtils.getActivity(entrust);
    }

    /**
     * 获取委托对象上的代理
     */
    public <P> P $(Class<P> clazz) {
        // Lookups go through the entrust, so a proxy reaches sibling proxies from the same cache.
        // After onDetach the entrust is null, and Proxy.$ then uses the global holder.
        return Proxy.$(entrust, clazz);
    }

    /**
     * 从委托对象上移除
     */
    public void onDetach() {
        entrust = null;
    }
}
