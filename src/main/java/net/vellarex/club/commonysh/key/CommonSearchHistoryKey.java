/*
 * Cache key names for saved search histories and a live tip. Some keys pass this interface to
 * CacheKeyFactory and some pass CommonAccountKey.
 */
package net.vellarex.club.commonysh.key;

import net.kd.basecache.utls.CacheKeyFactory;
import net.vellarex.club.commonuser.key.CommonAccountKey;

public interface CommonSearchHistoryKey {

    /**
     * 保存的搜索历史常用key
     */
    String History = CacheKeyFactory.create(CommonSearchHistoryKey.class, "History");
    String Organization_History = CacheKeyFactory.create(CommonSearchHistoryKey.class, "Organization_History");
    String Organization_History_City = CacheKeyFactory.create(CommonSearchHistoryKey.class, "Organization_History_City");
    /**
     * This key and the next three pass CommonAccountKey rather than this interface. Changing that
     * class argument changes what the factory receives and can alter the key used for values
     * already stored.
     */
    String InterPersonal_Search_History = CacheKeyFactory.create(CommonAccountKey.class, "InterPersonal_Search_History");
    String InterPersonal_Search_Friend_History = CacheKeyFactory.create(CommonAccountKey.class, "InterPersonal_Search_Friend_History");
    String Dynamic_Search_History = CacheKeyFactory.create(CommonAccountKey.class, "Dynamic_Search_History");
    String Home_Search_History = CacheKeyFactory.create(CommonAccountKey.class, "Home_Search_History");
    String Activity_Live_Tip = CacheKeyFactory.create(CommonAccountKey.class, "Activity_Live_Tip");
    String Organization_Map_History = CacheKeyFactory.create(CommonSearchHistoryKey.class, "Organization_Map_History");
    String Member_History = CacheKeyFactory.create(CommonSearchHistoryKey.class, "Member_History");
}
