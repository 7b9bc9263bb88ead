/*
 * Builds one cache key through CacheKeyFactory, scoped to CommonUpdateKey, which UpdateMMKV stores
 * and reads as a boolean flag.
 */
package net.kd.serviceyunxiupdate.key;

import net.kd.basecache.utls.CacheKeyFactory;
import net.kd.constantkey.key.CommonUpdateKey;

public class CommonKey {

    public static String Has_Install_Executed = CacheKeyFactory.create(CommonUpdateKey.class, "Has_Install_Executed");

}
