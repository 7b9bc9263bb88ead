/*
 * Handles the result of verify-code login, logout and account cancellation on top of
 * LoginPresenter. Request methods start a call under a fixed API key and return get for that key.
 * onSuccess then routes on that key. A verify-code login saves the login flag, token and user info
 * through UserInfoManager. A cancellation resets login status and sends an event.
 */
package net.vellarex.club.commonuser.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.serviceaccount.AccountManager;
import net.kd.servicenvwalogin.data.LoginApis;
import net.kd.servicenvwalogin.presenter.LoginPresenter;
import net.kd.servicenvwaperson.data.PersonApis;
import net.kd.servicenvwaverify.data.VerifyApis;
import net.kd.serviceperson.listener.IPersonPresenter;
import net.kd.serviceverify.listener.IVerifyPresenter;
import net.vellarex.club.commonuser.bean.LoginInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonuser.utils.AccountApi;

@Deprecated
public class AccountPresenter extends LoginPresenter implements IVerifyPresenter, IPersonPresenter {

    /**
     * The superclass handler runs first; the branches below then act only on the API key.
     */
    @Override
    public void onSuccess(String api, Object object, Response response) {
        super.onSuccess(api, object, response);
        // The object must be a LoginInfo here or the cast throws. A null object skips the saving.
        if (isVerifyCodeLoginApi(api) && null != object) {
            LogUtils.d(this, "验证码登录成功");
            LoginInfo loginInfo = (LoginInfo) object;
            UserInfoManager.saveIsLogin();
            UserInfoManager.saveToken(loginInfo.token);
            UserInfoManager.saveUserInfo(loginInfo.info);
        } else if (isLogoutApi(api)) {
            LogUtils.d(this, "退出登录成功");
        } else if (isCancelAccountApi(api)) {
            LogUtils.d(this, "注销账号成功");
            // Login status is reset before the cancel event is sent, so listeners see the
            // logged-out state.
            toLoginOutStatus();
            AccountManager.INSTANCE.sendCancelAccountSuccessEvent(object);
        }
    }

    @Override
    public boolean needOauthWhenLoginAfter() {
        return false;
    }

    @Override
    public boolean isGetVerifyCodeApi(String api) {
        return VerifyApis.Get_Verify_Code.equals(api);
    }

    @Override
    public boolean isBindingThirdPartyAccountApi(String api) {
        return false;
    }

    @Override
    public boolean isCancelAccountApi(String api) {
        return PersonApis.Cancel_Account.equals(api);
    }

    /**
     * The request is started first; the bind info for the same key is then returned.
     */
    @Override
    public CommonBindInfo getVerifyCode(String areaCode, String account, int verifyCodeType, OnNetWorkCallback... callbacks) {
        get(VerifyApis.Get_Verify_Code).api(AccountApi.get().getVerifyCode(areaCode, account)).start(getCallback(callbacks));
        return get(VerifyApis.Get_Verify_Code);
    }

    @Override
    public CommonBindInfo verifyCodeLogin(String username, String verifyCode, OnNetWorkCallback... callbacks) {
        // The caller's callbacks are kept in the inherited field, and the request is started with
        // this presenter as its callback, so onSuccess above sees the login result and stores it.
        // Note the argument order: verifyCode comes before username in the API call.
        verifyCodeLoginCallback = getCallback(callbacks);
        get(LoginApis.VerifyCode_Login).api(AccountApi.get().verifyCodeLogin(verifyCode, username)).start(this);
        return get(LoginApis.VerifyCode_Login);
    }

    @Override
    public CommonBindInfo logout(OnNetWorkCallback... callbacks) {
        get(LoginApis.Logout).api(AccountApi.get().logout()).start(getCallback(callbacks));
        return get(LoginApis.Logout);
    }

    @Override
    public CommonBindInfo bindingThirdPartyAccount(String openId, String unionId, String type, OnNetWorkCallback... callbacks) {
        // Not supported: the arguments are ignored and null is returned, matching
        // isBindingThirdPartyAccountApi returning false.
        return null;
    }

    @Override
    public CommonBindInfo cancelAccount(OnNetWorkCallback... callbacks) {
        get(PersonApis.Cancel_Account).api(AccountApi.get().cancelAccount()).start(getCallback(callbacks));
        return get(PersonApis.Cancel_Account);
    }
}
