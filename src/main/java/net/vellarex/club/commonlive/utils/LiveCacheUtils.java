/*
 * Keeps the live-slice search history as one serialized string list in MMKV under a single key,
 * newest first. Each method reads or rewrites that whole string and returns the resulting list.
 */
package net.vellarex.club.commonlive.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.kd.baseutils.utils.JsonUtils;
import net.kd.librarygson.utils.GsonUtils;
import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.commonlive.key.LiveKeys;

public class LiveCacheUtils {
    public static List<String> addLiveSliceSearchHistory(String newHistoryRecord) {
        String livePlaybackHistoryRecord = MMKVManager.get(LiveKeys.Live_Slice_Search_History, "");
        List<String> recordList;
        // An absent or empty stored value means no history yet, so a new empty list is used
        // instead of parsing.
        if (TextUtils.isEmpty(livePlaybackHistoryRecord)) {
            recordList = new ArrayList<>();
        } else {
            recordList = GsonUtils.creatArray(livePlaybackHistoryRecord, String.class);
        }

        // Removing an equal entry before inserting at index 0 moves a repeated keyword to the
        // front: [b, a] plus a becomes [a, b], with no duplicate.
        if (recordList.contains(newHistoryRecord)) {
            recordList.remove(newHistoryRecord);
        }
        recordList.add(0, newHistoryRecord);
        MMKVManager.put(LiveKeys.Live_Slice_Search_History, JsonUtils.list2json(recordList));
        return recordList;
    }

    /**
     * Storing an empty string makes both readers treat the history as empty on the next call.
     */
    public static List<String> clearLiveSliceSearchHistory() {
        MMKVManager.put(LiveKeys.Live_Slice_Search_History, "");
        return new ArrayList<>();
    }

    public static List<String> getLiveSliceSearchHistory() {
        String livePlaybackHistoryRecord = MMKVManager.get(LiveKeys.Live_Slice_Search_History, "");
        if (TextUtils.isEmpty(livePlaybackHistoryRecord)) {
            return new ArrayList<>();
        } else {
            return GsonUtils.creatArray(livePlaybackHistoryRecord, String.class);
        }
    }
}
