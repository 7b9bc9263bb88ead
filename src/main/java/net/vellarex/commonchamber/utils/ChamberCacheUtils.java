/*
 * Stores and reads the current chamber's CKey in MMKV through MMKVManager, and reads a cached
 * ChamberInfo parcelable. Passing null to setCurrentCKey removes the entry instead of storing
 * null. The CurrentChamber entry is only read here.
 */
package net.vellarex.commonchamber.utils;

import net.kd.librarymmkv.MMKVManager;
import net.vellarex.commonchamber.bean.ChamberInfo;
import net.vellarex.commonchamber.key.ChamberKey;

public class ChamberCacheUtils {
    public static void setCurrentCKey(String currentCKey) {
        // Null is routed to removeKey rather than put.
        if (currentCKey == null) {
            MMKVManager.removeKey(ChamberKey.Current_CKey);
        } else {
            MMKVManager.put(ChamberKey.Current_CKey, currentCKey);
        }
    }

    public static String getCurrentCKey(String defValue) {
        return MMKVManager.get(ChamberKey.Current_CKey, defValue);
    }

    public static ChamberInfo getCurrentChamberInfo() {
        return MMKVManager.getParcelable(ChamberKey.CurrentChamber, ChamberInfo.class);
    }
}
