/*
 * Cache keys, each built by CacheKeyFactory from this interface and a label; LogCacheUtils stores
 * requests under them.
 */
package net.vellarex.club.commonsls.key;

import net.kd.basecache.utls.CacheKeyFactory;

public interface LogKeys {
    String Login_Request = CacheKeyFactory.create(LogKeys.class, "Login_Request");
    String Register_Request = CacheKeyFactory.create(LogKeys.class, "Register_Request");
}
