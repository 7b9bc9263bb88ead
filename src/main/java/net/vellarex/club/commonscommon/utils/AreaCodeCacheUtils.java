/*
 * Keeps the region tree as one JSON string under the MMKV key Area_Code_Tree_2 and parses it back
 * on demand.
 */
package net.vellarex.club.commonscommon.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.kd.librarygson.utils.GsonUtils;
import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.commonscommon.bean.AreaCodeInfo;
import net.vellarex.club.commonscommon.key.AreaCodeKey;

public class AreaCodeCacheUtils {
    public static void initAreaList(String auth) {
        String temp = MMKVManager.getString(AreaCodeKey.Area_Code_Tree_2);
        // Writes only while the key is empty, so the asset seed never replaces a tree that is
        // already stored.
        if (TextUtils.isEmpty(temp)) {
            MMKVManager.put(AreaCodeKey.Area_Code_Tree_2, auth);
        }
    }

    public static List<AreaCodeInfo> getAreaList() {
        String auth = MMKVManager.getString(AreaCodeKey.Area_Code_Tree_2);
        // With nothing stored a new empty list is returned; otherwise the stored JSON is parsed
        // again on each call.
        if (TextUtils.isEmpty(auth)) {
            return new ArrayList<>();
        } else {
            return GsonUtils.creatArray(auth, AreaCodeInfo.class);
        }
    }
}
