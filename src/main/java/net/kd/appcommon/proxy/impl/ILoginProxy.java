package net.kd.appcommon.proxy.impl;

/**
 * des:登录代理接口
 */
@Deprecated
public interface ILoginProxy {

    /**
     * 跳转到登录页
     */
    @Deprecated
    void goToLoginActivity();

    /**
     * 跳转到游戏登录页
     */
    @Deprecated
    void goToLoginGameActivity();

    /**
     * 检查登陆状态
     */
    @Deprecated
    void checkLogin();

    /**
     * 判断用户是否绑定成功，如未绑定领取怪奖励
     */
    @Deprecated
    void aidouLogin(String action, String appId);

    /**
     * 通过userId检查用户
     */
    @Deprecated
    void queryUserInfo(Object object);

    /**
     * 前往绑定手机号页面
     */
    @Deprecated
    void startBindPhone();

}
