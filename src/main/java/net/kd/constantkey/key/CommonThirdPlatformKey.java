package net.kd.constantkey.key;

import net.kd.basecache.utls.CacheKeyFactory;

/**
 * 第三方平台的缓存键
 */
public interface CommonThirdPlatformKey {

    /** 平台授权信息的键前缀，后接平台类型 */
    String Platform_Info = CacheKeyFactory.create(CommonThirdPlatformKey.class, "Platform_Info");
}
