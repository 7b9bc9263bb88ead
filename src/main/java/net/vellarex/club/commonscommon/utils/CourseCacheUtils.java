/*
 * Works like CommonCacheUtils' newest-first history but with the key fixed to the course search
 * key, storing ids or keywords as a JSON string list.
 */
package net.vellarex.club.commonscommon.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.kd.librarygson.utils.GsonUtils;
import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.commonscommon.key.CourseKeys;

public class CourseCacheUtils {
    /**
     * 课程搜索历史记录
     */
    public static List<String> getCourseSearchHistory() {
        String temp = MMKVManager.get(CourseKeys.Course_Search_History, "");
        if (TextUtils.isEmpty(temp)) {
            return new ArrayList<>();
        } else {
            return GsonUtils.creatArray(temp, String.class);
        }
    }

    public static List<String> addCourseSearchHistory(String IdOrKeyword) {
        // The whole list is read, edited and written back on every call; nothing is kept in memory
        // between calls.
        String temp = MMKVManager.get(CourseKeys.Course_Search_History, "");

        List<String> history;
        if (TextUtils.isEmpty(temp)) {
            history = new ArrayList<>();
        } else {
            history = GsonUtils.creatArray(temp, String.class);
        }
        // remove drops only the first equal string, then the value goes to index 0: [x, y] plus y
        // gives [y, x], and [x, y] plus z gives [z, x, y].
        history.remove(IdOrKeyword);
        history.add(0, IdOrKeyword);
        MMKVManager.put(CourseKeys.Course_Search_History, GsonUtils.creatJsonString(history));
        return history;
    }

    public static List<String> clearCourseSearchHistory() {
        // After an empty string is stored, getCourseSearchHistory and addCourseSearchHistory both
        // start again from a new empty list.
        MMKVManager.put(CourseKeys.Course_Search_History, "");
        return new ArrayList<>();
    }
}
