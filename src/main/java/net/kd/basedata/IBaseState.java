/*
 * Receives request outcomes: success with params, failure with a code and message, or a token
 * error.
 */
package net.kd.basedata;

/**
 * 请求状态回调
 */
public interface IBaseState {

    void onSuccess(String tag, Object params, Object data);

    void onFailed(String tag, int code, String msg, Object data);

    void onTokenError(String tag, String msg, Object data);
}
