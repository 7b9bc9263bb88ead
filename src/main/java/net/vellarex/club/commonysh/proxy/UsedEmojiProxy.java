/*
 * Stores the recently used emojis as one string in MMKV under Emojis_Used and reads it back for
 * the emoji module.
 */
package net.vellarex.club.commonysh.proxy;

import net.kd.constantkey.key.CommonEmojiKey;
import net.kd.librarymmkv.MMKVManager;
import net.kd.modelemoji.listener.IUsedEmojiProxy;

public class UsedEmojiProxy implements IUsedEmojiProxy {
    @Override
    public String getUsedEmojis() {
        return MMKVManager.getString(CommonEmojiKey.Emojis_Used);
    }

    @Override
    public void saveUsedEmojis(String emojis) {
         MMKVManager.put(CommonEmojiKey.Emojis_Used, emojis);
    }

}
