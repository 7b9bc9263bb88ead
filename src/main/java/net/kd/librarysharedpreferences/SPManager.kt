/*
 * Keeps settings in one SharedPreferences file chosen by init, which must run before anything else
 * is stored. Each put goes through edit and is applied asynchronously. Each get returns the
 * caller's default when nothing is stored. Ints, longs, floats, booleans, strings and string sets
 * are stored as they are. Doubles are stored as their raw long bits, and byte arrays and
 * Parcelables as Base64 text. A value must therefore be read back with the getter matching how it
 * was written.
 */
package net.kd.librarysharedpreferences

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Base64
import java.util.UUID
import net.kd.basesettingcache.listener.ISettingCacheManager

/**
 * 以SharedPreferences保存设置：数字、字符串、布尔、字符串集合原样保存，
 * double以其位值保存，字节数组与Parcelable以Base64字符串保存
 */
object SPManager : ISettingCacheManager {

    /**
     * Null until init runs: until then every write is dropped and every read returns its default.
     */
    private var preferences: SharedPreferences? = null

    /**
     * 初始化，key为SharedPreferences的文件名
     */
    fun init(key: String, context: Context): ISettingCacheManager {
        // The application context is used, so the stored preferences never hold on to an activity.
        preferences = context.applicationContext.getSharedPreferences(key, Context.MODE_PRIVATE)
        return this
    }

    private fun edit(block: SharedPreferences.Editor.() -> Unit) {
        // Opens one editor, runs the block on it and applies it asynchronously; a null preferences
        // object skips the whole chain.
        preferences?.edit()?.apply { block() }?.apply()
    }

    override fun <T> put(key: String, value: T) {
        when (value) {
            // Storing null deletes the key rather than writing anything.
            null -> removeKey(key)
            is Int -> edit { putInt(key, value) }
            is Long -> edit { putLong(key, value) }
            is Float -> edit { putFloat(key, value) }
            is Double -> edit { putLong(key, java.lang.Double.doubleToRawLongBits(value)) }
            is Boolean -> edit { putBoolean(key, value) }
            is String -> edit { putString(key, value) }
            is ByteArray -> edit { putString(key, Base64.encodeToString(value, Base64.NO_WRAP)) }
            else -> {
            }
        }
    }

    override fun <T : Parcelable> putParcelable(key: String, value: T) {
        // The parcel comes from the system pool and is recycled in finally, even if writing or
        // encoding fails.
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            edit { putString(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)) }
        } finally {
            parcel.recycle()
        }
    }

    override fun putSet(key: String, value: Set<String>) {
        edit { putStringSet(key, value) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: String, defaultValue: T): T {
        // The branch follows the runtime type of the default: get("n", 0) goes to getInt, and a
        // null default falls to else and returns null.
        val result: Any? = when (defaultValue) {
            is Int -> getInt(key, defaultValue)
            is Long -> getLong(key, defaultValue)
            is Float -> getFloat(key, defaultValue)
            is Double -> getDouble(key, defaultValue)
            is Boolean -> getBoolean(key, defaultValue)
            is String -> getString(key, defaultValue)
            is ByteArray -> getByteArray(key, defaultValue)
            else -> defaultValue
        }
        // Unchecked cast: the result has the default's type, so the call site's T must match it.
        return result as T
    }

    override fun getInt(key: String, defaultValue: Int): Int = preferences?.getInt(key, defaultValue) ?: defaultValue

    override fun getDouble(key: String, defaultValue: Double): Double {
        val sp = preferences ?: return defaultValue
        // The contains check keeps a missing key from reading as 0 bits, which is 0.0; a stored
        // 1.5 is read back from its bits as 1.5.
        return if (sp.contains(key)) java.lang.Double.longBitsToDouble(sp.getLong(key, 0)) else defaultValue
    }

    override fun getLong(key: String, defaultValue: Long): Long = preferences?.getLong(key, defaultValue) ?: defaultValue

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences?.getBoolean(key, defaultValue) ?: defaultValue

    override fun getFloat(key: String, defaultValue: Float): Float = preferences?.getFloat(key, defaultValue) ?: defaultValue

    override fun getByteArray(key: String, defaultValue: ByteArray): ByteArray {
        // A missing key returns the default; a present key is taken to be Base64 text written by
        // put.
        val value = preferences?.getString(key, null) ?: return defaultValue
        return Base64.decode(value, Base64.NO_WRAP)
    }

    override fun getString(key: String, defaultValue: String): String = preferences?.getString(key, defaultValue) ?: defaultValue

    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        // A missing key returns null rather than a default.
        val value = preferences?.getString(key, null) ?: return null
        val bytes = Base64.decode(value, Base64.NO_WRAP)
        val parcel = Parcel.obtain()
        return try {
            parcel.unmarshall(bytes, 0, bytes.size)
            // unmarshall leaves the read position at the end, so it is reset before the creator
            // reads fields.
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            val creator = clazz.getField("CREATOR").get(null) as Parcelable.Creator<T>
            creator.createFromParcel(parcel)
        } catch (e: Exception) {
            null
        } finally {
            parcel.recycle()
        }
    }

    override fun getStringSet(key: String, defaultValue: Set<String>): Set<String> =
        preferences?.getStringSet(key, defaultValue) ?: defaultValue

    override fun removeKey(key: String) {
        edit { remove(key) }
    }

    override fun removeKeyOfPre(prefix: String) {
        // Matching keys are collected first and then removed in one edit; for example, prefix
        // "user_" removes both "user_name" and "user_id".
        val keys = preferences?.all?.keys?.filter { it.startsWith(prefix) } ?: return
        edit { keys.forEach { remove(it) } }
    }

    override fun clearAll() {
        edit { clear() }
    }

    /**
     * 没有保存设备id时保存：为空或为无效的id时保存随机的UUID
     */
    override fun initDeviceId(deviceKey: String, deviceId: String) {
        // An id that is already stored is never replaced.
        if (!TextUtils.isEmpty(getString(deviceKey, ""))) {
            return
        }
        // An empty id, the literal "unknown" or the all-zero UUID is replaced by a random UUID.
        // Any other value is stored as given.
        if (TextUtils.isEmpty(deviceId) || "unknown" == deviceId || "00000000-0000-0000-0000-000000000000" == deviceId) {
            put(deviceKey, UUID.randomUUID().toString())
        } else {
            put(deviceKey, deviceId)
        }
    }
}
