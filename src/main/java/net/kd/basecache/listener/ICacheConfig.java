package net.kd.basecache.listener;

/**
 * 缓存配置
 */
public interface ICacheConfig {
}
