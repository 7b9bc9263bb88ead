/*
 * Three cache keys, each built once by CacheKeyFactory from this interface and its own name
 * string.
 */
package net.vellarex.club.commonpromotion.key;

import net.kd.basecache.utls.CacheKeyFactory;

public interface CommonPromotionKey {
    String ULink_I_Code_Info = CacheKeyFactory.create(CommonPromotionKey.class, "ULink_I_Code_Info");
    String ULink_Apd_Id = CacheKeyFactory.create(CommonPromotionKey.class, "ULink_Apd_Id");
    String ULink_I_Code = CacheKeyFactory.create(CommonPromotionKey.class, "ULink_I_Code");
}
