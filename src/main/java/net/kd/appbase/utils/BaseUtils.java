/*
 * Resolves a component of the given class for an object, trying in order its own data store, proxy
 * classes, its proxy map, then the shared create-and-store path in Data.
 */
package net.kd.appbase.utils;

import net.kd.basedata.IBaseData;
import net.kd.baseproxy.base.IBaseProxyData;
import net.kd.baseproxy.utils.Proxy;

/**
 * 从对象上获取组件：数据仓库({@link IBaseData})或代理
 */
public class BaseUtils {

    public static <P> P $(Object impl, Class<P> clazz, Object... args) {
        if (impl instanceof IBaseData) {
            return ((IBaseData) impl).$(clazz, args);
        }
        if (Proxy.isProxyClass(clazz)) {
            return Proxy.$(impl, clazz);
        }
        if (impl instanceof IBaseProxyData) {
            return ((IBaseProxyData) impl).$(clazz);
        }
        return Data.$(impl, clazz, args);
    }
}
