/*
 * Caches platform authorization info in MMKV, one entry per platform type, under keys that share a
 * common prefix. setInfo writes, and getInfo and the three id getters read by type. removeInfo
 * drops every key with the prefix at once. The id getters turn a missing entry into an empty
 * string.
 */
package net.kd.servicethirdplatform.utils;

import net.kd.constantkey.key.CommonThirdPlatformKey;
import net.kd.librarymmkv.MMKVManager;
import net.kd.modelthirdplatform.bean.PlatformInfo;
import net.kd.modelthirdplatform.listener.IPlatformInfo;

/**
 * 第三方平台授权信息的缓存，按平台类型分别保存
 */
public class ThirdPlatformMMKV {

    /**
     * For a type T the key is the Platform_Info prefix followed by T. removeInfo depends on every
     * entry starting with that prefix.
     */
    private static String key(String platformType) {
        return CommonThirdPlatformKey.Platform_Info + platformType;
    }

    /**
     * 以信息自带的平台类型保存；null 或无平台类型的信息不保存
     */
    public static void setInfo(IPlatformInfo info) {
        // The type is needed to build the key, so info without one has no entry to write.
        if (info == null || info.getPlatformType() == null) {
            return;
        }
        MMKVManager.putParcelable(key(info.getPlatformType()), info);
    }

    /**
     * The result may be null when nothing is stored, which the getters below check for.
     */
    public static <T extends IPlatformInfo> T getInfo(String platformType, Class<T> clazz) {
        return MMKVManager.getParcelable(key(platformType), clazz);
    }

    /**
     * 清除全部平台的授权信息
     */
    public static void removeInfo() {
        // Removes all entries for every platform at once, since each key starts with this prefix.
        MMKVManager.removeKeyOfPre(CommonThirdPlatformKey.Platform_Info);
    }

    public static String getUserId(String platformType) {
        IPlatformInfo info = getInfo(platformType, PlatformInfo.class);
        // With no cached entry this returns ""; stored info with a null userId still returns null,
        // because only a missing entry is replaced.
        return info == null ? "" : info.getUserId();
    }

    public static String getUnionId(String platformType) {
        IPlatformInfo info = getInfo(platformType, PlatformInfo.class);
        return info == null ? "" : info.getUnionId();
    }

    public static String getOpenId(String platformType) {
        IPlatformInfo info = getInfo(platformType, PlatformInfo.class);
        return info == null ? "" : info.getOpenId();
    }
}
