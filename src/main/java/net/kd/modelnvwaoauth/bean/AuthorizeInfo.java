/*
 * Single-field result holder; toString includes the code value itself.
 */
package net.kd.modelnvwaoauth.bean;

/**
 * 认证结果：认证码
 */
public class AuthorizeInfo {
    /** 认证码 */
    public String code;

    @Override
    public String toString() {
        return "AuthorizeInfo{" +
                "code='" + code + '\'' +
                '}';
    }
}
