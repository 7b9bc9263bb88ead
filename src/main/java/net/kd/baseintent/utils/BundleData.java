/*
 * Static helpers that write values into an Android Bundle under a given key and read them back
 * with a caller-supplied fallback. set picks the typed put call from the value's runtime class,
 * and for Parcelable and Serializable values it also stores an int marker under Bundles.Key.Keys
 * followed by the key. The Class-based get reads that marker to choose a getter for types it does
 * not list by name. The default-based get instead infers the type from the default value.
 */
package net.kd.baseintent.utils;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;

import java.io.Serializable;

import net.kd.baseintent.data.Bundles;

public class BundleData {

    /**
     * 将source中的全部数据复制到target
     *
     * @param target 目标Bundle
     * @param source 源Bundle
     */
    public static void setAll(Bundle target, Bundle source) {
        // A null target makes the copy a no-op; entries in source replace any entries in target
        // that have the same key.
        if (target == null) {
            return;
        }
        target.putAll(source);
    }

    /**
     * 保存到Bundle
     *
     * @param bundle 源Bundle
     * @param key    键
     * @param value  值
     */
    public static void set(Bundle bundle, String key, Object value) {
        if (bundle == null) {
            return;
        }
        // Branch order decides how a value is stored: String is tested before CharSequence, and
        // Parcelable before Serializable, so an object implementing both is stored as Parcelable.
        // A null value, or a type no branch lists, writes nothing.
        if (value instanceof Bundle) {
            bundle.putBundle(key, (Bundle) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof Float) {
            bundle.putFloat(key, (Float) value);
        } else if (value instanceof Character) {
            bundle.putChar(key, (Character) value);
        } else if (value instanceof CharSequence) {
            bundle.putCharSequence(key, (CharSequence) value);
        } else if (value instanceof IBinder) {
            bundle.putBinder(key, (IBinder) value);
        } else if (value instanceof Byte) {
            bundle.putByte(key, (Byte) value);
        } else if (value instanceof Short) {
            bundle.putShort(key, (Short) value);
        } else if (value instanceof Parcelable) {
            // The marker goes under its own key, formed by appending key to Bundles.Key.Keys, so
            // the Class-based get can later tell which getter to use for this object.
            bundle.putParcelable(key, (Parcelable) value);
            // 记录类型标记：6为Parcelable
            bundle.putInt(Bundles.Key.Keys + key, 6);
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
            // 记录类型标记：5为Serializable
            bundle.putInt(Bundles.Key.Keys + key, 5);
        }
    }

    /**
     * 获取数据
     *
     * @param bundle 源Bundle
     * @param key    键
     * @param type   类型，必填
     * @param data   默认值（可选）
     * @param <P>
     * @return
     */
    public static <P> P get(Bundle bundle, String key, Class<P> type, P... data) {
        // The optional first vararg is the fallback returned whenever nothing usable is found;
        // with no varargs the fallback is null.
        P obj = null;
        if (data.length != 0) {
            obj = data[0];
        }
        if (bundle == null || type == null) {
            return obj;
        }
        // Bundle and IBinder getters return null for a missing key, so a null check replaces
        // containsKey here; a key holding null also yields the fallback.
        if (type == Bundle.class) {
            Bundle value = bundle.getBundle(key);
            return value != null ? (P) value : obj;
        }
        if (type == Integer.class) {
            // The primitive getters return 0 or false for a missing key, so containsKey tells a
            // stored zero from an absent key: after set(b, "n", 0), get(b, "n", Integer.class, -1)
            // gives 0, and with no "n" it gives -1.
            Integer value = bundle.getInt(key);
            return bundle.containsKey(key) ? (P) value : obj;
        }
        if (type == Boolean.class) {
            Boolean value = bundle.getBoolean(key);
            return bundle.containsKey(key) ? (P) value : obj;
        }
        // Only containsKey is tested, so a present key holding a null String returns null rather
        // than the fallback.
        if (type == String.class) {
            String value = bundle.getString(key);
            return bundle.containsKey(key) ? (P) value : obj;
        }
        if (type == Long.class) {
            Long value = bundle.getLong(key);
            return bundle.containsKey(key) ? (P) value : obj;
        }
        if (type == Double.class) {
            Double value = bundle.getDouble(key);
            return bundle.containsKey(key) ? (P) value : obj;
        }
        if (type == Float.class) {
            Float value = bundle.getFloat(key);
            return bundle.containsKey(key) ? (P) value : obj;
        }
        if (type == Character.class) {
            Character value = bundle.getChar(key);
            return bundle.containsKey(key) ? (P) value : obj;
        }
        if (type == CharSequence.class) {
            CharSequence value = bundle.getCharSequence(key);
            return bundle.containsKey(key) ? (P) value : obj;
        }
        if (type == IBinder.class) {
            IBinder value = bundle.getBinder(key);
            return value != null ? (P) value : obj;
        }
        if (type == Byte.class) {
            Byte value = bundle.getByte(key);
            return bundle.containsKey(key) ? (P) value : obj;
        }
        if (type == Short.class) {
            Short value = bundle.getShort(key);
            return bundle.containsKey(key) ? (P) value : obj;
        }
        // 其他类型依据set时记录的类型标记读取
        int valueType = bundle.getInt(Bundles.Key.Keys + key);
        // Any other requested class depends on the marker written by set, and the class itself is
        // never compared with the stored object. getInt returns 0 when no marker exists, so a
        // value not stored through set as Parcelable or Serializable returns the fallback.
        if (valueType == 0) {
            return obj;
        }
        if (valueType == 5) {
            Serializable value = bundle.getSerializable(key);
            return value != null ? (P) value : obj;
        }
        if (valueType == 6) {
            Parcelable value = bundle.getParcelable(key);
            if (value != null) {
                return (P) value;
            }
        }
        // Reached when a marker of 6 finds no object, or when the marker has some other value.
        return obj;
    }

    /**
     * 获取数据
     *
     * @param bundle 源Bundle
     * @param key    键
     * @param data   默认值，同时决定读取的类型
     * @param <P>
     * @return
     */
    public static <P> P get(Bundle bundle, String key, P data) {
        // The default sets both the fallback and the getter, through its runtime class, so a null
        // default names no type and is returned without reading the bundle.
        if (bundle == null || data == null) {
            return data;
        }
        if (data instanceof Bundle) {
            Bundle value = bundle.getBundle(key);
            return value != null ? (P) value : data;
        }
        if (data instanceof Integer) {
            Integer value = bundle.getInt(key);
            return bundle.containsKey(key) ? (P) value : data;
        }
        if (data instanceof Boolean) {
            Boolean value = bundle.getBoolean(key);
            return bundle.containsKey(key) ? (P) value : data;
        }
        if (data instanceof String) {
            String value = bundle.getString(key);
            return bundle.containsKey(key) ? (P) value : data;
        }
        if (data instanceof Long) {
            Long value = bundle.getLong(key);
            return bundle.containsKey(key) ? (P) value : data;
        }
        if (data instanceof Double) {
            Double value = bundle.getDouble(key);
            return bundle.containsKey(key) ? (P) value : data;
        }
        if (data instanceof Float) {
            Float value = bundle.getFloat(key);
            return bundle.containsKey(key) ? (P) value : data;
        }
        if (data instanceof Character) {
            Character value = bundle.getChar(key);
            return bundle.containsKey(key) ? (P) value : data;
        }
        if (data instanceof CharSequence) {
            CharSequence value = bundle.getCharSequence(key);
            return bundle.containsKey(key) ? (P) value : data;
        }
        if (data instanceof IBinder) {
            IBinder value = bundle.getBinder(key);
            return value != null ? (P) value : data;
        }
        if (data instanceof Byte) {
            Byte value = bundle.getByte(key);
            return bundle.containsKey(key) ? (P) value : data;
        }
        if (data instanceof Short) {
            Short value = bundle.getShort(key);
            return bundle.containsKey(key) ? (P) value : data;
        }
        // No marker is read here. Parcelable is tested before Serializable, in the same order as
        // set, so a default implementing both reads the value as a Parcelable.
        if (data instanceof Parcelable) {
            Parcelable value = bundle.getParcelable(key);
            return value != null ? (P) value : data;
        }
        if (data instanceof Serializable) {
            Serializable value = bundle.getSerializable(key);
            if (value != null) {
                data = (P) value;
            }
        }
        return data;
    }
}
