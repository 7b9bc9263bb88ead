/*
 * Static accessors that keep update bookkeeping in MMKV through MMKVManager: an interval, the last
 * update time, the last updated version and an install-executed flag. Each setter writes one key
 * and its paired getter reads the same key back, so a value written by one part of the app is what
 * every other reader of that key sees.
 */
package net.kd.serviceyunxiupdate.utils;

import net.kd.constantkey.key.CommonUpdateKey;
import net.kd.librarymmkv.MMKVManager;
import net.kd.serviceyunxiupdate.key.CommonKey;

public class UpdateMMKV {

    /**
     * 设置更新间隔时间
     */
    public static void setUpdateInterval(long updateInterval){
        MMKVManager.put(CommonUpdateKey.Update_Interval,updateInterval);
    }

    /**
     * 获取更新间隔时间
     */
    public static long getUpdateInterval() {
        return MMKVManager.getLong(CommonUpdateKey.Update_Interval);
    }

    /**
     * 设置上次更新时间
     */
    public static void setLastUpdateTime(long updateTime){
        MMKVManager.put(CommonUpdateKey.Last_Update_Time,updateTime);
    }

    /**
     * 获取上次更新时间
     */
    public static long getLastUpdateTime() {
        return MMKVManager.getLong(CommonUpdateKey.Last_Update_Time);
    }

    /**
     * 设置上次更新的版本号
     */
    public static void setLastUpdateVersion(int updateVersion){
        // The version is written as an int, so it has to be read back with getInt, as the getter
        // below does.
        MMKVManager.put(CommonUpdateKey.Last_Update_Version,updateVersion);
    }

    /**
     * 获取上次更新的版本号
     */
    public static int getLastUpdateVersion() {
        return MMKVManager.getInt(CommonUpdateKey.Last_Update_Version);
    }

    /**
     * 是否安装已执行
     */
    public static boolean hasInstallExecuted(){
        return MMKVManager.getBoolean(CommonKey.Has_Install_Executed);
    }

    /**
     * 设置安装已执行
     */
    public static void setInstallExecuted(boolean value){
        MMKVManager.put(CommonKey.Has_Install_Executed,value);
    }
}
