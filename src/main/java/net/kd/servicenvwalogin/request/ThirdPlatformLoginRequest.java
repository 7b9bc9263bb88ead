/*
 * Carries the body of a third-party login: the platform's openId, unionId and access token, the
 * platform type, the profile nickname and avatar, and the client id. All fields are set by the
 * constructor in the order they are declared.
 */
package net.kd.servicenvwalogin.request;

/**
 * 第三方平台登录：平台类型取自 ThirdPartyTargetTypes
 */
public class ThirdPlatformLoginRequest {
    public String openId;
    public String unionId;
    public String accessToken;
    public String targetType;
    public String nickName;
    public String avatar;
    public String clientId;

    /**
     * Arguments are copied by position, and every one is a String, so swapping openId and unionId
     * or nickName and avatar still compiles.
     */
    public ThirdPlatformLoginRequest(String openId, String unionId, String accessToken, String targetType,
                                     String nickName, String avatar, String clientId) {
        this.openId = openId;
        this.unionId = unionId;
        this.accessToken = accessToken;
        this.targetType = targetType;
        this.nickName = nickName;
        this.avatar = avatar;
        this.clientId = clientId;
    }
}
