/*
 * Holds the cache key for the push registration token, built by CacheKeyFactory from this
 * interface and a name.
 */
package net.kd.constantkey.key;

import net.kd.basecache.utls.CacheKeyFactory;

/**
 * 推送的缓存键
 */
public interface CommonPushKey {

    String Push_Register_TOKEN = CacheKeyFactory.create(CommonPushKey.class, "Push_Register_TOKEN");
}
