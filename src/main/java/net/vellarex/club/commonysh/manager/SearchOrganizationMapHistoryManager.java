/*
 * Tracks organization search terms entered on the map screen as a newest-first list capped at 10,
 * saved to MMKV under Organization_Map_History on every change. Callers run initList to restore
 * the saved JSON, then addParameter for each search; an existing term is moved to the top, while a
 * new one goes through trimList, which deduplicates, caps and reorders the list. clearList wipes
 * memory and storage, and getList exposes the same list object the manager mutates.
 */
package net.vellarex.club.commonysh.manager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.JsonUtils;
import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.commonysh.key.CommonSearchHistoryKey;
import net.vellarex.club.commonysh.utils.TextUtils;

/**
 * 搜索组织历史管理类
 */
public class SearchOrganizationMapHistoryManager {

    /**
     * Lazily created singleton; every getInstance call after the first returns the same object.
     */
    private static SearchOrganizationMapHistoryManager textSetManager;

    private LinkedHashSet<String> set = new LinkedHashSet<>();
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Temporary holder used only while reordering an existing term in addParameter.
     */
    private ArrayList copyList = new ArrayList();

    public static SearchOrganizationMapHistoryManager getInstance() {
        if (textSetManager == null) {
            textSetManager = new SearchOrganizationMapHistoryManager();
        }
        return textSetManager;
    }

    public ArrayList<String> getList() {
        return list;
    }

    public void addParameter(String parameter) {
        if (TextUtils.isNull(parameter)) {
            return;
        }
        // Existing terms are reordered in place: [x, y, z] with z becomes [z, x, y], then saved
        // without any trimming.
        if (list.contains(parameter)) {
            list.remove(parameter);
            copyList.clear();
            copyList.addAll(list);
            copyList.add(0, parameter);
            list.clear();
            list.addAll(copyList);

            MMKVManager.put(CommonSearchHistoryKey.Organization_Map_History, JsonUtils.list2json(list));
        } else {
            trimList(parameter);
        }
    }

    /** 最多保存几条历史数据 */
    private static final int Max_Count = 10;
    /** 将列表先反转，再去重，新去重的数据放在列表最前面，超过规定的数量以后，移除最后面的数据。最后在反转列表，则最新搜索的数据展示在最前面 */
    private void trimList(String parameter) {
        Collections.reverse(list);//将列表先反转，再去重，最靠近的在最上面。
        list.add(parameter);
        //去重复项 并 保证输出顺序
        set.clear();
        set.addAll(list);
        list.clear();
        list.addAll(set);

        //保存指定数量的数据
        if (list.size() > Max_Count) {
            // The list is oldest-first here, so index 0 holds the term to drop; with 10 stored and
            // a new term added, size is 11 and one oldest entry is removed before reversing back.
            int remove = list.size() - Max_Count;
            for (int i = 0; i < remove; i++) {
                list.remove(i);
            }
        }
        Collections.reverse(list);//反转回来，最靠近的在最上面。
        MMKVManager.put(CommonSearchHistoryKey.Organization_Map_History, JsonUtils.list2json(list));
    }

    //公共方法进行初始化
    public void initList() {
        // Nothing saved yields an empty string, for which Gson returns null, so the current list
        // is kept.
        String listJsonStr = MMKVManager.get(CommonSearchHistoryKey.Organization_Map_History, "");
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        ArrayList<String> list = new Gson().fromJson(listJsonStr, type);
        LogUtils.d(this, list);
        if (list != null) {
            this.list.clear();
            this.list.addAll(list);
        }
    }

    public void clearList() {
        list.clear();
        MMKVManager.removeKey(CommonSearchHistoryKey.Organization_Map_History);
        list.clear();
    }
}
