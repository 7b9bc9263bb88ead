/*
 * Deprecated interface for account requests such as phone, email and password changes, third-party
 * binding and account cancellation, extending IAccountMangerApi. Each method takes the request
 * values plus a varargs of OnNetWorkCallback listeners and returns a CommonBindInfo. How the
 * request is sent and how the listeners are told of the result are left to the implementation.
 */
package net.kd.serviceaccount.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.serviceaccount.listener.IAccountMangerApi;

/**
 * 接口统一管理者
 */
@Deprecated
public interface IAccountsPresenter  extends IAccountMangerApi {

    /**
     * Takes only listeners; because they are varargs, a caller may pass none and the
     * implementation then sees an empty array.
     */
    CommonBindInfo queryAccountManagerInfo(OnNetWorkCallback... listeners);

    CommonBindInfo changePhoneNumber(String phone, String code,
                                     OnNetWorkCallback... listeners);

    CommonBindInfo changeEmail(String email, String code,
                               OnNetWorkCallback... listeners);
    CommonBindInfo changePassWord(String oldPassWord, String phoneNumber, String code,
                                  OnNetWorkCallback... listeners);

    CommonBindInfo resetPassWord(String username, String password, String code,
                                 OnNetWorkCallback... listeners);

    CommonBindInfo bindingThirdPlatformAccount(String type, String code,
                                               OnNetWorkCallback... listeners);

    CommonBindInfo unbindThirdPlatformAccount(String platform, String accountId,
                                              OnNetWorkCallback... listeners);

    CommonBindInfo bindPhoneNumberWhenThirdPlatformLogin(String email, String code,
                                                         OnNetWorkCallback... listeners);
    /**
     * The password is the only request value here besides the listeners.
     */
    CommonBindInfo cancelAccount(String password, OnNetWorkCallback... listeners);

    /**
     * Like queryAccountManagerInfo, it takes no request values.
     */
    CommonBindInfo closeCancelAccount(OnNetWorkCallback... listeners);

    /**
     * The only method in this interface with an int parameter; its allowed values are not set
     * here.
     */
    CommonBindInfo oneKeyBinding(String mobileTel, String code, int type,
                                 OnNetWorkCallback... listeners);

    CommonBindInfo bindPhoneNumber(String email, String code,
                                   OnNetWorkCallback... listeners);

    CommonBindInfo bindEmail(String phoneNumber, String code,
                                   OnNetWorkCallback... listeners);

}
