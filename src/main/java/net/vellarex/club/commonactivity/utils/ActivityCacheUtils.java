/*
 * Stores and reads one int through MMKVManager, and both methods use the same ActivityKey entry,
 * so the value the setter writes is the one the getter reads.
 */
package net.vellarex.club.commonactivity.utils;

import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.commonactivity.key.ActivityKey;

public class ActivityCacheUtils {

    /**
     * 保存酒会首页当前的皮肤模式
     */
    public static void setActivityHomeTabSkinPattern(int value){
        MMKVManager.put(ActivityKey.Activity_Home_Tab_SkinPattern, value);
    }

    /**
     * 获取酒会首页当前的皮肤模式
     */
    public static int getActivityHomeTabSkinPattern(int defValue){
        return MMKVManager.get(ActivityKey.Activity_Home_Tab_SkinPattern, defValue);
    }
}
