package net.kd.baseproxy.base;

import java.util.HashMap;

/**
 * 持有代理：代理类 -> 代理实例
 */
public interface IBaseProxyData {

    /**
     * 已创建的代理
     */
    HashMap<Class<?>, Object> getProxys();

    /**
     * 获取(没有时创建)代理
     */
    <P> P $(Class<P> clazz);
}
