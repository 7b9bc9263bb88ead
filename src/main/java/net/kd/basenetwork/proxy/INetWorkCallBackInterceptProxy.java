package net.kd.basenetwork.proxy;

import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.OnNetWorkCallback;

/**
 * 网络请求回调的拦截代理：收到返回值或异常后决定如何回调
 */
public interface INetWorkCallBackInterceptProxy {

    /**
     * 回调之前，返回true时拦截
     */
    boolean beforeAccept(String api, OnNetWorkCallback callback, NetWorkBindInfo bindInfo, long startTime);

    /**
     * 收到返回值
     */
    void accept(String api, OnNetWorkCallback callback, NetWorkBindInfo bindInfo, Response response, long startTime);

    /**
     * 请求异常
     */
    void accept(String api, OnNetWorkCallback callback, NetWorkBindInfo bindInfo, Throwable t, long startTime);

    /**
     * 请求异常时的结果码
     *
     * @param origin 错误响应体
     */
    int getCodeWhenError(String api, OnNetWorkCallback callback, NetWorkBindInfo bindInfo, Throwable t, String origin);

    /**
     * 请求异常时的结果描述
     */
    String getMsgWhenError(String api, OnNetWorkCallback callback, NetWorkBindInfo bindInfo, Throwable t, String origin);
}
