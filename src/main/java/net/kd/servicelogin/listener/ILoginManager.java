package net.kd.servicelogin.listener;

import android.content.Context;

import net.kd.baseevent.IEvent;
import net.kd.modelthirdplatform.listener.IPlatformUserInfo;

/**
 * Login entry points and login and logout event helpers. Each send method returns this so calls
 * can be chained; the matching is method tells whether a received event is of that kind.
 */
public interface ILoginManager extends ILoginApi {

    /**
     * 保存登录状态
     *
     * @param isLogin
     */
    ILoginManager setLogin(boolean isLogin);

    /**
     * 获取登录状态
     *
     * @return
     */
    boolean isLogin();

    /**
     * 获取用户身份
     *
     * @return
     */
    String getUserIdentity();

    /**
     * 设置登录后返回的界面
     *
     * @param pages
     */
    void setGoLoginPagesIfNotOrder(String... pages);

    /**
     * Gives no login result; prefer the overload that takes OnLoginCallback.
     */
    @Deprecated
    void goLoginPage(Context context);

    /**
     * 跳转登录界面
     * （如果需要使用登录结果则使用{@link #goLoginPage(Context, OnLoginCallback)}和{@link #isLoginSuccessEvent(IEvent)}）
     *
     * @param context
     */
    void goLoginPage(Context context, OnLoginCallback onLoginCallback);

    /**
     * Deprecated. The boolean result is presumed to report whether the login page was opened, but
     * the shown code does not confirm this.
     */
    @Deprecated
    boolean goLoginPageIfNot(Context context);

    /**
     * 是否支持一键登录
     *
     * @return
     */
    boolean isSupportOneKeyLogin();

    /**
     * 进入一键登录界面
     *
     * @param context
     */
    void goOneKeyLoginPage(Context context);

    /**
     * 进入第三方平台登录界面
     *
     * @param type    第三方账号平台
     * @param context
     */
    void goThirdPlatformLoginPage(String type, Context context);

    /**
     * 进入密码登录界面
     *
     * @param context
     */
    void goPasswordLoginPage(Context context);

    /**
     * 进入验证码登录界面
     *
     * @param context
     */
    void goVerifyCodeLoginPage(Context context);

    /**
     * 一键登录（单位是验证码登录）
     *
     * @param phone           手机号
     * @param openId          openId
     * @param platformType    第三方平台id
     * @param obj             附加对象，用于在登录成功后的继续操作
     * @param onLoginCallback 非必须登录结果回调
     */
    void oneKeyLogin(String phone, String openId, int platformType, Object obj, final OnLoginCallback onLoginCallback);

    /**
     * 密码登录
     *
     * @param account 账号
     * @param pwd     密码
     * @param obj     附加对象，用于在登录成功后的继续操作
     */
    void passwordLogin(String account, String pwd, final Object obj);

    /**
     * 验证码登录
     *
     * @param phone           手机号
     * @param pwd             验证码
     * @param hasPwd          是否未注册自动创建账号
     * @param obj             附加对象，用于在登录成功后的继续操作
     */
    void verifyCodeLogin(String phone, String pwd, boolean hasPwd, Object obj);

    /**
     * 第三方账号登录（如不需要登录结果应该判断在事件总线中获取）
     *
     * @param type            第三方账号平台
     * @param id              id
     * @param token           token
     * @param obj             附加对象，用于在登录成功后的继续操作
     */
    void thirdPlatformLogin(String type, String id, String token, Object obj);

    /**
     * 第三方账号登录
     *
     * @param type
     * @param id
     * @param token
     * @param iPlatformUserInfo
     * @param unionId
     * @param obj
     */
    @Deprecated
    void thirdPlatformLogin(String type, String id, String token, IPlatformUserInfo iPlatformUserInfo, String unionId, final Object obj);


    /**
     * 注销登录
     *
     * @param obj
     */
    void logout(Object obj);

    /**
     * token被禁用时被强制登出所要执行的操作
     *
     * @param obj
     */
    void logoutBecauseTokenDisabled(Object obj);

    /**
     * 一键登录
     */
    @Deprecated
    void oneKeyLogin(String phone, String authInfo, int loginType, Object o);

    /**
     * 验证码登录成功
     *
     * @param obj
     */
    ILoginManager sendVerifyCodeLoginSuccessEvent(Object obj);

    /**
     * 是否验证码登录成功
     *
     * @param baseEvent
     * @return
     */
    boolean isVerifyCodeLoginSuccessEvent(IEvent baseEvent);

    /**
     * 密码登录成功
     *
     * @param obj
     */
    ILoginManager sendPassWordLoginSuccessEvent(Object obj);

    /**
     * 是否密码登录成功
     *
     * @param baseEvent
     * @return
     */
    boolean isPassWordLoginSuccessEvent(IEvent baseEvent);

    /**
     * 一键登录登录成功
     *
     * @param obj
     */
    ILoginManager sendOneKeyLoginSuccessEvent(Object obj);

    /**
     * 是否一键登录登录成功
     *
     * @param baseEvent
     * @return
     */
    boolean isOneKeyLoginSuccessEvent(IEvent baseEvent);

    /**
     * 第三方登录登录成功
     *
     * @param obj
     */
    ILoginManager sendThirdPlatformLoginSuccessEvent(Object obj);

    /**
     * 是否第三方登录登录成功
     *
     * @param baseEvent
     * @return
     */
    boolean isThirdPlatformLoginSuccessEvent(IEvent baseEvent);

    /**
     * 登录成功
     *
     * @param baseEvent
     * @return
     */
    boolean isLoginSuccessEvent(IEvent baseEvent);

    /**
     * 登出
     *
     * @return
     */
    ILoginManager sendLogoutSuccessEvent(Object obj);

    /**
     * Pairs with sendLogoutSuccessEvent and checks whether an event is that logout notice.
     */
    boolean isLogoutSuccessEvent(IEvent baseEvent);
}
