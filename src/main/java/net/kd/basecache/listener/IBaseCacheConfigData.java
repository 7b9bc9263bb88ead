/*
 * Getter and chained setter for the cache configuration an object holds.
 */
package net.kd.basecache.listener;

/**
 * 持有缓存配置
 */
public interface IBaseCacheConfigData {

    ICacheConfig getCacheConfig();

    IBaseCacheConfigData setCacheConfig(ICacheConfig config);
}
