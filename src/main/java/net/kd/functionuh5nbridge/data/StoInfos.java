/*
 * A static registry of StoInfo keyed by id, with UnRegister preloaded at class load, plus a search
 * by URL prefix. The add, contain and get methods work by id. The find method scans every
 * registered entry and collects each one that has a url the target URL starts with.
 */
package net.kd.functionuh5nbridge.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import net.kd.baselog.LogUtils;
import net.kd.modeluh5nbridge.bean.StoInfo;

public class StoInfos {
    public static final StoInfo UnRegister = StoInfo.build("sto1000", "");

    public static final HashMap<String, StoInfo> map = new HashMap<>();

    static {
        map.put(UnRegister.id, StoInfos.UnRegister);
    }

    public static void add(StoInfo info) {
        map.put(info.id, info);
    }

    public static boolean contain(String id) {
        return map.containsKey(id);
    }

    public static StoInfo get(String id) {
        return map.get(id);
    }

    /**
     * 通过URL查找对应的存储数据，URL以某个存储数据的url开头即视为匹配，所以通过一个URL查找，
     * 获取的数据也是个数组。
     *
     * @param targetUrl URL
     * @return 通过URL查找的结果
     */
    public static List<StoInfo> find(String targetUrl) {
        // A null or empty target returns an empty list, never null.
        List<StoInfo> list = new ArrayList<>();

        if (TextUtils.isEmpty(targetUrl)) {
            return list;
        }

        Set<String> keys = map.keySet();

        for (String key : keys) {
            StoInfo uh5NInfoStore = map.get(key);

            LogUtils.d(StoInfos.class.getName(), "item=" + uh5NInfoStore);
            // This log tests exact membership, while the matching below uses startsWith, so an
            // entry that does match can still log false here.
            LogUtils.d(StoInfos.class.getName(), "item.urls.contains(targetUrl)="
                    + (uh5NInfoStore.urls != null && uh5NInfoStore.urls.contains(targetUrl)));

            if (uh5NInfoStore.urls == null) {
                continue;
            }

            // An entry is added once for each matching prefix: with urls "x/" and "x/y" and a
            // target of "x/y/z", the same StoInfo appears twice. HashMap order also means results
            // follow no registration order.
            for (String url : uh5NInfoStore.urls) {
                if (targetUrl.startsWith(url)) {
                    list.add(uh5NInfoStore);
                }
            }
        }

        return list;
    }

}
