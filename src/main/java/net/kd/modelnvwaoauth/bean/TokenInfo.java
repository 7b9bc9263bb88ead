/*
 * Mutable token holder whose setters return this, so a response can be filled in one chain such as
 * new TokenInfo().setAccessToken(a).setRefreshToken(r). Each setter narrows the interface's return
 * type to TokenInfo, so the chain keeps the concrete type. The fields are also public and can be
 * set directly.
 */
package net.kd.modelnvwaoauth.bean;

import net.kd.modeloauth.listener.ITokenInfo;

/**
 * 女娲统一凭证
 */
public class TokenInfo implements ITokenInfo {
    public String accessToken;
    public String accessTokenType;
    public String refreshToken;
    public String idToken;

    @Override
    public TokenInfo setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    @Override
    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public TokenInfo setAccessTokenType(String accessTokenType) {
        this.accessTokenType = accessTokenType;
        return this;
    }

    @Override
    public String getAccessTokenType() {
        return accessTokenType;
    }

    @Override
    public TokenInfo setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
        return this;
    }

    @Override
    public String getRefreshToken() {
        return refreshToken;
    }

    @Override
    public TokenInfo setIdToken(String idToken) {
        this.idToken = idToken;
        return this;
    }

    @Override
    public String getIdToken() {
        return idToken;
    }
}
