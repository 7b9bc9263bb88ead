/*
 * Callback given the full code once all of VerifyCodeInputView's boxes are filled.
 */
package net.kd.businessaccount.listener;

/**
 * 验证码输入满位数时回调
 */
public interface OnVerifyCodeInputFinishListener {
    void onInputFinish(String verifyCode);
}
