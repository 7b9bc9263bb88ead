/*
 * Holds the cache keys for the OAuth state kept on the device: tokens and their type, client ID
 * and secret, authorization code, redirect URI, the authenticated flag, open ID and user info.
 * Each key is built by CacheKeyFactory from this interface and a name string.
 */
package net.kd.constantkey.key;

import net.kd.basecache.utls.CacheKeyFactory;

/**
 * 授权的缓存键
 */
public interface CommonOauthKey {

    /**
     * Each second argument repeats its field's name, so renaming a field without its string leaves
     * the stored key unchanged.
     */
    String Access_Token = CacheKeyFactory.create(CommonOauthKey.class, "Access_Token");

    String Access_Token_Type = CacheKeyFactory.create(CommonOauthKey.class, "Access_Token_Type");

    String Client_Id = CacheKeyFactory.create(CommonOauthKey.class, "Client_Id");

    String Client_Secret = CacheKeyFactory.create(CommonOauthKey.class, "Client_Secret");

    String Code = CacheKeyFactory.create(CommonOauthKey.class, "Code");

    String Had_Authentication = CacheKeyFactory.create(CommonOauthKey.class, "Had_Authentication");

    String Id_Token = CacheKeyFactory.create(CommonOauthKey.class, "Id_Token");

    String Kd_OpenId = CacheKeyFactory.create(CommonOauthKey.class, "Kd_OpenId");

    String Redirect_Uri = CacheKeyFactory.create(CommonOauthKey.class, "Redirect_Uri");

    String Refresh_Token = CacheKeyFactory.create(CommonOauthKey.class, "Refresh_Token");

    String User_Info = CacheKeyFactory.create(CommonOauthKey.class, "User_Info");
}
