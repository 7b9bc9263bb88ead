/*
 * Account management service. Page-opening methods take a Context. Request methods take their
 * inputs plus one Object that is either a Context or a network callback, and their results are
 * told apart through the inherited api checks. Successful cancelling, binding and unbinding is
 * also broadcast as events, each with a send method and a matching is-check; send methods return
 * the manager for chaining.
 */
package net.kd.serviceaccount.listener;

import android.content.Context;

import net.kd.baseevent.IEvent;
import net.kd.modelaccount.listener.IAccountInfo;
import net.kd.modelaccount.listener.IAccountManagerInfo;

/**
 * 账号管理者：绑定信息、注销、绑定/解绑手机号、邮箱与第三方账号、修改密码
 */
public interface IAccountsManager extends IAccountMangerApi {

    /**
     * Returns at once with no callback, so it can only reflect account info already held, not the
     * result of a fresh query.
     */
    boolean isBindPhoneNumber();

    IAccountManagerInfo<? extends IAccountInfo> getAccountManagerInfo();

    void goCancelAccountPage(Context context);

    void goAccountManagerPage(Context context);

    void goBindingThirdPlatformAccountPage(String thirdPlatformType, Context context);

    void goUnbindThirdPlatformAccountPage(String thirdPlatformType, Context context);

    /**
     * Takes no input besides the context or callback; its result is recognized with
     * isQueryAccountManagerInfoApi.
     */
    void queryAccountManagerInfo(Object contextOrOnNetWorkCallBack);

    void cancelAccount(String verifyCode, Object contextOrOnNetWorkCallBack);

    void closeCancelAccount(Object contextOrOnNetWorkCallBack);

    void bindPhoneNumberWhenThirdPlatformLogin(String phoneNumber, String verifyCode, Object contextOrOnNetWorkCallBack);

    void bindingThirdPlatformAccount(String thirdPlatformType, String unionId, Object contextOrOnNetWorkCallBack);

    void unbindThirdPlatformAccount(String thirdPlatformType, String unionId, Object contextOrOnNetWorkCallBack);

    /**
     * mobileOperator is an int code of the kind IOperatorInfo returns.
     */
    void oneKeyBinding(String opToken, String token, int mobileOperator, Object contextOrOnNetWorkCallBack);

    void bindPhoneNumber(String phoneNumber, String verifyCode, Object contextOrOnNetWorkCallBack);

    void changePhoneNumber(String phoneNumber, String verifyCode, Object contextOrOnNetWorkCallBack);

    void bindEmail(String email, String verifyCode, Object contextOrOnNetWorkCallBack);

    void changeEmail(String email, String verifyCode, Object contextOrOnNetWorkCallBack);

    /**
     * resetPassWord and changePassWord share one signature: account, verify code and new password.
     */
    void resetPassWord(String account, String verifyCode, String password, Object contextOrOnNetWorkCallBack);

    void changePassWord(String account, String verifyCode, String password, Object contextOrOnNetWorkCallBack);

    boolean isCancelAccountSuccessEvent(IEvent event);

    boolean isBindingThirdPlatformAccountSuccessEvent(IEvent event);

    boolean isUnBindThirdPlatformAccountSuccessEvent(IEvent event);

    /**
     * Each send method pairs with the is-check above for the same event, so senders and listeners
     * agree on the event kind.
     */
    IAccountsManager sendCancelAccountSuccessEvent(Object info);

    IAccountsManager sendBindingThirdPlatformAccountSuccessEvent(Object info);

    IAccountsManager sendUnBindThirdPlatformAccountSuccessEvent(Object info);
}
