/*
 * Receives a request's success, failure or token-error result; each method returns whether it
 * handled that result.
 */
package net.kd.basenetwork.listener;

/**
 * 请求绑定的方法代理：处理请求结果
 */
public interface INetWorkBindInfoMethod {

    /**
     * @return 是否已处理
     */
    boolean onSuccess(String tag, Object params, Object data);

    boolean onFailed(String tag, int code, String msg, Object data);

    boolean onTokenError(String tag, String msg, Object data);
}
