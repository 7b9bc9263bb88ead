/*
 * Starts the four login requests and logout through LoginApi, keeps one callback field per API,
 * and handles every result in onSuccess and onFailed. Each login request carries the client id
 * read through LoginMMKV. A successful login stores the user identity and notifies that API's
 * callback field. Because needOauthWhenLoginAfter returns true, the login flag, login events and
 * AccountManager's pending login callback are not touched here. Logout success clears local login
 * data, sends the logout event and then notifies its callback. A failure of any API reaches only
 * the matching callback and the parent.
 */
package net.kd.servicenvwalogin.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.baselog.LogUtils;
import net.kd.baselog.bean.LogArgumentsInfo;
import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.modelnvwalogin.bean.LoginIdentityInfo;
import net.kd.modelnvwalogin.data.Operators;
import net.kd.modelthirdplatform.listener.IPlatformUserInfo;
import net.kd.serviceaccount.AccountManager;
import net.kd.servicelogin.listener.ILoginPresenter;
import net.kd.servicelogin.utils.LoginEventUtils;
import net.kd.servicelogin.utils.LoginMMKV;
import net.kd.servicenvwalogin.data.LoginApis;
import net.kd.servicenvwalogin.data.ThirdPlatformTargetTypeMaps;
import net.kd.servicenvwalogin.request.OneKeyLoginRequest;
import net.kd.servicenvwalogin.request.PasswordLoginRequest;
import net.kd.servicenvwalogin.request.ThirdPlatformLoginRequest;
import net.kd.servicenvwalogin.request.VerifyCodeLoginRequest;
import net.kd.servicenvwalogin.utils.LoginApi;
import net.kd.serviceoauth.utils.OauthMMKV;
import net.kd.serviceperson.utils.PersonMMKV;
import net.kd.servicethirdplatform.utils.ThirdPlatformMMKV;

/**
 * 女娲登录接口的请求者：密码、验证码、第三方平台、一键登录与退出登录。
 * 登录成功先保存用户身份，不需要再认证时直接置为已登录并发出登录成功事件，之后才通知调用者。
 */
public class LoginPresenter extends CommonPresenter<CommonBindInfo> implements ILoginPresenter {

    /**
     * Each callback field is overwritten by the next call of its request, so only the latest
     * caller of a given API is notified.
     */
    public OnNetWorkCallback passwordLoginCallback;
    /**
     * These are public fields, so code outside the presenter can read or replace them between a
     * request and its result.
     */
    public OnNetWorkCallback verifyCodeLoginCallback;
    public OnNetWorkCallback thirdPlatformLoginCallback;
    public OnNetWorkCallback oneKeyLoginCallback;
    public OnNetWorkCallback logoutCallback;

    @Override
    public void onSuccess(String api, Object data, Response response) {
        // 登录结果含用户身份，不写入日志
        LogUtils.d("service-nvwalogin", LogArgumentsInfo.build()
                .put("api", api)
                .put("response", isLoginApi(api) ? null : response));
        // Each login API routes to disposeLoginOnSuccess with its own callback field; an API that
        // matches none of the five branches goes straight to the parent handler.
        if (isPasswordLoginApi(api)) {
            disposeLoginOnSuccess(api, data, response, passwordLoginCallback);
        } else if (isVerifyCodeLoginApi(api)) {
            disposeLoginOnSuccess(api, data, response, verifyCodeLoginCallback);
        } else if (isThirdPlatformLoginApi(api)) {
            disposeLoginOnSuccess(api, data, response, thirdPlatformLoginCallback);
        } else if (isOneKeyLoginApi(api)) {
            disposeLoginOnSuccess(api, data, response, oneKeyLoginCallback);
        } else if (isLogoutApi(api)) {
            // Local state is cleared before the logout event goes out, so listeners of that event
            // already see the logged-out state.
            toLoginOutStatus();
            LoginEventUtils.sendLogoutSuccessEvent(data);
            if (isNoSelfOrNullCallback(logoutCallback)) logoutCallback.onSuccess(api, data, response);
        }
        super.onSuccess(api, data, response);
    }

    @Override
    public void onFailed(String api, int code, String msg, Response response) {
        // Only the message is logged on failure, not the response or the code.
        LogUtils.processWarn("service-nvwalogin", "\u5973\u5a32\u767b\u5f55", msg);
        // Picks the callback field for the failed API, or null when the API is none of the five.
        OnNetWorkCallback callback = isPasswordLoginApi(api) ? passwordLoginCallback
                : isVerifyCodeLoginApi(api) ? verifyCodeLoginCallback
                : isThirdPlatformLoginApi(api) ? thirdPlatformLoginCallback
                : isOneKeyLoginApi(api) ? oneKeyLoginCallback
                : isLogoutApi(api) ? logoutCallback : null;
        if (isNoSelfOrNullCallback(callback)) callback.onFailed(api, code, msg, response);
        super.onFailed(api, code, msg, response);
    }

    @Override
    public LoginPresenter queue() {
        return this;
    }

    /**
     * The five checks compare with LoginApis constants using equals; a null api gives false.
     */
    @Override
    public boolean isPasswordLoginApi(String api) {
        return LoginApis.Password_Login.equals(api);
    }

    @Override
    public boolean isVerifyCodeLoginApi(String api) {
        return LoginApis.VerifyCode_Login.equals(api);
    }

    @Override
    public boolean isThirdPlatformLoginApi(String api) {
        return LoginApis.Third_Platform_Login.equals(api);
    }

    @Override
    public boolean isOneKeyLoginApi(String api) {
        return LoginApis.One_Key_Login.equals(api);
    }

    @Override
    public boolean isLogoutApi(String api) {
        return LoginApis.Logout.equals(api);
    }

    /**
     * 登录成功后还需获取女娲统一凭证，凭证获取成功后才算登录完成
     */
    @Override
    public boolean needOauthWhenLoginAfter() {
        // With this fixed to true, the branch in disposeLoginOnSuccess that sets the login flag
        // and sends login events is skipped.
        return true;
    }

    @Override
    public CommonBindInfo passwordLogin(String username, String password, OnNetWorkCallback... callbacks) {
        // Set before the request starts, so the result handlers read this caller's callback.
        this.passwordLoginCallback = getCallback(callbacks);
        get(LoginApis.Password_Login)
                .api(LoginApi.get().passwordLogin(new PasswordLoginRequest(username, password, LoginMMKV.getClientId())))
                .start(this);
        // Returns the bind info that get gives back for this API after starting.
        return get(LoginApis.Password_Login);
    }

    @Override
    public CommonBindInfo verifyCodeLogin(String username, String verifyCode, OnNetWorkCallback... callbacks) {
        this.verifyCodeLoginCallback = getCallback(callbacks);
        get(LoginApis.VerifyCode_Login)
                .api(LoginApi.get().verifyCodeLogin(new VerifyCodeLoginRequest(username, verifyCode, LoginMMKV.getClientId())))
                .start(this);
        return get(LoginApis.VerifyCode_Login);
    }

    @Override
    public CommonBindInfo thirdPlatformLogin(String openId, String unionId, String token, IPlatformUserInfo platformUserInfo,
                                             String thirdPlatformType, OnNetWorkCallback... callbacks) {
        // Nickname and avatar are sent as null when no platform user info is given; the platform
        // type string is translated through TargetType_Map before sending.
        this.thirdPlatformLoginCallback = getCallback(callbacks);
        get(LoginApis.Third_Platform_Login)
                .api(LoginApi.get().thirdPlatformLogin(new ThirdPlatformLoginRequest(openId, unionId, token,
                        ThirdPlatformTargetTypeMaps.TargetType_Map.get(thirdPlatformType),
                        platformUserInfo == null ? null : platformUserInfo.getNickName(),
                        platformUserInfo == null ? null : platformUserInfo.getAvatar(),
                        LoginMMKV.getClientId())))
                .start(this);
        return get(LoginApis.Third_Platform_Login);
    }

    @Override
    public CommonBindInfo oneKeyLogin(String opToken, String token, int mobileOperator, OnNetWorkCallback... callbacks) {
        // The int operator code becomes the request's operator string through Operators.get.
        this.oneKeyLoginCallback = getCallback(callbacks);
        get(LoginApis.One_Key_Login)
                .api(LoginApi.get().oneKeyLogin(new OneKeyLoginRequest(opToken, token, Operators.get(mobileOperator),
                        LoginMMKV.getClientId())))
                .start(this);
        return get(LoginApis.One_Key_Login);
    }

    @Override
    public CommonBindInfo logout(OnNetWorkCallback... callbacks) {
        // Logout builds no request body; LoginApi.logout receives the fixed argument true.
        this.logoutCallback = getCallback(callbacks);
        get(LoginApis.Logout)
                .api(LoginApi.get().logout(true))
                .start(this);
        return get(LoginApis.Logout);
    }

    /**
     * 清除本地登录状态：登录标识、凭证、个人信息与第三方平台信息
     */
    public void toLoginOutStatus() {
        // Keep this list in step with the account-cancel branch of AccountPresenter, which clears
        // the same four stores.
        LoginMMKV.setLogin(false);
        OauthMMKV.setTokenInfo(null);
        PersonMMKV.setInfo(null);
        ThirdPlatformMMKV.removeInfo();
    }

    /**
     * Groups the four login APIs, excluding logout, for the logging decision in onSuccess.
     */
    private boolean isLoginApi(String api) {
        return isPasswordLoginApi(api) || isVerifyCodeLoginApi(api) || isThirdPlatformLoginApi(api) || isOneKeyLoginApi(api);
    }

    /**
     * 保存用户身份；不需要再认证时登录在此完成：置为已登录、发出对应的登录成功事件并回调当前的登录结果监听
     */
    private void disposeLoginOnSuccess(String api, Object data, Response response, OnNetWorkCallback callback) {
        // Identity is stored only when data is a LoginIdentityInfo; any other data leaves the
        // cached identity unchanged, and setKdUserIdentity stores a null userIdentity as an empty
        // string.
        if (data instanceof LoginIdentityInfo) {
            LoginMMKV.setKdUserIdentity(((LoginIdentityInfo) data).userIdentity);
        }
        // Skipped while needOauthWhenLoginAfter returns true, as it does here, so none of the
        // flag, event or AccountManager steps below run.
        if (!needOauthWhenLoginAfter()) {
            LoginMMKV.setLogin(true);
            if (isPasswordLoginApi(api)) {
                LoginEventUtils.sendPassWordLoginSuccessEvent(data);
            } else if (isVerifyCodeLoginApi(api)) {
                LoginEventUtils.sendVerifyCodeLoginSuccessEvent(data);
            } else if (isThirdPlatformLoginApi(api)) {
                LoginEventUtils.sendThirdPlatformLoginSuccessEvent(data);
            } else {
                LoginEventUtils.sendOneKeyLoginSuccessEvent(data);
            }
            // The pending login callback from AccountManager is told true and is then removed.
            if (AccountManager.INSTANCE.getCurrentOnLoginCallback() != null)
                AccountManager.INSTANCE.getCurrentOnLoginCallback().onSuccess(true);
            AccountManager.INSTANCE.removeCurrentOnLoginCallback();
        }
        // The caller's callback runs last in either case, after the identity and, when applicable,
        // the login state are saved.
        if (isNoSelfOrNullCallback(callback)) callback.onSuccess(api, data, response);
    }
}
