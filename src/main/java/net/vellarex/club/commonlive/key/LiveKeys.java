/*
 * Defines cache keys, built by CacheKeyFactory from this interface and a name, for the playback
 * auto-switch setting and for slice search history.
 */
package net.vellarex.club.commonlive.key;

import net.kd.basecache.utls.CacheKeyFactory;

public interface LiveKeys {
    /** 直播回放自动切集 */
    String Live_Playback_Auto_Switch = CacheKeyFactory.create(LiveKeys.class, "Live_Playback_Auto_Switch");
    /** 搜索历史 */
    String Live_Slice_Search_History = CacheKeyFactory.create(LiveKeys.class, "Live_Slice_Search_History");
}
