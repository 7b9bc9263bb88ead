/*
 * Stores and reads simple values in one private SharedPreferences file. The file is opened from
 * ApplicationManager's application when the object initialises, and setContext can replace it.
 * Int, Boolean and Float keep their types and any other value is stored as a string, so reads must
 * pass a default of the matching type. Writes and prefix-based removals are batched on one editor
 * and applied asynchronously.
 */
package net.kd.baseutils.utils

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import net.kd.baseutils.manager.ApplicationManager

/**
 * SharedPreferences 存取工具
 */
object SpUtils {
    private const val SP_NAME = "baseutils"
    private var mContext: Application? = null
    /**
     * The preference file is opened when the object is first used. Calling setContext with an
     * application reopens it, so sp is available even if no application existed at that point.
     */
    private var sp: SharedPreferences?

    init {
        mContext = ApplicationManager.getApplication()
        sp = mContext?.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
    }

    fun getSp(): SharedPreferences? {
        return sp
    }

    fun setContext(context: Application?): SpUtils {
        mContext = context
        // A null context keeps the previously opened file, so this call never clears sp.
        sp = context?.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE) ?: sp
        return this
    }

    @JvmStatic
    fun <T> saveSp(key: String, value: T) {
        val editor = getSp()?.edit()
        if (value is Int) {
            editor?.putInt(key, value)
        } else if (value is Boolean) {
            editor?.putBoolean(key, value)
        } else if (value is Float) {
            editor?.putFloat(key, value)
        } else {
            // Types other than Int, Boolean and Float are stored as their string form, which
            // getSp reads back with a String default.
            editor?.putString(key, value?.toString())
        }
        editor?.apply()
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> getSp(key: String, defaultValue: T): T? {
        val value: T?
        if (defaultValue is Int) {
            value = getSp()?.getInt(key, defaultValue) as T?
        } else if (defaultValue is Boolean) {
            value = getSp()?.getBoolean(key, defaultValue) as T?
        } else if (defaultValue is Float) {
            value = getSp()?.getFloat(key, defaultValue) as T?
        } else {
            value = getSp()?.getString(key, defaultValue as String?) as T?
        }
        return value
    }

    @JvmStatic
    fun removeSpByPreKey(preKey: String) {
        // When no file is open nothing happens. Otherwise every matching key is removed in one
        // edit.
        val allMap: Map<String, *> = getSp()?.all ?: return

        val editor = getSp()?.edit()
        for (entry in allMap.entries) {
            val key: String = entry.key
            val value: Any? = entry.value
            if (key.startsWith(preKey)) {
                editor?.remove(key)
            }
        }
        editor?.apply()
    }

    @JvmStatic
    fun init(vararg preKeys: String) {
        val allMap: Map<String, *> = getSp()?.all ?: return

        val editor = getSp()?.edit()
        // A key that matches several prefixes is removed more than once, which leaves the same
        // result.
        for (s in preKeys) {
            for (entry in allMap.entries) {
                val key: String = entry.key
                val value = entry.value
                if (key.startsWith(s)) {
                    editor?.remove(key)
                }
            }
        }
        editor?.apply()
    }
}
