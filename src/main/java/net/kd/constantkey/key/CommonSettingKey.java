/*
 * Holds the cache key for the night mode setting, built by CacheKeyFactory from this interface and
 * a name.
 */
package net.kd.constantkey.key;

import net.kd.basecache.utls.CacheKeyFactory;

/**
 * 设置的缓存键
 */
public interface CommonSettingKey {

    String Is_Night_Mode = CacheKeyFactory.create(CommonSettingKey.class, "Is_Night_Mode");
}
