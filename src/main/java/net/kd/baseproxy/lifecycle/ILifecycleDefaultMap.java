/*
 * Supplies a class mapping that ProxyData merges into its default or custom lifecycle tables.
 */
package net.kd.baseproxy.lifecycle;

import java.util.Map;

/**
 * 生命周期代理集合：被代理的基类(Application、BaseActivity、BaseFragment等) -> 生命周期代理类
 */
public interface ILifecycleDefaultMap {

    Map<Class<?>, Class<?>> getMap();
}
