/*
 * Key-value settings store for primitives, strings, byte arrays, string sets and Parcelables. Each
 * typed getter takes a default value of its own type. getParcelable takes a Class instead, which
 * names the type to read back.
 */
package net.kd.basesettingcache.listener;

import android.os.Parcelable;

import java.util.Set;

/**
 * 设置缓存：键值存储
 */
public interface ISettingCacheManager {

    <T> void put(String key, T value);

    <T extends Parcelable> void putParcelable(String key, T value);

    void putSet(String key, Set<String> value);

    /**
     * 按默认值的类型读取
     */
    <T> T get(String key, T defaultValue);

    int getInt(String key, int defaultValue);

    double getDouble(String key, double defaultValue);

    long getLong(String key, long defaultValue);

    boolean getBoolean(String key, boolean defaultValue);

    float getFloat(String key, float defaultValue);

    byte[] getByteArray(String key, byte[] defaultValue);

    String getString(String key, String defaultValue);

    <T extends Parcelable> T getParcelable(String key, Class<T> clazz);

    Set<String> getStringSet(String key, Set<String> defaultValue);

    void removeKey(String key);

    /**
     * 删除以该前缀开头的键
     */
    void removeKeyOfPre(String prefix);

    void clearAll();

    /**
     * 设备id：已有时不覆盖
     */
    void initDeviceId(String deviceKey, String deviceId);
}
