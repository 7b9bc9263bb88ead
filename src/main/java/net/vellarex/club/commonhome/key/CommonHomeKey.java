/*
 * Holds the home module's cache key strings, each built by CacheKeyFactory from this interface's
 * class and a fixed name.
 */
package net.vellarex.club.commonhome.key;

import net.kd.basecache.utls.CacheKeyFactory;

/**
 * 缓存 Key
 */

public interface CommonHomeKey {
    String King_Kong_Area = CacheKeyFactory.create(CommonHomeKey.class, "King_Kong_Area");
    String Module_Version_Area = CacheKeyFactory.create(CommonHomeKey.class, "Module_Version_Area");
    String Is_Ai_Has_Show = CacheKeyFactory.create(CommonHomeKey.class, "Is_Ai_Has_Show");
}
