/*
 * Lets routing ask whether a user is logged in.
 */
package net.kd.appcommon.proxy.impl;

/**
 * des:路由判断登录状态的代理接口
 */
public interface IRouteLoginProxy {

    boolean isLogin();
}
