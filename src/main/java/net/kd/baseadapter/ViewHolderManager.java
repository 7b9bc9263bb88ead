/*
 * Holds two process-wide proxies in static fields, one for setting images and one for setting
 * listeners. Both are null until someone sets them. Callers should check hasImageMethodProxy or
 * hasListenerMethodProxy before using the getters.
 */
package net.kd.baseadapter;

import net.kd.baseadapter.proxy.IImageMethodProxy;
import net.kd.baseadapter.proxy.IListenerMethodProxy;

/**
 * holder的全局方法代理：设置图片、设置监听
 */
public class ViewHolderManager {
    /**
     * The field is static, so a later set call replaces the proxy for every user, and passing null
     * unregisters it.
     */
    private static IImageMethodProxy sImageMethodProxy;
    private static IListenerMethodProxy sListenerMethodProxy;

    public static void setImageMethodProxy(IImageMethodProxy proxy) {
        sImageMethodProxy = proxy;
    }

    public static boolean hasImageMethodProxy() {
        return sImageMethodProxy != null;
    }

    public static IImageMethodProxy getImageMethodProxy() {
        return sImageMethodProxy;
    }

    public static void setListenerMethodProxy(IListenerMethodProxy proxy) {
        sListenerMethodProxy = proxy;
    }

    public static boolean hasListenerMethodProxy() {
        return sListenerMethodProxy != null;
    }

    public static IListenerMethodProxy getListenerMethodProxy() {
        return sListenerMethodProxy;
    }
}
