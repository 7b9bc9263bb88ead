/*
 * Presenter-side lifecycle proxy that holds the presenter's subscriptions and routes network
 * results. Each result method, and dispose, returns whether the result was handled, so a caller
 * can tell whether any handler took it.
 */
package net.kd.baseproxy.lifecycle;

/**
 * Presenter生命周期代理：管理订阅、分发网络请求结果
 */
public interface ILifecyclePresenterProxy extends ILifecycleProxy {

    boolean onSuccess(String tag, Object params, Object data);

    boolean onFailed(String tag, int code, String msg, Object data);

    boolean onTokenError(String tag, String msg, Object data);

    /**
     * 添加订阅
     */
    void subscribe(Object subscription);

    /**
     * 取消订阅(之后添加的订阅会被立即取消)
     */
    void unSubscribe();

    /**
     * 清除订阅(之后仍可添加)
     */
    void clearSubscribe();

    /**
     * 把结果交给请求绑定的方法代理处理
     *
     * @return 是否已处理
     */
    boolean dispose(String tag, Object params, Object data, boolean isSuccess, boolean isTokenError);
}
