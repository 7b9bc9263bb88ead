/*
 * Callbacks from the click and a successful request through countdown start, each tick, and
 * finish.
 */
package net.kd.functionwidget.verify.listener;

/**
 * 获取验证码控件的状态
 */
public interface OnGetVerifyCodeListener {
    void onClickGetVerifyCode();

    void onSuccessGetVerifyCode();

    void onStartCountDown(int currentCount);

    void onCountDowning(int currentCount);

    void onFinishCountDown();
}
