/*
 * Runs an OAuth-style login against the OauthApis endpoints. Each request method stores the
 * caller's callback, builds a request from values held in OauthMMKV and LoginMMKV, starts it with
 * this presenter as listener and returns the bound info. Results come back through onSuccess and
 * onFailed, which pick the endpoint by its api name, save the code, token set or parsed id-token
 * info to OauthMMKV, send events and forward to the stored callback. A token or identity-token
 * success also sets the login flag and fires and clears the account manager's current login
 * callback. parseIdToken sends whatever id token an earlier token step stored.
 */
package net.kd.servicenvwaoauth.presenter;

import net.kd.appbase.utils.BaseUtils;
import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baselog.LogUtils;
import net.kd.baselog.bean.LogArgumentsInfo;
import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.modelnvwalogin.data.LoginMethods;
import net.kd.modelnvwaoauth.bean.AuthorizeInfo;
import net.kd.modeloauth.listener.IParseIdTokenInfo;
import net.kd.modeloauth.listener.ITokenInfo;
import net.kd.serviceaccount.AccountManager;
import net.kd.servicelogin.utils.LoginMMKV;
import net.kd.servicenvwaoauth.data.OauthApis;
import net.kd.servicenvwaoauth.utils.OauthApi;
import net.kd.serviceoauth.listener.IOauthPresenter;
import net.kd.serviceoauth.utils.OauthEventUtils;
import net.kd.serviceoauth.utils.OauthMMKV;

public class OauthPresenter extends CommonPresenter<CommonBindInfo> implements IOauthPresenter {
    /**
     * Each holds the callback from the latest call of its request method; a new call replaces it,
     * so only the most recent caller hears that endpoint's result.
     */
    public OnNetWorkCallback authorizeCallback;
    public OnNetWorkCallback identityTokenCallback;
    public OnNetWorkCallback tokenCallback;
    public OnNetWorkCallback parseIdTokenCallback;


    /**
     * Dispatches on the api name, and every branch requires non-null data, so a null payload skips
     * saving and the callback but still reaches the superclass.
     */
    @Override
    public void onSuccess(String api, Object data, Response response) {
        // 认证码和凭证不写入日志
        boolean hasSecret = isAuthorizeApi(api) || isTokenApi(api) || isIdentityTokenApi(api);
        // Only the api name is logged for the authorize, token and identity-token apis;
        // parse-id-token data and responses are logged in full.
        LogUtils.d("service-nvwaoauth", LogArgumentsInfo.build()
                .put("api", api)
                .put("data", hasSecret ? null : data)
                .put("response", hasSecret ? null : response));
        // The cast expects the authorize response to be an AuthorizeInfo; any other type throws
        // ClassCastException here.
        if (isAuthorizeApi(api) && null != data) {
            OauthMMKV.setCode(((AuthorizeInfo) data).code);// 保存认证码

            if (isNoSelfOrNullCallback(authorizeCallback)) authorizeCallback.onSuccess(api, data, response);
        } else if (isTokenApi(api) && null != data) {
            // Tokens are saved before the caller's callback runs, so that callback can already
            // read them from OauthMMKV.
            disposeOuthOnSuccess(data);

            if (isNoSelfOrNullCallback(tokenCallback)) tokenCallback.onSuccess(api, data, response);
            // The logged login process is ended only after the caller's callback has returned.
            LogUtils.processEnd("service-nvwaoauth", "\u5973\u5a32\u767b\u5f55");

        } else if (isIdentityTokenApi(api) && null != data) {
            disposeOuthOnSuccess(data);

            if (isNoSelfOrNullCallback(identityTokenCallback))
                identityTokenCallback.onSuccess(api, data, response);
            LogUtils.processEnd("service-nvwaoauth", "\u5973\u5a32\u767b\u5f55");

        } else if (isParseIdTokenApi(api) && null != data) {
            // The info is saved before the event is sent, so event listeners can read it back from
            // OauthMMKV.
            IParseIdTokenInfo info = (IParseIdTokenInfo) data;
            OauthMMKV.setParseIdTokenInfo(info);
            OauthEventUtils.sendParseIdTokenSuccessEvent(info);

            if (isNoSelfOrNullCallback(parseIdTokenCallback))
                parseIdTokenCallback.onSuccess(api, data, response);
        }
        // The superclass is called on every path, including apis that match no branch.
        super.onSuccess(api, data, response);
    }

    @Override
    public void onFailed(String api, int code, String msg, Response response) {
        // Authorize gets one reason and identity token another; every other api, token and
        // parse-id-token included, gets the third.
        String reason = isAuthorizeApi(api) ? "\u8ba4\u8bc1\u5931\u8d25\uff01"
                : isIdentityTokenApi(api) ? "\u9996\u6b21\u6ce8\u518c\u7684\u8d26\u53f7\uff0c\u51ed\u8bc1\u83b7\u53d6\u5931\u8d25\uff01"
                : "\u975e\u9996\u6b21\u6ce8\u518c\u7684\u8d26\u53f7\uff0c\u51ed\u8bc1\u83b7\u53d6\u5931\u8d25\uff01";

        String action = isAuthorizeApi(api) ? "\u8ba4\u8bc1"
                : "\u83b7\u53d6\u51ed\u8bc1";

        LogUtils.processWarn("service-nvwaoauth", "\u5973\u5a32\u767b\u5f55", reason);
        LogUtils.processInfo("service-nvwaoauth", "\u5973\u5a32\u767b\u5f55", action, LogArgumentsInfo.build()
                .put("api", api)
                .put("code", code)
                .put("msg", msg)
                .put("response", response));

        // A failed parse-id-token request has no branch, so it reaches only the superclass and no
        // stored callback.
        if (isAuthorizeApi(api) && isNoSelfOrNullCallback(authorizeCallback)) {
            authorizeCallback.onFailed(api, code, msg, response);
        } else if (isIdentityTokenApi(api) && isNoSelfOrNullCallback(identityTokenCallback)) {
            identityTokenCallback.onFailed(api, code, msg, response);
        } else if (isTokenApi(api) && isNoSelfOrNullCallback(tokenCallback)) {
            tokenCallback.onFailed(api, code, msg, response);
        }
        // The loading view is closed on every failure; onSuccess does not close it.
        BaseUtils.$(getView(), LoadingProxy.class).close();
        super.onFailed(api, code, msg, response);
    }


    /**
     * Comparing from the constant side means a null api gives false instead of throwing.
     */
    @Override
    public boolean isAuthorizeApi(String api) {
        return OauthApis.Authorize.equals(api);
    }

    @Override
    public boolean isTokenApi(String api) {
        return OauthApis.Token.equals(api);
    }

    @Override
    public boolean isIdentityTokenApi(String api) {
        return OauthApis.Identity_Token.equals(api);
    }

    @Override
    public boolean isParseIdTokenApi(String api) {
        return OauthApis.Parse_IdToken.equals(api);
    }


    /**
     * Sends the stored user identity, client id and redirect uri with response type "code" and
     * scope "all", plus the login method mapped from authentication; the code itself arrives later
     * in onSuccess.
     */
    @Override
    public CommonBindInfo authorize(String authentication, OnNetWorkCallback... onNetWorkCallback) {
        // Only the one callback that getCallback returns from the varargs is kept.
        this.authorizeCallback = getCallback(onNetWorkCallback);
        get(OauthApis.Authorize)
                .api(OauthApi.get().authorize(LoginMMKV.getKdUserIdentity(), "code", OauthMMKV.getClientId(),
                        "all", OauthMMKV.getRedirectUri(), LoginMethods.get(authentication)))
                .start(this);
        return get(OauthApis.Authorize);
    }

    /**
     * Exchanges the given code using grant type "authorization_code" and the stored client id,
     * secret and redirect uri; success goes through disposeOuthOnSuccess.
     */
    @Override
    public CommonBindInfo token(String code, String authentication, OnNetWorkCallback... onNetWorkCallback) {
        this.tokenCallback = getCallback(onNetWorkCallback);
        get(OauthApis.Token)
                .api(OauthApi.get().token("authorization_code", OauthMMKV.getClientId(),
                        OauthMMKV.getClientSecret(), code, OauthMMKV.getRedirectUri(), LoginMethods.get(authentication), true))
                .start(this);
        return get(OauthApis.Token);
    }

    /**
     * Requests tokens from the id card and client id alone, with no authorization code; success is
     * handled the same way as token.
     */
    @Override
    public CommonBindInfo identityToken(String idCard, String authentication, OnNetWorkCallback... onNetWorkCallback) {
        this.identityTokenCallback = getCallback(onNetWorkCallback);
        get(OauthApis.Identity_Token)
                .api(OauthApi.get().identityToken(idCard, OauthMMKV.getClientId(), true))
                .start(this);
        return get(OauthApis.Identity_Token);
    }

    /**
     * Sends the id token saved by disposeOuthOnSuccess; before any token success, whatever is
     * stored under that key is sent.
     */
    @Override
    public CommonBindInfo parseIdToken(OnNetWorkCallback... onNetWorkCallback) {
        this.parseIdTokenCallback = getCallback(onNetWorkCallback);
        get(OauthApis.Parse_IdToken)
                .api(OauthApi.get().parseIdToken(OauthMMKV.getIdToken(), OauthMMKV.getClientId()))
                .start(this);
        return get(OauthApis.Parse_IdToken);
    }


    /**
     * No separate queue object exists; callers get this presenter back.
     */
    @Override
    public OauthPresenter queue() {
        return this;
    }


    /**
     * 处理 认证 相关事件
     */
    public void disposeOuthOnSuccess(Object data) {
        // Data that is not an ITokenInfo returns before anything is saved, so the login flag stays
        // unchanged and the login callback is kept.
        if (!(data instanceof ITokenInfo)) return;
        // 保存女娲认证标识
        LoginMMKV.setLogin(true);
        // 保存返回值
        ITokenInfo info = (ITokenInfo) data;
        // The instanceof check above guarantees info is non-null, so the null-clearing branch of
        // setTokenInfo is not reached from here.
        OauthMMKV.setTokenInfo(info);
        // 发送事件
        OauthEventUtils.sendTokenSuccessEvent(info);
        // The current login callback is fired with true and then removed, so it runs once; it is
        // removed even when it was null.
        if (AccountManager.INSTANCE.getCurrentOnLoginCallback() != null)
            AccountManager.INSTANCE.getCurrentOnLoginCallback().onSuccess(true);
        AccountManager.INSTANCE.removeCurrentOnLoginCallback();
    }
}
