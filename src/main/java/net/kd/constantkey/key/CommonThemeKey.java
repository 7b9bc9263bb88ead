/*
 * Holds the cache key for the theme list, built by CacheKeyFactory from this interface and a name.
 */
package net.kd.constantkey.key;

import net.kd.basecache.utls.CacheKeyFactory;

/**
 * 主题的缓存键
 */
public interface CommonThemeKey {

    String Themes = CacheKeyFactory.create(CommonThemeKey.class, "Themes");
}
