/*
 * Two cache key names for province values, both built from this interface.
 */
package net.vellarex.club.commonysh.key;

import net.kd.basecache.utls.CacheKeyFactory;

public interface CommonCityKey {
    String Province = CacheKeyFactory.create(CommonCityKey.class, "Province");
    String Province2 = CacheKeyFactory.create(CommonCityKey.class, "Province2");
}
