/*
 * Supplies an empty class map to the lifecycle proxy machinery, and getMap returns the same
 * mutable HashMap instance on every call.
 */
package net.kd.libraryaop.proxy;

import java.util.HashMap;
import java.util.Map;

import net.kd.baseproxy.lifecycle.ILifecycleDefaultMap;

/**
 * 注解切面功能的自定义生命周期代理集合：切面代理 {@link AopProxy} 由被切入对象的 $() 创建，
 * 不需要接管任何类的生命周期，所以集合为空
 */
public class AopProxyMap implements ILifecycleDefaultMap {
    private final Map<Class<?>, Class<?>> map = new HashMap<>();

    @Override
    public Map<Class<?>, Class<?>> getMap() {
        return map;
    }
}
