package net.kd.servicethirdplatform.listener;

/**
 * 第三方平台授权登录
 */
public interface IThirdPlatformLoginManager {

    /**
     * @param thirdPlatformType 平台类型（微信、QQ、新浪微博）
     * @param takeDatas         原样交给结果监听的数据
     */
    void login(String thirdPlatformType, OnThirdPlatformLoginResultListener listener, Object... takeDatas);
}
