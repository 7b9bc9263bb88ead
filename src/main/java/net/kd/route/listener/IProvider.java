package net.kd.route.listener;

/**
 * 路由服务：按类型获取组件
 */
public interface IProvider {
    <P> P $(Class<P> clazz);
}
