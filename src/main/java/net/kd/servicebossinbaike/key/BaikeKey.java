/*
 * Cache keys for the encyclopedia module, each derived by CacheKeyFactory.create from this
 * interface and a name.
 */
package net.kd.servicebossinbaike.key;

import net.kd.basecache.utls.CacheKeyFactory;

public interface BaikeKey {
    /**
     * 我的词条
     */
    String Baike_My_Entry = CacheKeyFactory.create(BaikeKey.class, "Baike_My_Entry");
    String Platform_Num = CacheKeyFactory.create(BaikeKey.class, "Platform_Num");
}
