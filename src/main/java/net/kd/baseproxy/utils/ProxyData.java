/*
 * Two static tables map classes to lifecycle proxy classes. find walks a target's class chain
 * through the custom table and otherwise returns the caller's default. isLifecycleProxyClass
 * checks both tables' values, and Proxy.$ uses it to decide whether a class is a lifecycle proxy.
 */
package net.kd.baseproxy.utils;

import java.util.HashMap;
import java.util.Map;

import net.kd.baseproxy.lifecycle.ILifecycleDefaultMap;

/**
 * 生命周期代理的集合
 * 默认集合：被代理的基类 -> 生命周期代理类
 * 自定义集合：具体的被代理类(或其父类) -> 生命周期代理类，优先于默认集合
 */
public class ProxyData {
    private static final Map<Class<?>, Class<?>> Lifecycle_Default_Map = new HashMap<>();
    private static final Map<Class<?>, Class<?>> Lifecycle_Custom_Map = new HashMap<>();

    /**
     * 合并默认集合，后合并的覆盖先合并的
     */
    public static void combineLifecycleDefaultMaps(ILifecycleDefaultMap map) {
        if (map == null || map.getMap() == null) {
            return;
        }
        Lifecycle_Default_Map.putAll(map.getMap());
    }

    /**
     * 合并自定义集合
     */
    public static void combineLifecycleCustomMaps(ILifecycleDefaultMap map) {
        if (map == null || map.getMap() == null) {
            return;
        }
        Lifecycle_Custom_Map.putAll(map.getMap());
    }

    /**
     * 基类的默认生命周期代理类
     */
    public static Class<?> findDefault(Class<?> baseClass) {
        return Lifecycle_Default_Map.get(baseClass);
    }

    /**
     * 对象的生命周期代理类：从对象的类逐级向上查找自定义集合，找不到时返回默认的
     */
    public static Class<?> find(Object target, Class<?> defaultClass) {
        if (target == null) {
            return defaultClass;
        }
        // Walks from the runtime class upward and stops before Object, so the most specific match
        // wins. For B extends A with A mapped to PA, a B yields PA; adding B mapped to PB makes it
        // yield PB.
        for (Class<?> clazz = target.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            Class<?> proxyClass = Lifecycle_Custom_Map.get(clazz);
            if (proxyClass != null) {
                return proxyClass;
            }
        }
        return defaultClass;
    }

    /**
     * 是否生命周期代理类(在默认集合或自定义集合中)
     */
    public static boolean isLifecycleProxyClass(Class<?> clazz) {
        // containsValue scans every entry of both tables.
        return clazz != null && (Lifecycle_Default_Map.containsValue(clazz) || Lifecycle_Custom_Map.containsValue(clazz));
    }
}
