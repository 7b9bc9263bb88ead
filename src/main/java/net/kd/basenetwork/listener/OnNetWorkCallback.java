package net.kd.basenetwork.listener;

import net.kd.basenetwork.bean.Response;

/**
 * 网络请求回调
 */
public interface OnNetWorkCallback {

    /**
     * @param api      请求的api
     * @param data     结果数据
     * @param response 返回值
     */
    void onSuccess(String api, Object data, Response<?> response);

    void onFailed(String api, int code, String msg, Response<?> response);

    /**
     * 登录状态失效
     */
    void onTokenError(String api, String msg, Response<?> response);
}
