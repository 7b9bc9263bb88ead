/*
 * Defines the key, built by CacheKeyFactory from the Player interface and a name, under which
 * guide flags are stored.
 */
package com.easefun.polyv.livecommon.module.modules.guide.novice.model.config;

import net.kd.basecache.utls.CacheKeyFactory;

public interface PLVNoviceGuideOption {
    interface Player {
        String BrightnessAndVolume = CacheKeyFactory.create(Player.class, "BrightnessAndVolume");
    }
}
