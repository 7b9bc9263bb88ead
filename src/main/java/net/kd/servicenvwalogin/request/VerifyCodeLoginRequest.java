/*
 * Holds the body of a verify-code login: the account in username, the code the user received, and
 * the client id, all set by the constructor.
 */
package net.kd.servicenvwalogin.request;

/**
 * 验证码登录（未注册的手机号自动注册）
 */
public class VerifyCodeLoginRequest {
    public String username;
    public String verifyCode;
    public String clientId;

    public VerifyCodeLoginRequest(String username, String verifyCode, String clientId) {
        this.username = username;
        this.verifyCode = verifyCode;
        this.clientId = clientId;
    }
}
