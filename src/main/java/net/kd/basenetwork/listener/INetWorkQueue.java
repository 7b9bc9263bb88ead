package net.kd.basenetwork.listener;

import net.kd.basenetwork.bean.NetWorkBindInfo;

/**
 * 请求的执行与排队：成功或失败后启动子请求
 */
public interface INetWorkQueue<T> {

    /**
     * 设置实际执行的网络请求
     */
    INetWorkQueue<?> api(Object flowable);

    /**
     * 设置结果分发的方法代理
     */
    INetWorkQueue<?> proxy(Class<?> proxy);

    /**
     * 重试
     */
    INetWorkQueue<T> retry();

    /**
     * 启动
     *
     * @param callback 回调
     */
    Object start(Object callback);

    /**
     * 成功后启动的子请求
     */
    INetWorkQueue<T> queueSuccess(NetWorkBindInfo child);

    /**
     * 失败后启动的子请求
     */
    INetWorkQueue<T> queueFail(NetWorkBindInfo child);
}
