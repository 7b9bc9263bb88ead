/*
 * Holds the cache keys for system-level values: the device ID, whether the user agreed on start,
 * and the Um_Link code and first-install flag, each built by CacheKeyFactory from this interface
 * and a name.
 */
package net.kd.constantkey.key;

import net.kd.basecache.utls.CacheKeyFactory;

/**
 * 系统的缓存键
 */
public interface CommonSystemKey {

    String Device_Id = CacheKeyFactory.create(CommonSystemKey.class, "Device_Id");

    String Is_Agree_Start = CacheKeyFactory.create(CommonSystemKey.class, "Is_Agree_Start");

    String Um_Link_Code = CacheKeyFactory.create(CommonSystemKey.class, "Um_Link_Code");

    String Um_Link_First_Install = CacheKeyFactory.create(CommonSystemKey.class, "Um_Link_First_Install");
}
