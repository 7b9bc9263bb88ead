/*
 * Keeps a newest-first search history as a JSON string list under a key chosen by the caller, so
 * different callers can keep separate histories.
 */
package net.vellarex.club.commonscommon.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.kd.librarygson.utils.GsonUtils;
import net.kd.librarymmkv.MMKVManager;

public class CommonCacheUtils {
    /**
     * 搜索历史
     */
    public static List<String> getSearchHistory(String updateKey) {
        String temp = MMKVManager.get(updateKey, "");
        if (TextUtils.isEmpty(temp)) {
            return new ArrayList<>();
        } else {
            return GsonUtils.creatArray(temp, String.class);
        }
    }

    public static List<String> addSearchHistory(String updateKey, String word) {
        String temp = MMKVManager.get(updateKey, "");

        List<String> history;
        if (TextUtils.isEmpty(temp)) {
            history = new ArrayList<>();
        } else {
            history = GsonUtils.creatArray(temp, String.class);
        }
        // Removing an equal entry before inserting at the front moves a repeated word to the top
        // instead of listing it twice: [b, a] plus a gives [a, b]. The list has no size limit.
        history.remove(word);
        history.add(0, word);
        MMKVManager.put(updateKey, GsonUtils.creatJsonString(history));
        return history;
    }

    public static List<String> clearSearchHistory(String updateKey) {
        // Both other methods read an empty stored string as no history.
        MMKVManager.put(updateKey, "");
        return new ArrayList<>();
    }
}
