/*
 * Each method tells whether a result's API key belongs to one login request or to logout.
 */
package net.kd.servicelogin.listener;

/**
 * 判断网络结果是否来自各登录接口
 */
public interface ILoginApi {

    boolean isPasswordLoginApi(String api);

    boolean isVerifyCodeLoginApi(String api);

    boolean isThirdPlatformLoginApi(String api);

    boolean isOneKeyLoginApi(String api);

    boolean isLogoutApi(String api);
}
