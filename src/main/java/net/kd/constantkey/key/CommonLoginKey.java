/*
 * Holds the cache keys for the login flag and the user identity, each built by CacheKeyFactory
 * from this interface and the field's name.
 */
package net.kd.constantkey.key;

import net.kd.basecache.utls.CacheKeyFactory;

/**
 * 登录的缓存键
 */
public interface CommonLoginKey {

    String Is_Login = CacheKeyFactory.create(CommonLoginKey.class, "Is_Login");

    String Kd_User_Identity = CacheKeyFactory.create(CommonLoginKey.class, "Kd_User_Identity");
}
