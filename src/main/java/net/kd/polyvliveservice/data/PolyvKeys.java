/*
 * Cache key names for values kept locally between sessions. Each key is produced once by
 * CacheKeyFactory.create from this interface and the key's name, when the interface is first
 * initialized, and is then used as a constant.
 */
package net.kd.polyvliveservice.data;

import net.kd.basecache.utls.CacheKeyFactory;

public interface PolyvKeys {
    // 作为推流端时，是否是首次使用PPT
    String Is_First_Use_PPT_Of_Streamer = CacheKeyFactory.create(PolyvKeys.class
            , "Is_First_Use_PPT_Of_Streamer");
    // 临时使用的昵称
    String Temporary_Nick_Name = CacheKeyFactory.create(PolyvKeys.class
            , "Temporary_Nick_Name");
    // 竖屏键盘高度（绑定用户）
    String Portrait_KeyBord_Height = CacheKeyFactory.create(PolyvKeys.class
            , "Portrait_KeyBord_Height");
    // 横屏键盘高度（绑定用户）
    String Landscape_KeyBord_Height = CacheKeyFactory.create(PolyvKeys.class
            , "Landscape_KeyBord_Height");
}
