/*
 * Declares the oauth manager. It gives read access to the authorization code, the client id and
 * secret, and the access token, and it can start authorization. It also offers checks that match
 * oauth API results and the token success event. Methods that return IOauthManager allow chained
 * calls.
 */
package net.kd.serviceoauth.listener;

import net.kd.baseevent.IEvent;
import net.kd.modeloauth.listener.ITokenInfo;

/**
 * 女娲认证管理者：客户端信息、认证码与凭证
 */
public interface IOauthManager {

    String getCode();

    String getClientId();

    String getClientSecret();

    String getAccessToken();

    /**
     * Returns the manager so further calls can be chained.
     */
    IOauthManager setAccessToken(String token);

    /**
     * 认证并获取统一凭证
     *
     * @param loginType 登录方式
     */
    IOauthManager authorizeToken(String loginType, Object contextOrOnNetWorkCallBack);

    /**
     * These four checks compare a result's API key to tell which oauth request it answers.
     */
    boolean isAuthorizeApi(String api);

    boolean isTokenApi(String api);

    boolean isIdentityTokenApi(String api);

    boolean isParseIdTokenApi(String api);

    boolean isTokenSuccessEvent(IEvent event);

    /**
     * The parse-id-token sender below also takes an ITokenInfo.
     */
    IOauthManager sendTokenSuccessEvent(ITokenInfo tokenInfo);

    IOauthManager sendParseIdTokenSuccessEvent(ITokenInfo parseIdTokenInfo);
}
