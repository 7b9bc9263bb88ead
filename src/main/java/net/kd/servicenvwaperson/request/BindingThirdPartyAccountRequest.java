/*
 * Holds the body for binding a third-party account: the platform's access token, openId and
 * unionId, a numeric platform type and the client id.
 */
package net.kd.servicenvwaperson.request;

/**
 * 绑定第三方账号
 */
public class BindingThirdPartyAccountRequest {
    public String accessToken;
    public String openId;
    /**
     * An int here, while the third-party login request carries its platform type as a String.
     */
    public int type;
    public String clientId;
    public String unionId;

    public BindingThirdPartyAccountRequest(String accessToken, String openId, int type, String clientId, String unionId) {
        this.accessToken = accessToken;
        this.openId = openId;
        this.type = type;
        this.clientId = clientId;
        this.unionId = unionId;
    }
}
