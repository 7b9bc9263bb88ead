/*
 * Defines the single cache key for the dynamic environment, created through CacheKeyFactory with
 * this interface as owner.
 */
package net.kd.appinspector.key;

import net.kd.basecache.utls.CacheKeyFactory;

public interface InspectorKeys {
    String Dynamic_Env = CacheKeyFactory.create(InspectorKeys.class, "Dynamic_Env");
}
