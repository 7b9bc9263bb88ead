/*
 * Sends thirteen account-management requests through AccountApi and routes every result through
 * onSuccess or onFailed. Each public request method builds an AccountRequest body; request() then
 * stores the caller's callback under the API key and starts the call with this presenter as the
 * listener. On success, the API key selects local side effects first: caching manager info,
 * clearing login data after account cancellation, posting bind events, or marking a phone number
 * as bound. Only then do the stored callback and the parent handler run. Failures skip the side
 * effects and go straight to the callback and the parent.
 */
package net.kd.servicenvwaaccount.presenter;

import java.util.HashMap;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.baselog.LogUtils;
import net.kd.baselog.bean.LogArgumentsInfo;
import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.modelnvwaaccount.bean.AccountManagerInfo;
import net.kd.serviceaccount.presenter.IAccountsPresenter;
import net.kd.serviceaccount.utils.AccountsEventUtils;
import net.kd.serviceaccount.utils.AccountsManagerMMKV;
import net.kd.servicelogin.utils.LoginMMKV;
import net.kd.servicenvwaaccount.data.AccountApis;
import net.kd.servicenvwaaccount.request.AccountRequest;
import net.kd.servicenvwaaccount.utils.AccountApi;
import net.kd.serviceoauth.utils.OauthMMKV;
import net.kd.serviceperson.utils.PersonMMKV;
import net.kd.servicethirdplatform.utils.ThirdPlatformMMKV;

/**
 * 女娲账号管理接口的请求者。结果先在此保存本地状态、发出事件，再交给发起请求时传入的回调
 */
public class AccountPresenter extends CommonPresenter<CommonBindInfo> implements IAccountsPresenter {

    /**
     * 每个接口最近一次请求的回调
     */
    private final HashMap<String, OnNetWorkCallback> mCallbacks = new HashMap<>();

    /**
     * Order matters: local state is updated and events are sent before the caller's callback, so a
     * callback that reads AccountsManagerMMKV or LoginMMKV already sees the new values.
     */
    @Override
    public void onSuccess(String api, Object data, Response response) {
        // Unlike LoginPresenter, the full data object is logged for every account API.
        LogUtils.d("service-nvwaaccount", LogArgumentsInfo.build()
                .put("api", api)
                .put("data", data));
        // Because of the instanceof check, a query result of another type changes no cache here
        // but still reaches the callback.
        if (isQueryAccountManagerInfoApi(api) && data instanceof AccountManagerInfo) {
            AccountManagerInfo info = (AccountManagerInfo) data;
            AccountsManagerMMKV.setInfo(info);
            // The bound-phone flag is kept as its own value, which the phone bind and change
            // branches below also set to true without a new query.
            AccountsManagerMMKV.setHadBindPhoneNumber(info.isBindPhoneNumber());
        } else if (isCancelAccountApi(api)) {
            // 注销后本地回到未登录状态，再通知监听者
            LoginMMKV.setLogin(false);
            // These are the same four clearing steps as LoginPresenter.toLoginOutStatus, done
            // inline: the token, personal info and third-platform info go along with the login
            // flag.
            OauthMMKV.setTokenInfo(null);
            PersonMMKV.setInfo(null);
            ThirdPlatformMMKV.removeInfo();
            AccountsEventUtils.sendCancelAccountEvent(data);
        } else if (isBindingThirdPlatformAccountApi(api)) {
            AccountsEventUtils.sendBindingThirdPlatformAccountEvent(data);
        } else if (isUnbindThirdPlatformAccountApi(api)) {
            AccountsEventUtils.sendUnBindThirdPlatformAccountSuccessEvent(data);
        } else if (isBindPhoneNumberApi(api) || isBindPhoneNumberWhenThirdPlatformLoginApi(api)
                || isOneKeyBindingApi(api) || isChangePhoneNumberApi(api)) {
            // Any of the four phone-binding or phone-change APIs marks the account as having a
            // phone; email, password and close-cancel results change no local state.
            AccountsManagerMMKV.setHadBindPhoneNumber(true);
        }
        // The map holds only the callback of the most recent request for this API, so an earlier
        // caller of the same API is not notified.
        OnNetWorkCallback callback = mCallbacks.get(api);
        if (isNoSelfOrNullCallback(callback)) callback.onSuccess(api, data, response);
        // Parent handling comes last, after local state and the caller's callback.
        super.onSuccess(api, data, response);
    }

    @Override
    public void onFailed(String api, int code, String msg, Response response) {
        // Failures leave every local value untouched; only the stored callback and the parent are
        // told.
        OnNetWorkCallback callback = mCallbacks.get(api);
        if (isNoSelfOrNullCallback(callback)) callback.onFailed(api, code, msg, response);
        super.onFailed(api, code, msg, response);
    }

    /**
     * Returns this presenter itself instead of a separate queue object.
     */
    @Override
    public AccountPresenter queue() {
        return this;
    }

    /**
     * Shared by every request method. The callback chosen by getCallback is stored before start,
     * so the result handlers find it under the same api key; a second call for the same api
     * replaces the earlier callback.
     */
    private CommonBindInfo request(String api, Object flowable, OnNetWorkCallback... callbacks) {
        mCallbacks.put(api, getCallback(callbacks));
        get(api).api(flowable).start(this);
        // The bind info returned is the one get(api) gives back after the request has started.
        return get(api);
    }

    @Override
    public CommonBindInfo queryAccountManagerInfo(OnNetWorkCallback... listeners) {
        return request(AccountApis.Query_Account_Manager_Info, AccountApi.get().queryAccountManagerInfo(), listeners);
    }

    @Override
    public CommonBindInfo changePhoneNumber(String phone, String code, OnNetWorkCallback... listeners) {
        return request(AccountApis.Change_Phone_Number,
                AccountApi.get().changePhoneNumber(AccountRequest.buildAccount(phone, code)), listeners);
    }

    @Override
    public CommonBindInfo changeEmail(String email, String code, OnNetWorkCallback... listeners) {
        return request(AccountApis.Change_Email,
                AccountApi.get().changeEmail(AccountRequest.buildAccount(email, code)), listeners);
    }

    @Override
    public CommonBindInfo changePassWord(String oldPassWord, String phoneNumber, String code, OnNetWorkCallback... listeners) {
        // Traced through buildPassword: account is the phone number, verifyCode is the code, and
        // password is oldPassWord.
        return request(AccountApis.Change_PassWord,
                AccountApi.get().changePassWord(AccountRequest.buildPassword(phoneNumber, code, oldPassWord)), listeners);
    }

    @Override
    public CommonBindInfo resetPassWord(String username, String password, String code, OnNetWorkCallback... listeners) {
        // Here account is the username and password is the value the caller passes.
        return request(AccountApis.Reset_PassWord,
                AccountApi.get().resetPassWord(AccountRequest.buildPassword(username, code, password)), listeners);
    }

    @Override
    public CommonBindInfo bindingThirdPlatformAccount(String type, String code, OnNetWorkCallback... listeners) {
        // buildPlatform puts type in platform and code in unionId.
        return request(AccountApis.Binding_Third_Platform_Account,
                AccountApi.get().bindingThirdPlatformAccount(AccountRequest.buildPlatform(type, code)), listeners);
    }

    @Override
    public CommonBindInfo unbindThirdPlatformAccount(String platform, String accountId, OnNetWorkCallback... listeners) {
        // accountId travels in the unionId field of the body.
        return request(AccountApis.Unbind_Third_Platform_Account,
                AccountApi.get().unbindThirdPlatformAccount(AccountRequest.buildPlatform(platform, accountId)), listeners);
    }

    @Override
    public CommonBindInfo bindPhoneNumberWhenThirdPlatformLogin(String email, String code, OnNetWorkCallback... listeners) {
        // The first argument, whatever its name, is sent as account, with the code as verifyCode.
        return request(AccountApis.Bind_Phone_Number_When_Third_Platform_Login,
                AccountApi.get().bindPhoneNumberWhenThirdPlatformLogin(AccountRequest.buildAccount(email, code)), listeners);
    }

    @Override
    public CommonBindInfo cancelAccount(String password, OnNetWorkCallback... listeners) {
        // Only password is filled; account and verifyCode are null in the body.
        return request(AccountApis.Cancel_Account,
                AccountApi.get().cancelAccount(AccountRequest.buildPassword(null, null, password)), listeners);
    }

    @Override
    public CommonBindInfo closeCancelAccount(OnNetWorkCallback... listeners) {
        // An empty request body with every field null.
        return request(AccountApis.Close_Cancel_Account,
                AccountApi.get().closeCancelAccount(new AccountRequest()), listeners);
    }

    @Override
    public CommonBindInfo oneKeyBinding(String mobileTel, String code, int type, OnNetWorkCallback... listeners) {
        // buildOneKey maps mobileTel to opToken, code to verifyCode and type to mobileOperator.
        return request(AccountApis.One_Key_Binding,
                AccountApi.get().oneKeyBinding(AccountRequest.buildOneKey(mobileTel, code, type)), listeners);
    }

    @Override
    public CommonBindInfo bindPhoneNumber(String email, String code, OnNetWorkCallback... listeners) {
        // As with the third-platform variant, the first argument becomes account.
        return request(AccountApis.Bind_Phone_Number,
                AccountApi.get().bindPhoneNumber(AccountRequest.buildAccount(email, code)), listeners);
    }

    @Override
    public CommonBindInfo bindEmail(String phoneNumber, String code, OnNetWorkCallback... listeners) {
        // phoneNumber is sent as account, the same field bindPhoneNumber uses.
        return request(AccountApis.Bind_Email,
                AccountApi.get().bindEmail(AccountRequest.buildAccount(phoneNumber, code)), listeners);
    }

    /**
     * Each is...Api check below compares the given key with one AccountApis constant using equals,
     * so a null api gives false.
     */
    @Override
    public boolean isQueryAccountManagerInfoApi(String api) {
        return AccountApis.Query_Account_Manager_Info.equals(api);
    }

    @Override
    public boolean isCancelAccountApi(String api) {
        return AccountApis.Cancel_Account.equals(api);
    }

    @Override
    public boolean isCloseCancelAccountApi(String api) {
        return AccountApis.Close_Cancel_Account.equals(api);
    }

    @Override
    public boolean isBindingThirdPlatformAccountApi(String api) {
        return AccountApis.Binding_Third_Platform_Account.equals(api);
    }

    @Override
    public boolean isUnbindThirdPlatformAccountApi(String api) {
        return AccountApis.Unbind_Third_Platform_Account.equals(api);
    }

    @Override
    public boolean isBindPhoneNumberWhenThirdPlatformLoginApi(String api) {
        return AccountApis.Bind_Phone_Number_When_Third_Platform_Login.equals(api);
    }

    @Override
    public boolean isOneKeyBindingApi(String api) {
        return AccountApis.One_Key_Binding.equals(api);
    }

    @Override
    public boolean isBindPhoneNumberApi(String api) {
        return AccountApis.Bind_Phone_Number.equals(api);
    }

    @Override
    public boolean isChangePhoneNumberApi(String api) {
        return AccountApis.Change_Phone_Number.equals(api);
    }

    @Override
    public boolean isBindEmailApi(String api) {
        return AccountApis.Bind_Email.equals(api);
    }

    @Override
    public boolean isChangeEmailApi(String api) {
        return AccountApis.Change_Email.equals(api);
    }

    @Override
    public boolean isResetPassWordApi(String api) {
        return AccountApis.Reset_PassWord.equals(api);
    }

    @Override
    public boolean isChangePassWordApi(String api) {
        return AccountApis.Change_PassWord.equals(api);
    }
}
