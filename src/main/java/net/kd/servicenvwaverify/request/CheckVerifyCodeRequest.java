/*
 * Holds the body for checking a verify code: the account, the code entered and the numeric
 * verify-code type.
 */
package net.kd.servicenvwaverify.request;

/**
 * 校验验证码
 */
public class CheckVerifyCodeRequest {
    public String account;
    public String verifyCode;
    public int type;

    public CheckVerifyCodeRequest(String account, String verifyCode, int type) {
        this.account = account;
        this.verifyCode = verifyCode;
        this.type = type;
    }
}
