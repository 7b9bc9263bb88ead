/*
 * Keeps a per-key first-time flag in MMKVManager: isFirst defaults to true until saveConfirm
 * writes false.
 */
package com.easefun.polyv.livecommon.module.modules.guide.novice;

import net.kd.librarymmkv.MMKVManager;

public class PLVNoviceGuideMMKV {

    public static void saveConfirm(String key) {
        MMKVManager.put(key, false);
    }

    public static boolean isFirst(String key) {
        return MMKVManager.get(key, true);
    }
}
