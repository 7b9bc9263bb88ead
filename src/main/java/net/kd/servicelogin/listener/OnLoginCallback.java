package net.kd.servicelogin.listener;

/**
 * onSuccess passes the login state after the login flow ends.
 */
public interface OnLoginCallback {
    /**
     * 当登录成功时回调
     *
     * @param isLogin
     */
    void onSuccess(boolean isLogin);
}
