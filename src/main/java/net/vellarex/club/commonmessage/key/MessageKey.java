/*
 * Cache keys for the chat and assistant AIGC switches and a UUId, each built by
 * CacheKeyFactory.create from this class and the field name.
 */
package net.vellarex.club.commonmessage.key;

import net.kd.basecache.utls.CacheKeyFactory;

/**
 * 消息 缓存用的KEY
 */
public interface MessageKey {

    String Chat_Aigc_Switch = CacheKeyFactory.create(MessageKey.class, "Chat_Aigc_Switch");
    String UUId = CacheKeyFactory.create(MessageKey.class, "UUId");

    String Assistant_Aigc_Switch = CacheKeyFactory.create(MessageKey.class, "Assistant_Aigc_Switch");

}
