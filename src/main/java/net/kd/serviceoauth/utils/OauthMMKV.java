/*
 * Keeps OAuth state in MMKV through MMKVManager: the token set, authorization code, open id, a
 * user-info JSON, the client id, secret and redirect uri, and an authentication flag. Setters for
 * tokens and derived info map null to an empty string, so the has* checks, which test for
 * non-empty, treat cleared values as absent. The client setters store their value as given.
 */
package net.kd.serviceoauth.utils;

import android.text.TextUtils;

import net.kd.baselog.LogUtils;
import net.kd.constantkey.key.CommonOauthKey;
import net.kd.librarymmkv.MMKVManager;
import net.kd.modeloauth.listener.IIdentityTokenInfo;
import net.kd.modeloauth.listener.IParseIdTokenInfo;
import net.kd.modeloauth.listener.ITokenInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class OauthMMKV {
    /**
     * A null info clears all four token keys to empty strings; a non-null info overwrites each,
     * and any null field is also stored as empty.
     */
    public static void setTokenInfo(ITokenInfo info) {
        if (null == info) {
            setAccessToken("");
            setAccessTokenType("");
            setRefreshToken("");
            setIdToken("");
            return;
        }

        setAccessToken(info.getAccessToken());
        setAccessTokenType(info.getAccessTokenType());
        setRefreshToken(info.getRefreshToken());
        setIdToken(info.getIdToken());
    }

    /**
     * Writes the same four keys as setTokenInfo, for the identity-token interface.
     */
    @Deprecated
    public static void setIdentityTokenInfo(IIdentityTokenInfo info) {
        if (null == info) {
            setAccessToken("");
            setAccessTokenType("");
            setRefreshToken("");
            setIdToken("");
            return;
        }

        setAccessToken(info.getAccessToken());
        setAccessTokenType(info.getAccessTokenType());
        setRefreshToken(info.getRefreshToken());
        setIdToken(info.getIdToken());
    }

    /**
     * A null info clears both the open id and the user info to empty strings.
     */
    public static void setParseIdTokenInfo(IParseIdTokenInfo info) {
        if (null == info) {
            setKdOpenId("");
            setUserInfo("");
            return;
        }

        setKdOpenId(info.getKdOpenId());

        // Only the username goes into the JSON; for example, a null username leaves the object
        // without that key, so "{}" is stored.
        JSONObject object = new JSONObject();
        try {
            object.put("username", info.getUsername());
        } catch (JSONException e) {
            // A JSON failure is only logged, and whatever object was built is still saved below.
            LogUtils.e(OauthMMKV.class.getName(), e);
        }
        setUserInfo(object.toString());
    }

    public static void setAccessToken(String accessToken) {
        MMKVManager.put(CommonOauthKey.Access_Token, null == accessToken ? "" : accessToken);
    }

    private static void setAccessTokenType(String accessTokenType) {
        MMKVManager.put(CommonOauthKey.Access_Token_Type, null == accessTokenType ? "" : accessTokenType);
    }

    private static void setRefreshToken(String refreshToken) {
        MMKVManager.put(CommonOauthKey.Refresh_Token, null == refreshToken ? "" : refreshToken);
    }

    private static void setIdToken(String idToken) {
        MMKVManager.put(CommonOauthKey.Id_Token, null == idToken ? "" : idToken);
    }

    public static void setCode(String code) {
        MMKVManager.put(CommonOauthKey.Code, null == code ? "" : code);
    }

    private static void setKdOpenId(String kdOpenId) {
        MMKVManager.put(CommonOauthKey.Kd_OpenId, null == kdOpenId ? "" : kdOpenId);
    }

    private static void setUserInfo(String userInfo) {
        MMKVManager.put(CommonOauthKey.User_Info, null == userInfo ? "" : userInfo);
    }


    /**
     * TextUtils.isEmpty treats both null and "" as empty, so this is true only for a stored
     * non-empty token.
     */
    public static boolean hasAccessToken() {
        return !TextUtils.isEmpty(MMKVManager.getString(CommonOauthKey.Access_Token));
    }

    public static boolean hasRefreshToken() {
        return !TextUtils.isEmpty(MMKVManager.getString(CommonOauthKey.Refresh_Token));
    }

    public static boolean hasIdToken() {
        return !TextUtils.isEmpty(MMKVManager.getString(CommonOauthKey.Id_Token));
    }

    /**
     * Joins type and token with a space, so "Bearer" and "abc" give "Bearer abc", and two empty
     * values give a single space.
     */
    public static String getAccessTokenWithType() {
        return getAccessTokenType() + " " + getAccessToken();
    }

    public static String getAccessToken() {
        return MMKVManager.getString(CommonOauthKey.Access_Token);
    }

    public static String getAccessTokenType() {
        return MMKVManager.getString(CommonOauthKey.Access_Token_Type);
    }

    public static String getRefreshToken() {
        return MMKVManager.getString(CommonOauthKey.Refresh_Token);
    }

    public static String getIdToken() {
        return MMKVManager.getString(CommonOauthKey.Id_Token);
    }

    public static String getCode() {
        return MMKVManager.getString(CommonOauthKey.Code);
    }

    public static String getKdOpenId() {
        return MMKVManager.getString(CommonOauthKey.Kd_OpenId);
    }

    /**
     * setTokenInfo never touches this flag, so it must be set and cleared on its own.
     */
    public static void setAuthentication(boolean had) {
        MMKVManager.put(CommonOauthKey.Had_Authentication, had);
    }

    public static boolean hadAuthentication() {
        return MMKVManager.getBoolean(CommonOauthKey.Had_Authentication);
    }


    /**
     * Unlike the token setters, the client id, secret and redirect uri setters have no
     * null-to-empty mapping.
     */
    public static void setClientId(String clientId) {
        MMKVManager.put(CommonOauthKey.Client_Id, clientId);
    }

    public static String getClientId() {
        return MMKVManager.getString(CommonOauthKey.Client_Id);
    }


    public static void setClientSecret(String clientSecret) {
        MMKVManager.put(CommonOauthKey.Client_Secret, clientSecret);
    }

    public static String getClientSecret() {
        return MMKVManager.getString(CommonOauthKey.Client_Secret);
    }


    public static void setRedirectUri(String redirectUri) {
        MMKVManager.put(CommonOauthKey.Redirect_Uri, redirectUri);
    }

    public static String getRedirectUri() {
        return MMKVManager.getString(CommonOauthKey.Redirect_Uri);
    }

}
