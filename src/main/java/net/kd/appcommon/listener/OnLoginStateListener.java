/*
 * Callbacks for login, logout and a change of the logged-in user.
 */
package net.kd.appcommon.listener;

/**
 * 登录状态变化
 */
public interface OnLoginStateListener {
    void onLogin();

    void onUnLogin();

    /**
     * 登录的用户变了
     */
    void onUserChange();
}
