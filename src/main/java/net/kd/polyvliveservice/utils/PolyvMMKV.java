/*
 * Persists small local settings through MMKVManager: a first-use flag, temporary nicknames per
 * channel and user, and keyboard heights for landscape and portrait. Each getter and setter pair
 * shares one key taken from PolyvKeys.
 */
package net.kd.polyvliveservice.utils;

import net.kd.librarymmkv.MMKVManager;
import net.kd.polyvliveservice.data.PolyvKeys;

public class PolyvMMKV {

    public static boolean isFirstUsePPTOfStreamer() {
        // Defaults to true until a value has been stored.
        return MMKVManager.get(PolyvKeys.Is_First_Use_PPT_Of_Streamer, true);
    }

    public static void setFirstUsePPTOfStreamer(boolean firstUsePPTOfStreamer) {
        MMKVManager.put(PolyvKeys.Is_First_Use_PPT_Of_Streamer, firstUsePPTOfStreamer);
    }

    public static String getTemporaryNickName(String channelId, String userId) {
        // Returns an empty string when nothing has been stored for this channel and user.
        return MMKVManager.get(getTemporaryNickNameKey(channelId, userId), "");
    }

    public static void setTemporaryNickName(String channelId, String userId, String nickName) {
        MMKVManager.put(getTemporaryNickNameKey(channelId, userId), nickName);
    }

    private static String getTemporaryNickNameKey(String channelId, String userId) {
        // For example, channel 100 and user 7 give the Temporary_Nick_Name value followed by
        // _100_7. A null id turns into the text null inside the key.
        return PolyvKeys.Temporary_Nick_Name + "_" + channelId + "_" + userId;
    }

    public static int getLandscapeKeyBordHeight() {
        // Returns 0 when no height has been stored yet. The portrait getter behaves the same way.
        return MMKVManager.get(PolyvKeys.Landscape_KeyBord_Height, 0);
    }

    public static void setLandscapeKeyBordHeight(int landscapeKeyBordHeight) {
        MMKVManager.put(PolyvKeys.Landscape_KeyBord_Height, landscapeKeyBordHeight);
    }

    public static int getPortraitKeyBordHeight() {
        return MMKVManager.get(PolyvKeys.Portrait_KeyBord_Height, 0);
    }

    public static void setPortraitKeyBordHeight(int portraitKeyBordHeight) {
        MMKVManager.put(PolyvKeys.Portrait_KeyBord_Height, portraitKeyBordHeight);
    }
}
