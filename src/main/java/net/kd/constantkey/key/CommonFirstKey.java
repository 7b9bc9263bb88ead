/*
 * Holds the cache key for the first-entry head flag, built by CacheKeyFactory from this interface
 * and the field's name.
 */
package net.kd.constantkey.key;

import net.kd.basecache.utls.CacheKeyFactory;

/**
 * 首次进入的缓存键
 */
public interface CommonFirstKey {

    String Into_Head = CacheKeyFactory.create(CommonFirstKey.class, "Into_Head");
}
