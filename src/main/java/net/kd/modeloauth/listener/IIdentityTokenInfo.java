/*
 * Deprecated read-only token view; ITokenInfo carries the same four getters and adds setters.
 */
package net.kd.modeloauth.listener;

/**
 * 已认证账号获取的凭证信息
 */
@Deprecated
public interface IIdentityTokenInfo {

    String getAccessToken();

    String getAccessTokenType();

    String getRefreshToken();

    String getIdToken();
}
