/*
 * Keeps the member search history as a list, newest first, capped at eight distinct entries, and
 * saves it to MMKV as JSON under Member_History after each add. initList loads the saved copy,
 * addParameter moves a repeated term to the front or inserts a new one, and clearList empties both
 * copies. Callers share the single instance from getInstance.
 */
package net.vellarex.club.commonysh.manager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.JsonUtils;
import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.commonysh.key.CommonSearchHistoryKey;
import net.vellarex.club.commonysh.utils.TextUtils;

public class SearchMemberHistoryManager {

    /**
     * Scratch set that trimList uses to drop duplicates while keeping their order.
     */
    private LinkedHashSet<String> set = new LinkedHashSet<>();
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Scratch copy used only to rebuild the list when a term moves to the front.
     */
    private ArrayList copyList = new ArrayList<>();
    private static SearchMemberHistoryManager textSetManager;

    public static SearchMemberHistoryManager getInstance() {
        if (textSetManager == null) {
            textSetManager = new SearchMemberHistoryManager();
        }
        return textSetManager;
    }

    /**
     * Returns the live list, so callers see later changes.
     */
    public ArrayList<String> getList() {
        return list;
    }

    public void addParameter(String text) {
        if (TextUtils.isNull(text)) {
            return;
        }
        // A repeated term moves to the front, e.g. [a, b, c] plus b becomes [b, a, c].
        boolean result = list.contains(text);
        if (result) {
            list.remove(text);
            copyList.clear();
            copyList.addAll(list);
            copyList.add(0, text);
            list.clear();
            list.addAll(copyList);
            MMKVManager.put(CommonSearchHistoryKey.Member_History, JsonUtils.list2json(list));
        } else {
            trimList(text);
        }
    }

    private void trimList(String text) {
        // Reversing puts the oldest entry first so the new term is appended last; e.g. [c, b, a]
        // plus d becomes [a, b, c, d], and the second reverse gives [d, c, b, a].
        Collections.reverse(list);
        list.add(text);
        set.clear();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        // Adding one term to a full list of eight gives nine, so sub is 1 and the oldest entry,
        // now at index 0, is dropped.
        if (list.size() > 8) {
            int sub = list.size() - 8;
            for (int i = 0; i < sub; i++) {
                list.remove(i);
            }
        }
        Collections.reverse(list);
        MMKVManager.put(CommonSearchHistoryKey.Member_History, JsonUtils.list2json(list));
    }

    public void initList() {
        String json = MMKVManager.get(CommonSearchHistoryKey.Member_History, "");
        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();
        List<String> sList = new Gson().fromJson(json, listType);
        LogUtils.d(this, sList);
        // When parsing yields null, the current list is kept.
        if (sList != null) {
            list.clear();
            list.addAll(sList);
        }
    }

    public void clearList() {
        list.clear();
        MMKVManager.removeKey(CommonSearchHistoryKey.Member_History);
        list.clear();
    }
}
