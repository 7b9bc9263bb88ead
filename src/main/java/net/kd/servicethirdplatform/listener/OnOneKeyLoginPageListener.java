package net.kd.servicethirdplatform.listener;

/**
 * 一键登录页面的操作
 */
public interface OnOneKeyLoginPageListener {
    /**
     * 关闭一键登录页面
     */
    void onFinish();

    /**
     * 一键登录
     */
    void onLogin();
}
