/*
 * Holds the cache keys that track app updates: the time and version of the last update and the
 * interval between checks, each built by CacheKeyFactory from this interface and a name.
 */
package net.kd.constantkey.key;

import net.kd.basecache.utls.CacheKeyFactory;

/**
 * 更新的缓存键
 */
public interface CommonUpdateKey {

    String Last_Update_Time = CacheKeyFactory.create(CommonUpdateKey.class, "Last_Update_Time");

    String Last_Update_Version = CacheKeyFactory.create(CommonUpdateKey.class, "Last_Update_Version");

    String Update_Interval = CacheKeyFactory.create(CommonUpdateKey.class, "Update_Interval");
}
