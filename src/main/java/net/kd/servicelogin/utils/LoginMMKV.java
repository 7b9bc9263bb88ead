/*
 * Keeps the login flag and user identity in MMKV. It reads authentication status and client
 * settings by delegating to OauthMMKV, so this module and the auth module see one copy of those
 * values.
 */
package net.kd.servicelogin.utils;

import net.kd.constantkey.key.CommonLoginKey;
import net.kd.librarymmkv.MMKVManager;
import net.kd.serviceoauth.utils.OauthMMKV;

/**
 * 登录状态与女娲用户身份的缓存；客户端信息与认证标识和认证模块共用同一份缓存
 */
public class LoginMMKV {

    /**
     * 保存登录状态
     */
    public static void setLogin(boolean isLogin) {
        MMKVManager.put(CommonLoginKey.Is_Login, isLogin);
    }

    public static boolean isLogin() {
        return MMKVManager.getBoolean(CommonLoginKey.Is_Login);
    }

    public static void setKdUserIdentity(String userIdentity) {
        // A null identity is stored as an empty string, so the key is always written.
        MMKVManager.put(CommonLoginKey.Kd_User_Identity, null == userIdentity ? "" : userIdentity);
    }

    public static String getKdUserIdentity() {
        return MMKVManager.getString(CommonLoginKey.Kd_User_Identity);
    }

    /**
     * These four getters only forward to OauthMMKV; nothing is stored under login keys for them.
     */
    public static boolean hadAuthentication() {
        return OauthMMKV.hadAuthentication();
    }

    public static String getClientId() {
        return OauthMMKV.getClientId();
    }

    public static String getClientSecret() {
        return OauthMMKV.getClientSecret();
    }

    public static String getRedirectUri() {
        return OauthMMKV.getRedirectUri();
    }
}
