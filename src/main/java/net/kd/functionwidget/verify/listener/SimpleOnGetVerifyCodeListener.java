/*
 * Gives empty bodies to the five OnGetVerifyCodeListener callbacks, so a subclass can override
 * only the events it needs.
 */
package net.kd.functionwidget.verify.listener;

public class SimpleOnGetVerifyCodeListener implements OnGetVerifyCodeListener {
    @Override
    public void onClickGetVerifyCode() {

    }

    @Override
    public void onSuccessGetVerifyCode() {

    }

    @Override
    public void onStartCountDown(int currentCount) {

    }

    @Override
    public void onCountDowning(int currentCount) {

    }

    @Override
    public void onFinishCountDown() {

    }
}
