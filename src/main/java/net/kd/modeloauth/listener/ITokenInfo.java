/*
 * Each setter returns the interface so calls can chain; implementations such as TokenInfo narrow
 * the return to their own type.
 */
package net.kd.modeloauth.listener;

/**
 * 凭证信息：访问凭证、凭证类型、刷新凭证、身份凭证
 */
public interface ITokenInfo {

    ITokenInfo setAccessToken(String accessToken);

    String getAccessToken();

    ITokenInfo setAccessTokenType(String accessTokenType);

    String getAccessTokenType();

    ITokenInfo setRefreshToken(String refreshToken);

    String getRefreshToken();

    ITokenInfo setIdToken(String idToken);

    String getIdToken();
}
