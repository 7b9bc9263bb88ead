/*
 * Each is-method tests an api string against one of the thirteen request methods of
 * IAccountsManager, one check per request. Callers use these to tell which account request a
 * network result belongs to.
 */
package net.kd.serviceaccount.listener;

/**
 * 判断网络结果是否来自各账号管理接口
 */
public interface IAccountMangerApi {

    boolean isQueryAccountManagerInfoApi(String api);

    boolean isCancelAccountApi(String api);

    boolean isCloseCancelAccountApi(String api);

    boolean isBindingThirdPlatformAccountApi(String api);

    boolean isUnbindThirdPlatformAccountApi(String api);

    boolean isBindPhoneNumberWhenThirdPlatformLoginApi(String api);

    boolean isOneKeyBindingApi(String api);

    boolean isBindPhoneNumberApi(String api);

    boolean isChangePhoneNumberApi(String api);

    boolean isBindEmailApi(String api);

    boolean isChangeEmailApi(String api);

    boolean isResetPassWordApi(String api);

    boolean isChangePassWordApi(String api);
}
