/*
 * Reads two system-level values from MMKV under CommonSystemKey keys: the device identifier and
 * whether starting was agreed to; nothing here writes them.
 */
package net.kd.servicekey.utils;

import net.kd.constantkey.key.CommonSystemKey;
import net.kd.librarymmkv.MMKVManager;

/**
 * 系统级缓存：设备标识、是否已同意启动协议
 */
public class SystemMMKV {

    public static String deviceId() {
        return MMKVManager.getString(CommonSystemKey.Device_Id);
    }

    public static boolean isAgreeStart() {
        return MMKVManager.getBoolean(CommonSystemKey.Is_Agree_Start);
    }
}
