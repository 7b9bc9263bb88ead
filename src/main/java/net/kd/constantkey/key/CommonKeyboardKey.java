/*
 * Holds the cache keys for the saved soft keyboard height, one for portrait and one for landscape,
 * each built by CacheKeyFactory from this interface and a name.
 */
package net.kd.constantkey.key;

import net.kd.basecache.utls.CacheKeyFactory;

/**
 * 软键盘高度的缓存键
 */
public interface CommonKeyboardKey {

    String Keybord_Height = CacheKeyFactory.create(CommonKeyboardKey.class, "Keybord_Height");

    String Keybord_Landscape_Height = CacheKeyFactory.create(CommonKeyboardKey.class, "Keybord_Landscape_Height");
}
