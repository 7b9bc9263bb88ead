/*
 * Result of a login call, read by field; toString prints both fields, so the identity string
 * appears in its output.
 */
package net.kd.modelnvwalogin.bean;

/**
 * 女娲登录结果：用户身份标识，后续认证以它换取认证码或凭证
 */
public class LoginIdentityInfo {
    /** 用户身份标识 */
    public String userIdentity;
    /** 账号是否已绑定手机号（第三方平台登录时未绑定需先绑定） */
    public boolean bindPhoneNumber;

    @Override
    public String toString() {
        return "LoginIdentityInfo{" +
                "userIdentity='" + userIdentity + '\'' +
                ", bindPhoneNumber=" + bindPhoneNumber +
                '}';
    }
}
