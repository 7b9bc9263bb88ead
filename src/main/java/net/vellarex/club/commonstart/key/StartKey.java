package net.vellarex.club.commonstart.key;

import net.kd.basecache.utls.CacheKeyFactory;

/**
 * Cache keys of the start module.
 */
public interface StartKey {
    /** 引导页已展示 */
    String Is_Guide_Shown = CacheKeyFactory.create(StartKey.class, "Is_Guide_Shown");
}
