/*
 * Integer codes for the two login kinds, 1 and 2.
 */
package net.vellarex.club.commonuser.data;

public interface LoginTypes {
    /**
     * 微信app登录
     */
    int Wx_App = 1;
    /**
     * 手机验证码登录
     */
    int Phone_Verify = 2;
}
