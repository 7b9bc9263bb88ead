package net.kd.servicelogin.listener;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.modelthirdplatform.listener.IPlatformUserInfo;

/**
 * 登录相关接口的请求者
 */
public interface ILoginPresenter extends ILoginApi {

    /**
     * 密码登录
     */
    CommonBindInfo passwordLogin(String username, String password, OnNetWorkCallback... callbacks);

    /**
     * 验证码登录
     */
    CommonBindInfo verifyCodeLogin(String username, String verifyCode, OnNetWorkCallback... callbacks);

    /**
     * 第三方平台登录
     */
    CommonBindInfo thirdPlatformLogin(String openId, String unionId, String token, IPlatformUserInfo platformUserInfo,
                                      String thirdPlatformType, OnNetWorkCallback... callbacks);

    /**
     * 运营商一键登录
     */
    CommonBindInfo oneKeyLogin(String opToken, String token, int mobileOperator, OnNetWorkCallback... callbacks);

    /**
     * 退出登录
     */
    CommonBindInfo logout(OnNetWorkCallback... callbacks);

    /**
     * 登录成功后是否还需进行女娲认证（获取统一凭证）
     */
    boolean needOauthWhenLoginAfter();
}
