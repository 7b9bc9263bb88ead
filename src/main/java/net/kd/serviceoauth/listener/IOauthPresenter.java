/*
 * Declares the oauth requests. Each returns the bind info for its call and reports to the given
 * callbacks. It also declares checks that match a result's API key to one of the four requests.
 */
package net.kd.serviceoauth.listener;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.basenetwork.listener.OnNetWorkCallback;

/**
 * 女娲认证接口的请求者：认证码、统一凭证、已认证账号凭证、解析身份凭证
 */
public interface IOauthPresenter {

    /**
     * Only the authentication value is passed; client details are left to the implementation.
     */
    CommonBindInfo authorize(String authentication, OnNetWorkCallback... callbacks);

    CommonBindInfo token(String code, String authentication, OnNetWorkCallback... callbacks);

    CommonBindInfo identityToken(String idCard, String authentication, OnNetWorkCallback... callbacks);

    /**
     * The only request here that takes no argument besides the callbacks.
     */
    CommonBindInfo parseIdToken(OnNetWorkCallback... callbacks);

    boolean isAuthorizeApi(String api);

    boolean isTokenApi(String api);

    boolean isIdentityTokenApi(String api);

    boolean isParseIdTokenApi(String api);
}
