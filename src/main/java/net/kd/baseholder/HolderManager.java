/*
 * Process-wide registry of three classes used to build status views: the view class, a class that
 * configures it, and a class that intercepts request results. init replaces all three at once, so
 * passing null for one clears it. Each getter returns whatever was stored last, or null before
 * init.
 */
package net.kd.baseholder;

import net.kd.baseholder.listener.IHolder;
import net.kd.baseholder.listener.IHolderBindInterceptProxy;
import net.kd.baseholder.proxy.IHolderConfigProxy;

/**
 * 状态视图的全局配置：状态视图的类、配置代理的类、请求结果拦截代理的类
 */
public class HolderManager {
    private static Class<? extends IHolder> sHolderClass;
    private static Class<? extends IHolderConfigProxy> sConfigProxyClass;
    private static Class<? extends IHolderBindInterceptProxy> sInterceptProxyClass;

    /**
     * @param holderClass         状态视图的类，需有参数为Context的构造方法
     * @param configProxyClass    配置代理的类
     * @param interceptProxyClass 请求结果拦截代理的类
     */
    public static void init(Class<? extends IHolder> holderClass, Class<? extends IHolderConfigProxy> configProxyClass,
                            Class<? extends IHolderBindInterceptProxy> interceptProxyClass) {
        sHolderClass = holderClass;
        sConfigProxyClass = configProxyClass;
        sInterceptProxyClass = interceptProxyClass;
    }

    public static Class<? extends IHolder> getHolderClass() {
        return sHolderClass;
    }

    public static Class<? extends IHolderConfigProxy> getConfigProxyClass() {
        return sConfigProxyClass;
    }

    public static Class<? extends IHolderBindInterceptProxy> getInterceptProxyClass() {
        return sInterceptProxyClass;
    }
}
