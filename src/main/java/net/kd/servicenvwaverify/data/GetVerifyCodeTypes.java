package net.kd.servicenvwaverify.data;

/**
 * 方法说明 Types 取验证码
 */
public interface GetVerifyCodeTypes {
    /**
     * Value sent to the verify-code request when one code serves both login and registration.
     */
    int Register_Or_Login = 1;//登录+注册
}
