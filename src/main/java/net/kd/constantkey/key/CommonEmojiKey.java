/*
 * One cache key for used emojis, built by CacheKeyFactory with this class.
 */
package net.kd.constantkey.key;

import net.kd.basecache.utls.CacheKeyFactory;

/**
 * 表情的缓存键
 */
public interface CommonEmojiKey {

    String Emojis_Used = CacheKeyFactory.create(CommonEmojiKey.class, "Emojis_Used");
}
