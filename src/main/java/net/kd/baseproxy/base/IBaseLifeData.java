/*
 * Holds the lifecycle proxy that Proxy.$ installs when it creates one for this object.
 */
package net.kd.baseproxy.base;

import net.kd.baseproxy.lifecycle.ILifecycleProxy;

/**
 * 持有生命周期代理
 */
public interface IBaseLifeData<T extends ILifecycleProxy> {

    T getLifeProxy();

    void setLifeProxy(T proxy);
}
