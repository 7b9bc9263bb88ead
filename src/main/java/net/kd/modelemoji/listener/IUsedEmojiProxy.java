/*
 * Storage hook for recently used emojis, passed both ways as one comma-separated string.
 */
package net.kd.modelemoji.listener;

/**
 * 最近使用表情的保存者，保存逗号分隔的表情键
 */
public interface IUsedEmojiProxy {

    String getUsedEmojis();

    void saveUsedEmojis(String emojis);
}
