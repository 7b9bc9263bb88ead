package net.kd.baseintent.utils

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import net.kd.baseintent.data.Intents
import net.kd.baseintent.data.JSONString
import net.kd.baseintent.listener.IBaseBundleData
import net.kd.baselog.LogUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 数据传递
 *
 * 类型码(Intents.Key.Value_Type 及 Intents.Key.Keys 中的值):
 * 1 Map, 2 JSON字符串, 4 Parcelable列表, 5 Serializable, 6 Parcelable, 7 Int, 8 String,
 * 9 Char, 10 CharSequence, 11 Boolean, 12 Double, 13 Float, 14 Short, 15 Long, 16 Byte,
 * 17 ShortArray, 18 FloatArray, 19 ByteArray, 20 CharArray, 21 Bundle, 22 Parcelable数组,
 * 23 不支持的类型, 24 JSONObject, 25 JSONArray
 */
object IntentData {
    /**
     * 保存数据(打包)
     */
    @JvmStatic
    fun <I> onSaveInstanceState(intent: Intent?, outState: Bundle?) {
        if (null == outState) {
            return
        }
        if (null == intent) {
            return
        }
        val type = intent.getSerializableExtra(Intents.Key.Keys) ?: return
        @Suppress("UNCHECKED_CAST")
        val map: HashMap<String, Int> = type as HashMap<String, Int>
        outState.putSerializable(Intents.Key.Keys, map)
        if (null == map) {
            return
        }
        val type1: Int = intent.getIntExtra(Intents.Key.Value_Type, 0)
        outState.putInt(Intents.Key.Value_Type, type1)
        val serializableSource: Serializable? = intent.getSerializableExtra(Intents.Key.Source)
        outState.putSerializable(Intents.Key.Source, serializableSource)
        when {
            type1 == 1 || type1 == 2 -> {
                if (type1 == 1) {
                    val serializable: Serializable? = intent.getSerializableExtra(Intents.Key.Serializable_Keys)
                    val parcelable: Serializable? = intent.getSerializableExtra(Intents.Key.Parcelable_Keys)
                    outState.putSerializable(Intents.Key.Serializable_Keys, serializable)
                    outState.putSerializable(Intents.Key.Parcelable_Keys, parcelable)
                }
                map.keys.forEach { key ->
                    val class_Type = map[key]
                    when (class_Type) {
                        5 -> {
                            val serializable: Serializable? = intent.getSerializableExtra(key)
                            outState.putSerializable(key, serializable)
                        }
                        6 -> {
                            val parcelable: Parcelable? = intent.getParcelableExtra(key)
                            outState.putParcelable(key, parcelable)
                        }
                        8 -> {
                            val string: String? = intent.getStringExtra(key)
                            outState.putString(key, string)
                        }
                        7 -> {
                            val intValue: Int = intent.getIntExtra(key, 0)
                            outState.putInt(key, intValue)
                        }
                        11 -> {
                            val boolValue: Boolean = intent.getBooleanExtra(key, false)
                            outState.putBoolean(key, boolValue)
                        }
                        12 -> {
                            val doubleValue: Double = intent.getDoubleExtra(key, 0.0)
                            outState.putDouble(key, doubleValue)
                        }
                        13 -> {
                            val floatValue: Float = intent.getFloatExtra(key, 0f)
                            outState.putFloat(key, floatValue)
                        }
                        14 -> {
                            val shortValue: Short = intent.getShortExtra(key, 0)
                            outState.putShort(key, shortValue)
                        }
                        15 -> {
                            val longValue: Long = intent.getLongExtra(key, 0)
                            outState.putLong(key, longValue)
                        }
                        24 -> {
                            val string: String? = intent.getStringExtra(key)
                            outState.putString(key, string)
                        }
                        25 -> {
                            val string: String? = intent.getStringExtra(key)
                            outState.putString(key, string)
                        }
                    }
                }
            }
            else -> {
                map.keys.forEach { key ->
                    when (map[key]) {
                        16 -> {
                            val byteValue = intent.getByteExtra(key, Byte.MIN_VALUE)
                            outState.putByte(key, byteValue)
                        }
                        17 -> {
                            val shortArray = intent.getShortArrayExtra(key)
                            outState.putShortArray(key, shortArray)
                        }
                        18 -> {
                            val floatArray = intent.getFloatArrayExtra(key)
                            outState.putFloatArray(key, floatArray)
                        }
                        19 -> {
                            val byteArray = intent.getByteArrayExtra(key)
                            outState.putByteArray(key, byteArray)
                        }
                        20 -> {
                            val charArray = intent.getCharArrayExtra(key)
                            outState.putCharArray(key, charArray)
                        }
                        21 -> {
                            val bundle = intent.getBundleExtra(key)
                            outState.putBundle(key, bundle)
                        }
                        9 -> {
                            val charValue = intent.getCharExtra(key, Char.MIN_VALUE)
                            outState.putChar(key, charValue)
                        }
                        10 -> {
                            val charValue = intent.getCharSequenceExtra(key)
                            outState.putCharSequence(key, charValue)
                        }
                        7 -> {
                            val intValue = intent.getIntExtra(key, 0)
                            outState.putInt(key, intValue)
                        }
                        8 -> {
                            val string = intent.getStringExtra(key)
                            outState.putString(key, string)
                        }
                        11 -> {
                            val boolValue = intent.getBooleanExtra(key, false)
                            outState.putBoolean(key, boolValue)
                        }
                        12 -> {
                            val doubleValue = intent.getDoubleExtra(key, 0.0)
                            outState.putDouble(key, doubleValue)
                        }
                        13 -> {
                            val floatValue = intent.getFloatExtra(key, 0f)
                            outState.putFloat(key, floatValue)
                        }
                        14 -> {
                            val shortValue = intent.getShortExtra(key, 0)
                            outState.putShort(key, shortValue)
                        }
                        15 -> {
                            val longValue = intent.getLongExtra(key, 0)
                            outState.putLong(key, longValue)
                        }
                        4 -> {
                            val parcelables: ArrayList<out Parcelable>? = intent.getParcelableArrayListExtra<Parcelable>(key)
                            outState.putParcelableArrayList(key, parcelables)
                        }
                        5 -> {
                            val serializable: Serializable? = intent.getSerializableExtra(key)
                            outState.putSerializable(key, serializable)
                        }
                        6 -> {
                            val parcelable = intent.getParcelableExtra<Parcelable>(key)
                            outState.putParcelable(key, parcelable)
                        }
                        22 -> {
                            val parcelables: Array<out Parcelable>? = intent.getParcelableArrayExtra(key)
                            outState.putParcelableArray(key, parcelables)
                        }
                        24 -> {
                            val string = intent.getStringExtra(key)
                            outState.putString(key, string)
                        }
                        25 -> {
                            val string = intent.getStringExtra(key)
                            outState.putString(key, string)
                        }
                    }
                }
            }
        }
    }

    @JvmStatic
    fun <I> onSaveInstanceState(bundle: Bundle?, outState: Bundle?) {
        if (null == outState) {
            return
        }
        if (null == bundle) {
            return
        }
        val type = bundle.getSerializable(Intents.Key.Keys) ?: return
        @Suppress("UNCHECKED_CAST")
        val map: HashMap<String, Int> = type as HashMap<String, Int>
        outState.putSerializable(Intents.Key.Keys, map)
        if (null == map) {
            return
        }
        val type1: Int = bundle.getInt(Intents.Key.Value_Type, 0)
        outState.putInt(Intents.Key.Value_Type, type1)
        val serializableSource: Serializable? = bundle.getSerializable(Intents.Key.Source)
        outState.putSerializable(Intents.Key.Source, serializableSource)
        when {
            type1 == 1 || type1 == 2 -> {
                if (type1 == 1) {
                    val serializable: Serializable? = bundle.getSerializable(Intents.Key.Serializable_Keys)
                    val parcelable: Serializable? = bundle.getSerializable(Intents.Key.Parcelable_Keys)
                    outState.putSerializable(Intents.Key.Serializable_Keys, serializable)
                    outState.putSerializable(Intents.Key.Parcelable_Keys, parcelable)
                }
                map.keys.forEach { key ->
                    val class_Type = map[key]
                    when (class_Type) {
                        5 -> {
                            val serializable: Serializable? = bundle.getSerializable(key)
                            outState.putSerializable(key, serializable)
                        }
                        6 -> {
                            val parcelable: Parcelable? = bundle.getParcelable(key)
                            outState.putParcelable(key, parcelable)
                        }
                        8 -> {
                            val string: String? = bundle.getString(key)
                            outState.putString(key, string)
                        }
                        7 -> {
                            val intValue: Int = bundle.getInt(key, 0)
                            outState.putInt(key, intValue)
                        }
                        11 -> {
                            val boolValue: Boolean = bundle.getBoolean(key, false)
                            outState.putBoolean(key, boolValue)
                        }
                        12 -> {
                            val doubleValue: Double = bundle.getDouble(key, 0.0)
                            outState.putDouble(key, doubleValue)
                        }
                        13 -> {
                            val floatValue: Float = bundle.getFloat(key, 0f)
                            outState.putFloat(key, floatValue)
                        }
                        14 -> {
                            val shortValue: Short = bundle.getShort(key, 0)
                            outState.putShort(key, shortValue)
                        }
                        15 -> {
                            val longValue: Long = bundle.getLong(key, 0)
                            outState.putLong(key, longValue)
                        }
                        24 -> {
                            val string: String? = bundle.getString(key)
                            outState.putString(key, string)
                        }
                        25 -> {
                            val string: String? = bundle.getString(key)
                            outState.putString(key, string)
                        }
                    }
                }
            }
            else -> {
                map.keys.forEach { key ->
                    when (map[key]) {
                        16 -> {
                            val byteValue = bundle.getByte(key, Byte.MIN_VALUE)
                            outState.putByte(key, byteValue)
                        }
                        17 -> {
                            val shortArray = bundle.getShortArray(key)
                            outState.putShortArray(key, shortArray)
                        }
                        18 -> {
                            val floatArray = bundle.getFloatArray(key)
                            outState.putFloatArray(key, floatArray)
                        }
                        19 -> {
                            val byteArray = bundle.getByteArray(key)
                            outState.putByteArray(key, byteArray)
                        }
                        20 -> {
                            val charArray = bundle.getCharArray(key)
                            outState.putCharArray(key, charArray)
                        }
                        21 -> {
                            val bundleValue = bundle.getBundle(key)
                            outState.putBundle(key, bundleValue)
                        }
                        9 -> {
                            val charValue = bundle.getChar(key, Char.MIN_VALUE)
                            outState.putChar(key, charValue)
                        }
                        10 -> {
                            val charValue = bundle.getCharSequence(key)
                            outState.putCharSequence(key, charValue)
                        }
                        7 -> {
                            val intValue = bundle.getInt(key, 0)
                            outState.putInt(key, intValue)
                        }
                        8 -> {
                            val string = bundle.getString(key)
                            outState.putString(key, string)
                        }
                        11 -> {
                            val boolValue = bundle.getBoolean(key, false)
                            outState.putBoolean(key, boolValue)
                        }
                        12 -> {
                            val doubleValue = bundle.getDouble(key, 0.0)
                            outState.putDouble(key, doubleValue)
                        }
                        13 -> {
                            val floatValue = bundle.getFloat(key, 0f)
                            outState.putFloat(key, floatValue)
                        }
                        14 -> {
                            val shortValue = bundle.getShort(key, 0)
                            outState.putShort(key, shortValue)
                        }
                        15 -> {
                            val longValue = bundle.getLong(key, 0)
                            outState.putLong(key, longValue)
                        }
                        4 -> {
                            val parcelables: ArrayList<out Parcelable>? = bundle.getParcelableArrayList<Parcelable>(key)
                            outState.putParcelableArrayList(key, parcelables)
                        }
                        5 -> {
                            val serializable: Serializable? = bundle.getSerializable(key)
                            outState.putSerializable(key, serializable)
                        }
                        6 -> {
                            val parcelable = bundle.getParcelable<Parcelable>(key)
                            outState.putParcelable(key, parcelable)
                        }
                        22 -> {
                            val parcelables: Array<out Parcelable>? = bundle.getParcelableArray(key)
                            outState.putParcelableArray(key, parcelables)
                        }
                        24 -> {
                            val string = bundle.getString(key)
                            outState.putString(key, string)
                        }
                        25 -> {
                            val string = bundle.getString(key)
                            outState.putString(key, string)
                        }
                    }
                }
            }
        }
    }

    /**
     * 解析恢复intent
     */
    @JvmStatic
    fun <I> restoreIntent(intent: Intent?, outState: Bundle?) {
        if (null == outState) {
            return
        }
        val type = outState.getSerializable(Intents.Key.Keys) ?: return
        @Suppress("UNCHECKED_CAST")
        val map: HashMap<String, Int> = type as HashMap<String, Int>
        if (null == map) {
            return
        }
        intent?.let {
            it.putExtra(Intents.Key.Keys, map)
        }
        val valueType = outState.getInt(Intents.Key.Value_Type, 0)
        intent?.let {
            it.putExtra(Intents.Key.Value_Type, valueType)
        }
        val serializableSource: Serializable? = outState.getSerializable(Intents.Key.Source)
        intent?.let {
            it.putExtra(Intents.Key.Source, serializableSource)
        }
        when {
            valueType == 1 || valueType == 2 -> {
                if (valueType == 1) {
                    val serializable: Serializable? = outState.getSerializable(Intents.Key.Serializable_Keys)
                    val parcelable: Serializable? = outState.getSerializable(Intents.Key.Parcelable_Keys)
                    intent?.let {
                        it.putExtra(Intents.Key.Serializable_Keys, serializable)
                        it.putExtra(Intents.Key.Parcelable_Keys, parcelable)
                    }
                }
                map.keys.forEach { key ->
                    val class_Type = map[key]
                    when (class_Type) {
                        5 -> {
                            val serializable: Serializable? = outState.getSerializable(key)
                            intent?.let {
                                it.putExtra(key, serializable)
                            }
                        }
                        6 -> {
                            val parcelable: Parcelable? = outState.getParcelable(key)
                            intent?.let {
                                it.putExtra(key, parcelable)
                            }
                        }
                        8 -> {
                            val string: String? = outState.getString(key)
                            intent?.let {
                                it.putExtra(key, string)
                            }
                        }
                        7 -> {
                            val intValue: Int = outState.getInt(key, 0)
                            intent?.let {
                                it.putExtra(key, intValue)
                            }
                        }
                        11 -> {
                            val boolValue: Boolean = outState.getBoolean(key, false)
                            intent?.let {
                                it.putExtra(key, boolValue)
                            }
                        }
                        12 -> {
                            val doubleValue: Double = outState.getDouble(key, 0.0)
                            intent?.let {
                                it.putExtra(key, doubleValue)
                            }
                        }
                        13 -> {
                            val floatValue: Float = outState.getFloat(key, 0f)
                            intent?.let {
                                it.putExtra(key, floatValue)
                            }
                        }
                        14 -> {
                            val shortValue: Short = outState.getShort(key, 0)
                            intent?.let {
                                it.putExtra(key, shortValue)
                            }
                        }
                        15 -> {
                            val longValue: Long = outState.getLong(key, 0)
                            intent?.let {
                                it.putExtra(key, longValue)
                            }
                        }
                        24 -> {
                            intent?.let {
                                it.putExtra(key, outState.getString(key))
                            }
                        }
                        25 -> {
                            intent?.let {
                                it.putExtra(key, outState.getString(key))
                            }
                        }
                    }
                }
            }
            else -> {
                map.keys.forEach { key ->
                    when (map[key]) {
                        16 -> {
                            val byteValue = outState.getByte(key, Byte.MIN_VALUE)
                            intent?.let {
                                it.putExtra(key, byteValue)
                            }
                        }
                        17 -> {
                            val shortArray = outState.getShortArray(key)
                            intent?.let {
                                it.putExtra(key, shortArray)
                            }
                        }
                        18 -> {
                            val floatArray = outState.getFloatArray(key)
                            intent?.let {
                                it.putExtra(key, floatArray)
                            }
                        }
                        19 -> {
                            val byteArray = outState.getByteArray(key)
                            intent?.let {
                                it.putExtra(key, byteArray)
                            }
                        }
                        20 -> {
                            val charArray = outState.getCharArray(key)
                            intent?.let {
                                it.putExtra(key, charArray)
                            }
                        }
                        21 -> {
                            val bundle = outState.getBundle(key)
                            intent?.let {
                                it.putExtra(key, bundle)
                            }
                        }
                        9 -> {
                            val charValue = outState.getChar(key, Char.MIN_VALUE)
                            intent?.let {
                                it.putExtra(key, charValue)
                            }
                        }
                        10 -> {
                            val charValue = outState.getCharSequence(key)
                            intent?.let {
                                it.putExtra(key, charValue)
                            }
                        }
                        7 -> {
                            val intValue = outState.getInt(key, 0)
                            intent?.let {
                                it.putExtra(key, intValue)
                            }
                        }
                        8 -> {
                            val string = outState.getString(key)
                            intent?.let {
                                it.putExtra(key, string)
                            }
                        }
                        11 -> {
                            val boolValue = outState.getBoolean(key, false)
                            intent?.let {
                                it.putExtra(key, boolValue)
                            }
                        }
                        12 -> {
                            val doubleValue = outState.getDouble(key, 0.0)
                            intent?.let {
                                it.putExtra(key, doubleValue)
                            }
                        }
                        13 -> {
                            val floatValue = outState.getFloat(key, 0f)
                            intent?.let {
                                it.putExtra(key, floatValue)
                            }
                        }
                        14 -> {
                            val shortValue = outState.getShort(key, 0)
                            intent?.let {
                                it.putExtra(key, shortValue)
                            }
                        }
                        15 -> {
                            val longValue = outState.getLong(key, 0)
                            intent?.let {
                                it.putExtra(key, longValue)
                            }
                        }
                        4 -> {
                            val parcelables: ArrayList<out Parcelable>? = outState.getParcelableArrayList<Parcelable>(key)
                            intent?.let {
                                it.putExtra(key, parcelables as Serializable?)
                            }
                        }
                        5 -> {
                            val serializable: Serializable? = outState.getSerializable(key)
                            intent?.let {
                                it.putExtra(key, serializable)
                            }
                        }
                        6 -> {
                            val parcelable = outState.getParcelable<Parcelable>(key)
                            intent?.let {
                                it.putExtra(key, parcelable)
                            }
                        }
                        22 -> {
                            val parcelables: Array<out Parcelable>? = outState.getParcelableArray(key)
                            intent?.let {
                                it.putExtra(key, parcelables)
                            }
                        }
                        24 -> {
                            intent?.let {
                                it.putExtra(key, outState.getString(JSONObject::class.java.name))
                            }
                        }
                        25 -> {
                            intent?.let {
                                it.putExtra(key, outState.getString(JSONArray::class.java.name))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 解析恢复intentFragment
     */
    @JvmStatic
    fun <I> restoreIntentFragment(bundleI: IBaseBundleData<*>?, outState: Bundle?) {
        if (null == outState) {
            return
        }
        bundleI?.setBundle(outState)
    }

    /**
     * 获取数据
     * keyClass:java.lang.Class
     * default[0]:key
     * default[1]:value
     */
    @JvmStatic
    @Throws(JSONException::class)
    @Suppress("UNCHECKED_CAST")
    fun <I> `$`(bundle: Bundle?, keyClass: Class<I>, vararg default: Any?): I? {
        if (null == bundle) {
            return null
        }
        val valueType = bundle.getInt(Intents.Key.Value_Type, 0)
        val name = keyClass.name
        val type = bundle.getSerializable(Intents.Key.Keys) ?: return null
        val keys_map: HashMap<String, Int> = type as HashMap<String, Int>
        if (null == keys_map) {
            return null
        }
        if (valueType == 1) {
            val serializable_map: Serializable? = bundle.getSerializable(Intents.Key.Serializable_Keys)
            val parcelable_map: Serializable? = bundle.getSerializable(Intents.Key.Parcelable_Keys)
            val key: String = default[0] as String
            if (keyClass == Int::class.javaPrimitiveType) {
                val defaultValue = if (default.size > 1) default[1] as Int else 0
                return bundle.getInt(key, defaultValue) as? I
            }
            if (keyClass == String::class.java) {
                val defaultValue = if (default.size > 1) default[1] as String? else null
                return (bundle.getString(key) ?: defaultValue) as? I
            }
            if (keyClass == Boolean::class.javaPrimitiveType) {
                val defaultValue = if (default.size > 1) default[1] as Boolean else false
                return bundle.getBoolean(key, defaultValue) as? I
            }
            if (keyClass == Double::class.javaPrimitiveType) {
                val defaultValue = if (default.size > 1) default[1] as Double else 0.0
                return bundle.getDouble(key, defaultValue) as? I
            }
            if (keyClass == Float::class.javaPrimitiveType) {
                val defaultValue = if (default.size > 1) default[1] as Float else 0f
                return bundle.getFloat(key, defaultValue) as? I
            }
            if (keyClass == Short::class.javaPrimitiveType) {
                val defaultValue: Short = if (default.size > 1) default[1] as Short else 0
                return bundle.getShort(key, defaultValue) as? I
            }
            if (keyClass == Long::class.javaPrimitiveType) {
                val defaultValue: Long = if (default.size > 1) default[1] as Long else 0
                return bundle.getLong(key, defaultValue) as? I
            }
            if (keyClass == JSONObject::class.java) {
                val defaultValue = if (default.size > 1) default[1] else null
                val json = bundle.getString(key)?.let { JSONObject(it) }
                return (json ?: defaultValue) as? I
            }
            if (keyClass == JSONArray::class.java) {
                val clazz: Class<Any>? = if (default.size > 1) default[1] as Class<Any> else null
                val list = ArrayList<Any>()
                val jsonArray = JSONArray(bundle.getString(key))
                jsonArray.length().let { i ->
                    for (i in 0..i - 1) {
                        val jsonObj = jsonArray.getString(i)
                        Gson().fromJson(jsonObj, clazz).let { item ->
                            list.add(item)
                        }
                    }
                }
                if (default.size > 2) {
                    default[2] as List<Any>?
                }
                return list as? I
            }
            if (serializable_map is HashMap<*, *> && serializable_map.containsKey(key)) {
                val defaultValue = if (default.size > 1) default[1] as Any else null
                return (bundle.getSerializable(key) ?: defaultValue) as? I
            }
            if (parcelable_map is HashMap<*, *> && parcelable_map.containsKey(key)) {
                val defaultValue = if (default.size > 1) default[1] as Any else null
                return (bundle.getParcelable<Parcelable>(key) ?: defaultValue) as? I
            }
            return null
        }
        if (valueType == 2) {
            val key: String = default[0] as String
            if (keyClass == Int::class.javaPrimitiveType) {
                val defaultValue = if (default.size > 1) default[1] as Int else 0
                return bundle.getInt(key, defaultValue) as? I
            }
            if (keyClass == String::class.java) {
                val defaultValue = if (default.size > 1) default[1] as String? else null
                return (bundle.getString(key) ?: defaultValue) as? I
            }
            if (keyClass == Boolean::class.javaPrimitiveType) {
                val defaultValue = if (default.size > 1) default[1] as Boolean else false
                return bundle.getBoolean(key, defaultValue) as? I
            }
            if (keyClass == Double::class.javaPrimitiveType) {
                val defaultValue = if (default.size > 1) default[1] as Double else 0.0
                return bundle.getDouble(key, defaultValue) as? I
            }
            if (keyClass == JSONObject::class.java) {
                val defaultValue = if (default.size > 1) default[1] else null
                val json = bundle.getString(key)?.let { JSONObject(it) }
                return (json ?: defaultValue) as? I
            }
            if (keyClass == JSONArray::class.java) {
                val clazz: Class<Any>? = if (default.size > 1) default[1] as Class<Any> else null
                val list = ArrayList<Any>()
                val jsonArray = JSONArray(bundle.getString(key))
                jsonArray.length().let { i ->
                    for (i in 0..i - 1) {
                        val jsonObj = jsonArray.getString(i)
                        Gson().fromJson(jsonObj, clazz).let { item ->
                            list.add(item)
                        }
                    }
                }
                if (default.size > 2) {
                    default[2] as List<Any>?
                }
                return list as? I
            }
            return null
        }
        // 先按类名查找
        keys_map.keys.forEach { keyStr ->
            val class_Type = keys_map[keyStr]
            if (name == keyStr) {
                when (class_Type) {
                    5 -> {
                        val defaultValue = if (default.isNotEmpty()) default[0] else null
                        return (bundle.getSerializable(name) ?: defaultValue) as? I
                    }
                    6 -> {
                        val defaultValue = if (default.isNotEmpty()) default[0] else null
                        return (bundle.getParcelable<Parcelable>(name) ?: defaultValue) as? I
                    }
                    8 -> {
                        val defaultValue = if (default.isNotEmpty()) default[0] else ""
                        return (bundle.getString(name) ?: defaultValue) as? I
                    }
                    7 -> {
                        val defaultValue = if (default.isNotEmpty()) default[0] else 0
                        return bundle.getInt(name, defaultValue as Int) as? I
                    }
                    11 -> {
                        val defaultValue = if (default.isNotEmpty()) default[0] else false
                        return bundle.getBoolean(name, defaultValue as Boolean) as? I
                    }
                    12 -> {
                        val defaultValue = if (default.isNotEmpty()) default[0] else 0.0
                        return bundle.getDouble(name, defaultValue as Double) as? I
                    }
                    13 -> {
                        val defaultValue = if (default.isNotEmpty()) default[0] else 0f
                        return bundle.getFloat(name, defaultValue as Float) as? I
                    }
                    14 -> {
                        val defaultValue = if (default.isNotEmpty()) default[0] else 0.toShort()
                        return bundle.getShort(name, defaultValue as Short) as? I
                    }
                    15 -> {
                        val defaultValue = if (default.isNotEmpty()) default[0] else 0L
                        return bundle.getLong(name, defaultValue as Long) as? I
                    }
                    16 -> {
                        val defaultValue = if (default.isNotEmpty()) default[0] else 0.toByte()
                        return bundle.getByte(name, defaultValue as Byte) as? I
                    }
                    17 -> {
                        val defaultValue = if (default.isNotEmpty()) default[0] else ShortArray(0)
                        return (bundle.getShortArray(name) ?: defaultValue) as? I

                    }
                    18 -> {
                        val defaultValue = if (default.isNotEmpty()) default[0] else FloatArray(0)
                        return (bundle.getFloatArray(name) ?: defaultValue) as? I
                    }
                    19 -> {
                        val defaultValue = if (default.isNotEmpty()) default[0] else ByteArray(0)
                        return (bundle.getByteArray(name) ?: defaultValue) as? I
                    }
                    20 -> {
                        val defaultValue = if (default.isNotEmpty()) default[0] else CharArray(0)
                        return (bundle.getCharArray(name) ?: defaultValue) as? I
                    }
                    21 -> {
                        val defaultValue = if (default.isNotEmpty()) default[0] else Bundle()
                        return (bundle.getBundle(name) ?: defaultValue) as? I
                    }
                    9 -> {
                        val defaultValue = if (default.isNotEmpty()) default[0] else Char.MIN_VALUE
                        return bundle.getChar(name, defaultValue as Char) as? I
                    }
                    10 -> {
                        val defaultValue = if (default.isNotEmpty()) default[0] else ""
                        return (bundle.getCharSequence(name) ?: defaultValue) as? I
                    }
                    4 -> {
                        val defaultValue = if (default.isNotEmpty()) default[0] else ArrayList<Parcelable>()
                        return (bundle.getParcelableArrayList<Parcelable>(name) ?: defaultValue) as? I
                    }
                    22 -> {
                        val defaultValue = if (default.isNotEmpty()) default[0] else emptyArray<Parcelable>()
                        return (bundle.getParcelableArray(name) ?: defaultValue) as? I
                    }
                    23 -> {
                        return null
                    }
                    24 -> {
                        val defaultValue = if (default.size > 1) default[1] else null
                        val json = Gson().fromJson(bundle.getString(keyStr), keyClass)
                        return json ?: defaultValue as? I
                    }
                    25 -> {
                        val clazz: Class<Any>? = if (default.isNotEmpty()) default[0] as Class<Any> else null
                        val list = ArrayList<Any>()
                        val jsonArray = JSONArray(bundle.getString(keyStr))
                        jsonArray.length().let { i ->
                            for (i in 0..i - 1) {
                                val jsonObj = jsonArray.getString(i)
                                Gson().fromJson(jsonObj, clazz).let { item ->
                                    list.add(item)
                                }
                            }
                        }
                        if (default.size > 1) {
                            default[1] as List<Any>?
                        }
                        return list as? I
                    }
                }
            }
        }
        // 再按 default[0] 作为key查找
        if (default.isNotEmpty() && default[0] is String) {
            val key = default[0] as String
            keys_map.keys.forEach { keyStr ->
                val class_Type = keys_map[keyStr]
                if (keyStr == key) {
                    when (class_Type) {
                        5 -> {
                            val defaultValue = if (default.size > 1) default[1] else null
                            return (bundle.getSerializable(key) ?: defaultValue) as? I
                        }
                        6 -> {
                            val defaultValue = if (default.size > 1) default[1] else null
                            return (bundle.getParcelable<Parcelable>(key) ?: defaultValue) as? I
                        }
                        8 -> {
                            val defaultValue = if (default.size > 1) default[1] else ""
                            return (bundle.getString(key) ?: defaultValue) as? I
                        }
                        7 -> {
                            val defaultValue = if (default.size > 1) default[1] else 0
                            return bundle.getInt(key, defaultValue as Int) as? I
                        }
                        11 -> {
                            val defaultValue = if (default.size > 1) default[1] else false
                            return bundle.getBoolean(key, defaultValue as Boolean) as? I
                        }
                        12 -> {
                            val defaultValue = if (default.size > 1) default[1] else 0.0
                            return bundle.getDouble(key, defaultValue as Double) as? I
                        }
                        13 -> {
                            val defaultValue = if (default.size > 1) default[1] else 0f
                            return bundle.getFloat(key, defaultValue as Float) as? I
                        }
                        14 -> {
                            val defaultValue = if (default.size > 1) default[1] else 0.toShort()
                            return bundle.getShort(key, defaultValue as Short) as? I
                        }
                        15 -> {
                            val defaultValue = if (default.size > 1) default[1] else 0L
                            return bundle.getLong(key, defaultValue as Long) as? I
                        }
                        16 -> {
                            val defaultValue = if (default.size > 1) default[1] else 0.toByte()
                            return bundle.getByte(key, defaultValue as Byte) as? I
                        }
                        17 -> {
                            val defaultValue = if (default.size > 1) default[1] else ShortArray(0)
                            return (bundle.getShortArray(key) ?: defaultValue) as? I
                        }
                        18 -> {
                            val defaultValue = if (default.size > 1) default[1] else FloatArray(0)
                            return (bundle.getFloatArray(key) ?: defaultValue) as? I
                        }
                        19 -> {
                            val defaultValue = if (default.size > 1) default[1] else ByteArray(0)
                            return (bundle.getByteArray(key) ?: defaultValue) as? I
                        }
                        20 -> {
                            val defaultValue = if (default.size > 1) default[1] else CharArray(0)
                            return (bundle.getCharArray(key) ?: defaultValue) as? I
                        }
                        21 -> {
                            val defaultValue = if (default.size > 1) default[1] else Bundle()
                            return (bundle.getBundle(key) ?: defaultValue) as? I
                        }
                        9 -> {
                            val defaultValue = if (default.size > 1) default[1] else Char.MIN_VALUE
                            return bundle.getChar(key, defaultValue as Char) as? I
                        }
                        10 -> {
                            val defaultValue = if (default.size > 1) default[1] else ""
                            return (bundle.getCharSequence(key) ?: defaultValue) as? I
                        }
                        4 -> {
                            val defaultValue = if (default.size > 1) default[1] else ArrayList<Parcelable>()
                            return (bundle.getParcelableArrayList<Parcelable>(key) ?: defaultValue) as? I
                        }
                        22 -> {
                            val defaultValue = if (default.size > 1) default[1] else emptyArray<Parcelable>()
                            return (bundle.getParcelableArray(key) ?: defaultValue) as? I
                        }
                        23 -> {
                            return null
                        }
                        24 -> {
                            val defaultValue = if (default.size > 1) default[1] else null
                            val json = Gson().fromJson(bundle.getString(key), keyClass)
                            return json ?: defaultValue as? I
                        }
                        25 -> {
                            val clazz: Class<Any>? = if (default.size > 1) default[1] as Class<Any> else null
                            val list = ArrayList<Any>()
                            val jsonArray = JSONArray(bundle.getString(key))
                            jsonArray.length().let { i ->
                                for (i in 0..i - 1) {
                                    val jsonObj = jsonArray.getString(i)
                                    Gson().fromJson(jsonObj, clazz).let { item ->
                                        list.add(item)
                                    }
                                }
                            }
                            if (default.size > 2) {
                                default[2] as List<Any>?
                            }
                            return list as? I
                        }
                    }
                }
            }
            return null
        }
        return null
    }

    /**
     * 获取数据
     * keyClass:java.lang.Class
     * default[0]:key
     * default[1]:value
     */
    @JvmStatic
    @Throws(JSONException::class)
    @Suppress("UNCHECKED_CAST")
    fun <I> `$`(intent: Intent?, keyClass: Class<I>, vararg default: Any?): I? {
        if (null == intent) {
            return null
        }
        val valueType = intent.getIntExtra(Intents.Key.Value_Type, 0)
        if (valueType == 0 && null == intent.getSerializableExtra(Intents.Key.Keys)) {
            return if (default.isNotEmpty() && default[0]?.javaClass == keyClass) {
                default[0] as? I
            } else {
                null
            }
        }
        default.forEach { any ->
            LogUtils.d("intent", "obj=" + any)
        }
        LogUtils.d("intent", "valueType=" + valueType)
        val name = keyClass.name
        val type = intent.getSerializableExtra(Intents.Key.Keys) ?: return null
        val map: HashMap<String, Int> = type as HashMap<String, Int>
        if (null == map) {
            return null
        }
        if (valueType == 1) {
            val serializable_map: Serializable? = intent.getSerializableExtra(Intents.Key.Serializable_Keys)
            val parcelable_map: Serializable? = intent.getSerializableExtra(Intents.Key.Parcelable_Keys)
            val key: String = default[0] as String
            if (keyClass == Int::class.javaPrimitiveType) {
                val defaultValue = if (default.size > 1) default[1] as Int else 0
                return intent.getIntExtra(key, defaultValue) as? I
            }
            if (keyClass == String::class.java) {
                val defaultValue = if (default.size > 1) default[1] as String? else null
                return (intent.getStringExtra(key) ?: defaultValue) as? I
            }
            if (keyClass == Boolean::class.javaPrimitiveType) {
                val defaultValue = if (default.size > 1) default[1] as Boolean else false
                return intent.getBooleanExtra(key, defaultValue) as? I
            }
            if (keyClass == Double::class.javaPrimitiveType) {
                val defaultValue = if (default.size > 1) default[1] as Double else 0.0
                return intent.getDoubleExtra(key, defaultValue) as? I
            }
            if (keyClass == Float::class.javaPrimitiveType) {
                val defaultValue = if (default.size > 1) default[1] as Float else 0f
                return intent.getFloatExtra(key, defaultValue) as? I
            }
            if (keyClass == Short::class.javaPrimitiveType) {
                val defaultValue: Short = if (default.size > 1) default[1] as Short else 0
                return intent.getShortExtra(key, defaultValue) as? I
            }
            if (keyClass == Long::class.javaPrimitiveType) {
                val defaultValue: Long = if (default.size > 1) default[1] as Long else 0
                return intent.getLongExtra(key, defaultValue) as? I
            }
            if (keyClass == JSONObject::class.java) {
                val defaultValue = if (default.size > 1) default[1] else null
                val json = intent.getStringExtra(key)?.let { JSONObject(it) }
                return (json ?: defaultValue) as? I
            }
            if (keyClass == JSONArray::class.java) {
                val clazz: Class<Any>? = if (default.size > 1) default[1] as Class<Any> else null
                val list = ArrayList<Any>()
                val jsonArray = JSONArray(intent.getStringExtra(key))
                jsonArray.length().let { i ->
                    for (i in 0..i - 1) {
                        val jsonObj = jsonArray.getString(i)
                        Gson().fromJson(jsonObj, clazz).let { item ->
                            list.add(item)
                        }
                    }
                }
                if (default.size > 2) {
                    default[2] as List<Any>?
                }
                return list as? I
            }
            if (serializable_map is HashMap<*, *> && serializable_map.containsKey(key)) {
                val defaultValue = if (default.size > 1) default[1] as Any else null
                return (intent.getSerializableExtra(key) ?: defaultValue) as? I
            }
            if (parcelable_map is HashMap<*, *> && parcelable_map.containsKey(key)) {
                val defaultValue = if (default.size > 1) default[1] as Any else null
                return (intent.getParcelableExtra<Parcelable>(key) ?: defaultValue) as? I
            }
            return null
        }
        if (valueType == 2) {
            val key: String = default[0] as String
            LogUtils.d("intent", "jsonKey=" + key)
            LogUtils.d("intent", "key=" + keyClass)
            LogUtils.d("intent", "String::class.java=" + String::class.java)
            if (keyClass == Int::class.javaPrimitiveType) {
                val defaultValue = if (default.size > 1) default[1] as Int else 0
                return intent.getIntExtra(key, defaultValue) as? I
            }
            if (keyClass == String::class.java) {
                val defaultValue = if (default.size > 1) default[1] as String? else null
                return (intent.getStringExtra(key) ?: defaultValue) as? I
            }
            if (keyClass == Boolean::class.javaPrimitiveType) {
                val defaultValue = if (default.size > 1) default[1] as Boolean else false
                return intent.getBooleanExtra(key, defaultValue) as? I
            }
            if (keyClass == Double::class.javaPrimitiveType) {
                val defaultValue = if (default.size > 1) default[1] as Double else 0.0
                return intent.getDoubleExtra(key, defaultValue) as? I
            }
            if (keyClass == JSONObject::class.java) {
                val defaultValue = if (default.size > 1) default[1] else null
                val json = intent.getStringExtra(key)?.let { JSONObject(it) }
                return (json ?: defaultValue) as? I
            }
            if (keyClass == JSONArray::class.java) {
                val defaultValue = if (default.size > 1) default[1] as List<*>? else null
                val listType = object : TypeToken<List<Any>>() {}.type
                return (Gson().fromJson<List<*>>(intent.getStringExtra(key), listType) ?: defaultValue) as? I
            }
            return null
        }
        // 先按类名查找
        map.keys.forEach { key ->
            val class_Type = map[key]
            if (name == key) {
                when (class_Type) {
                    5 -> {
                        val defaultValue = if (default.isNotEmpty()) default[0] else null
                        return (intent.getSerializableExtra(name) ?: defaultValue) as? I
                    }
                    6 -> {
                        val defaultValue = if (default.isNotEmpty()) default[0] else null
                        return (intent.getParcelableExtra<Parcelable>(name) ?: defaultValue) as? I
                    }
                    8 -> {
                        val defaultValue = if (default.isNotEmpty()) default[0] else ""
                        return (intent.getStringExtra(name) ?: defaultValue) as? I
                    }
                    7 -> {
                        val defaultValue = if (default.isNotEmpty()) default[0] else 0
                        return intent.getIntExtra(name, defaultValue as Int) as? I
                    }
                    11 -> {
                        val defaultValue = if (default.isNotEmpty()) default[0] else false
                        return intent.getBooleanExtra(name, defaultValue as Boolean) as? I
                    }
                    12 -> {
                        val defaultValue = if (default.isNotEmpty()) default[0] else 0.0
                        return intent.getDoubleExtra(name, defaultValue as Double) as? I
                    }
                    13 -> {
                        val defaultValue = if (default.isNotEmpty()) default[0] else 0f
                        return intent.getFloatExtra(name, defaultValue as Float) as? I
                    }
                    14 -> {
                        val defaultValue = if (default.isNotEmpty()) default[0] else 0.toShort()
                        return intent.getShortExtra(name, defaultValue as Short) as? I
                    }
                    15 -> {
                        val defaultValue = if (default.isNotEmpty()) default[0] else 0L
                        return intent.getLongExtra(name, defaultValue as Long) as? I
                    }
                    16 -> {
                        val defaultValue = if (default.isNotEmpty()) default[0] else 0.toByte()
                        return intent.getByteExtra(name, defaultValue as Byte) as? I
                    }
                    17 -> {
                        val defaultValue = if (default.isNotEmpty()) default[0] else ShortArray(0)
                        return (intent.getShortArrayExtra(name) ?: defaultValue) as? I

                    }
                    18 -> {
                        val defaultValue = if (default.isNotEmpty()) default[0] else FloatArray(0)
                        return (intent.getFloatArrayExtra(name) ?: defaultValue) as? I
                    }
                    19 -> {
                        val defaultValue = if (default.isNotEmpty()) default[0] else ByteArray(0)
                        return (intent.getByteArrayExtra(name) ?: defaultValue) as? I
                    }
                    20 -> {
                        val defaultValue = if (default.isNotEmpty()) default[0] else CharArray(0)
                        return (intent.getCharArrayExtra(name) ?: defaultValue) as? I
                    }
                    21 -> {
                        val defaultValue = if (default.isNotEmpty()) default[0] else Bundle()
                        return (intent.getBundleExtra(name) ?: defaultValue) as? I
                    }
                    9 -> {
                        val defaultValue = if (default.isNotEmpty()) default[0] else Char.MIN_VALUE
                        return intent.getCharExtra(name, defaultValue as Char) as? I
                    }
                    10 -> {
                        val defaultValue = if (default.isNotEmpty()) default[0] else ""
                        return (intent.getCharSequenceExtra(name) ?: defaultValue) as? I
                    }
                    4 -> {
                        val defaultValue = if (default.isNotEmpty()) default[0] else ArrayList<Parcelable>()
                        return (intent.getParcelableArrayListExtra<Parcelable>(name) ?: defaultValue) as? I
                    }
                    22 -> {
                        val defaultValue = if (default.isNotEmpty()) default[0] else emptyArray<Parcelable>()
                        return (intent.getParcelableArrayExtra(name) ?: defaultValue) as? I
                    }
                    23 -> {
                        return null
                    }
                    24 -> {
                        val defaultValue = if (default.size > 1) default[1] else null
                        val json = Gson().fromJson(intent.getStringExtra(JSONObject::class.java.name), keyClass)
                        return json ?: defaultValue as? I
                    }
                    25 -> {
                        val clazz: Class<Any>? = if (default.isNotEmpty()) default[0] as Class<Any> else null
                        val list = ArrayList<Any>()
                        val jsonArray = JSONArray(intent.getStringExtra(JSONArray::class.java.name))
                        jsonArray.length().let { i ->
                            for (i in 0..i - 1) {
                                val jsonObj = jsonArray.getString(i)
                                Gson().fromJson(jsonObj, clazz).let { item ->
                                    list.add(item)
                                }
                            }
                        }
                        if (default.size > 1) {
                            default[1] as List<Any>?
                        }
                        return list as? I
                    }
                }
            }
        }
        // 再按 default[0] 作为key查找
        if (default.isNotEmpty() && default[0] is String) {
            val jsonKey = default[0] as String
            map.keys.forEach { key ->
                val class_Type = map[key]
                if (jsonKey == key) {
                    when (class_Type) {
                        5 -> {
                            val defaultValue = if (default.size > 1) default[1] else null
                            return (intent.getSerializableExtra(jsonKey) ?: defaultValue) as? I
                        }
                        6 -> {
                            val defaultValue = if (default.size > 1) default[1] else null
                            return (intent.getParcelableExtra<Parcelable>(jsonKey) ?: defaultValue) as? I
                        }
                        8 -> {
                            val defaultValue = if (default.size > 1) default[1] else ""
                            return (intent.getStringExtra(jsonKey) ?: defaultValue) as? I
                        }
                        7 -> {
                            val defaultValue = if (default.size > 1) default[1] else 0
                            return intent.getIntExtra(jsonKey, defaultValue as Int) as? I
                        }
                        11 -> {
                            val defaultValue = if (default.size > 1) default[1] else false
                            return intent.getBooleanExtra(jsonKey, defaultValue as Boolean) as? I
                        }
                        12 -> {
                            val defaultValue = if (default.size > 1) default[1] else 0.0
                            return intent.getDoubleExtra(jsonKey, defaultValue as Double) as? I
                        }
                        13 -> {
                            val defaultValue = if (default.size > 1) default[1] else 0f
                            return intent.getFloatExtra(jsonKey, defaultValue as Float) as? I
                        }
                        14 -> {
                            val defaultValue = if (default.size > 1) default[1] else 0.toShort()
                            return intent.getShortExtra(jsonKey, defaultValue as Short) as? I
                        }
                        15 -> {
                            val defaultValue = if (default.size > 1) default[1] else 0L
                            return intent.getLongExtra(jsonKey, defaultValue as Long) as? I
                        }
                        16 -> {
                            val defaultValue = if (default.size > 1) default[1] else 0.toByte()
                            return intent.getByteExtra(jsonKey, defaultValue as Byte) as? I
                        }
                        17 -> {
                            val defaultValue = if (default.size > 1) default[1] else ShortArray(0)
                            return (intent.getShortArrayExtra(jsonKey) ?: defaultValue) as? I
                        }
                        18 -> {
                            val defaultValue = if (default.size > 1) default[1] else FloatArray(0)
                            return (intent.getFloatArrayExtra(jsonKey) ?: defaultValue) as? I
                        }
                        19 -> {
                            val defaultValue = if (default.size > 1) default[1] else ByteArray(0)
                            return (intent.getByteArrayExtra(jsonKey) ?: defaultValue) as? I
                        }
                        20 -> {
                            val defaultValue = if (default.size > 1) default[1] else CharArray(0)
                            return (intent.getCharArrayExtra(jsonKey) ?: defaultValue) as? I
                        }
                        21 -> {
                            val defaultValue = if (default.size > 1) default[1] else Bundle()
                            return (intent.getBundleExtra(jsonKey) ?: defaultValue) as? I
                        }
                        9 -> {
                            val defaultValue = if (default.size > 1) default[1] else Char.MIN_VALUE
                            return intent.getCharExtra(jsonKey, defaultValue as Char) as? I
                        }
                        10 -> {
                            val defaultValue = if (default.size > 1) default[1] else ""
                            return (intent.getCharSequenceExtra(jsonKey) ?: defaultValue) as? I
                        }
                        4 -> {
                            val defaultValue = if (default.size > 1) default[1] else ArrayList<Parcelable>()
                            return (intent.getParcelableArrayListExtra<Parcelable>(jsonKey) ?: defaultValue) as? I
                        }
                        22 -> {
                            val defaultValue = if (default.size > 1) default[1] else emptyArray<Parcelable>()
                            return (intent.getParcelableArrayExtra(jsonKey) ?: defaultValue) as? I
                        }
                        23 -> {
                            return null
                        }
                        24 -> {
                            val defaultValue = if (default.size > 1) default[1] else null
                            val json = Gson().fromJson(intent.getStringExtra(jsonKey), keyClass)
                            return json ?: defaultValue as? I
                        }
                        25 -> {
                            val clazz: Class<Any>? = if (default.size > 1) default[1] as Class<Any> else null
                            val list = ArrayList<Any>()
                            val jsonArray = JSONArray(intent.getStringExtra(jsonKey))
                            jsonArray.length().let { i ->
                                for (i in 0..i - 1) {
                                    val jsonObj = jsonArray.getString(i)
                                    Gson().fromJson(jsonObj, clazz).let { item ->
                                        list.add(item)
                                    }
                                }
                            }
                            if (default.size > 2) {
                                default[2] as List<Any>?
                            }
                            return list as? I
                        }
                    }
                }
            }
            return null
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    fun saveIntent(intent: Intent?, key: Class<*>?, value: Any?) {
        if (null == intent) {
            return
        }
        val typeKey = key ?: value?.javaClass
        var keyStr = typeKey?.name
        val valueType: Int = if (typeKey == Map::class.java) {
            formatMap(intent, value as Map<String, Any?>?)
            intent.putExtra(Intents.Key.Value_Type, 1)
            keyStr = null
            1
        }else if(typeKey == JSONObject::class.java){
            keyStr = typeKey.name
            intent.putExtra(keyStr, value.toString())
            24
        } else if(typeKey == JSONArray::class.java){
            keyStr = typeKey.name
            intent.putExtra(keyStr, value.toString())
            25
        } else if (typeKey == JSONString::class.java) {
            formatJsonString(intent, value as String)
            intent.putExtra(Intents.Key.Value_Type, 2)
            keyStr = null
            2
        } else if (value is Serializable) {
            if (value is ArrayList<*> && value.size > 0 && value[0] is Parcelable) {
                intent.putExtra(keyStr, value as Serializable)
                4
            } else {
                intent.putExtra(keyStr, value as Serializable)
                5
            }
        } else if (value is Parcelable) {
            intent.putExtra(keyStr, value)
            6
        } else if (value is Int) {
            intent.putExtra(keyStr, value)
            7
        } else if (value is String) {
            intent.putExtra(keyStr, value)
            8
        } else if (value is Char) {
            intent.putExtra(keyStr, value)
            9
        } else if (value is CharSequence) {
            intent.putExtra(keyStr, value)
            10
        } else if (value is Boolean) {
            intent.putExtra(keyStr, value)
            11
        } else if (value is Double) {
            intent.putExtra(keyStr, value)
            12
        } else if (value is Float) {
            intent.putExtra(keyStr, value)
            13
        } else if (value is Short) {
            intent.putExtra(keyStr, value)
            14
        } else if (value is Long) {
            intent.putExtra(keyStr, value)
            15
        } else if (value is Byte) {
            intent.putExtra(keyStr, value)
            16
        } else if (value is ShortArray) {
            intent.putExtra(keyStr, value)
            17
        } else if (value is FloatArray) {
            intent.putExtra(keyStr, value)
            18
        } else if (value is ByteArray) {
            intent.putExtra(keyStr, value)
            19
        } else if (value is CharArray) {
            intent.putExtra(keyStr, value)
            20
        } else if (value is Bundle) {
            intent.putExtra(keyStr, value)
            21
        } else if (value is Array<*> && value.isNotEmpty() && value[0] is Parcelable) {
            intent.putExtra(keyStr, value as Array<Parcelable>)
            22
        } else {
            23
        }
        if (null != keyStr) {
            val type = intent.getSerializableExtra(Intents.Key.Keys)
            val keys_map: HashMap<String, Int> = (type ?: HashMap<String, Int>()) as HashMap<String, Int>
            keys_map[keyStr] = valueType
            intent.putExtra(Intents.Key.Keys, keys_map)
        }
    }

    /**
     * 打包数据
     */
    @Suppress("UNCHECKED_CAST")
    fun saveIntent(intent: Intent?, key: String, value: Any?) {
        if (null == intent) {
            return
        }
        if (null == value) {
            return
        }
        val valueType: Int
        val typeKey = value.javaClass
        var keyStr: String? = key
        if (typeKey == Map::class.java) {
            formatMap(intent, value as Map<String, Any?>)
            intent.putExtra(Intents.Key.Value_Type, 1)
            valueType = 1
            keyStr = null
        } else if (typeKey == JSONObject::class.java) {
            valueType = 24
            intent.putExtra(key, value.toString())
        } else if (typeKey == JSONArray::class.java) {
            valueType = 25
            intent.putExtra(key, value.toString())
        } else if (typeKey == JSONString::class.java) {
            formatJsonString(intent, value as String)
            intent.putExtra(Intents.Key.Value_Type, 2)
            valueType = 2
            keyStr = null
        } else if (value is Serializable) {
            if (value is ArrayList<*> && value.size > 0 && value[0] is Parcelable) {
                intent.putExtra(key, value as Serializable)
                valueType = 4
            } else {
                intent.putExtra(key, value as Serializable)
                valueType = 5
            }
        } else if (value is Parcelable) {
            intent.putExtra(key, value)
            valueType = 6
        } else if (value is Int) {
            intent.putExtra(key, value)
            valueType = 7
        } else if (value is String) {
            intent.putExtra(key, value)
            valueType = 8
        } else if (value is Char) {
            intent.putExtra(key, value)
            valueType = 9
        } else if (value is CharSequence) {
            intent.putExtra(key, value)
            valueType = 10
        } else if (value is Boolean) {
            intent.putExtra(key, value)
            valueType = 11
        } else if (value is Double) {
            intent.putExtra(key, value)
            valueType = 12
        } else if (value is Float) {
            intent.putExtra(key, value)
            valueType = 13
        } else if (value is Short) {
            intent.putExtra(key, value)
            valueType = 14
        } else if (value is Long) {
            intent.putExtra(key, value)
            valueType = 15
        } else if (value is Byte) {
            intent.putExtra(key, value)
            valueType = 16
        } else if (value is ShortArray) {
            intent.putExtra(key, value)
            valueType = 17
        } else if (value is FloatArray) {
            intent.putExtra(key, value)
            valueType = 18
        } else if (value is ByteArray) {
            intent.putExtra(key, value)
            valueType = 19
        } else if (value is CharArray) {
            intent.putExtra(key, value)
            valueType = 20
        } else if (value is Bundle) {
            intent.putExtra(key, value)
            valueType = 21
        } else if (value is Array<*> && value.isNotEmpty() && value[0] is Parcelable) {
            intent.putExtra(key, value as Array<Parcelable>)
            valueType = 22
        } else {
            valueType = 23
        }
        if (null != keyStr) {
            val type = intent.getSerializableExtra(Intents.Key.Keys)
            val keys_map: HashMap<String, Int> = (type ?: HashMap<String, Int>()) as HashMap<String, Int>
            keys_map[keyStr] = valueType
            intent.putExtra(Intents.Key.Keys, keys_map)
        }
    }

    /**
     * 打包到fragment中
     */
    @Suppress("UNCHECKED_CAST")
    fun saveBundle(bundle: Bundle?, key: Class<*>?, value: Any?) {
        if (null == bundle) {
            return
        }
        val typeKey = key ?: value?.javaClass
        var keyStr = typeKey?.name
        val valueType: Int = if (typeKey == Map::class.java) {
            formatMap(bundle, value as Map<String, Any?>?)
            bundle.putInt(Intents.Key.Value_Type, 1)
            keyStr = null
            1
        }else if(typeKey == JSONObject::class.java){
            keyStr = typeKey.name
            bundle.putString(keyStr, value.toString())
            24
        } else if(typeKey == JSONArray::class.java){
            keyStr = typeKey.name
            bundle.putString(keyStr, value.toString())
            25
        } else if (typeKey == JSONString::class.java) {
            formatJsonString(bundle, value as String)
            bundle.putInt(Intents.Key.Value_Type, 2)
            keyStr = null
            2
        } else if (value is Serializable) {
            if (value is ArrayList<*> && value.size > 0 && value[0] is Parcelable) {
                bundle.putParcelableArrayList(keyStr, value as ArrayList<Parcelable>)
                4
            } else {
                bundle.putSerializable(keyStr, value as Serializable)
                5
            }
        } else if (value is Parcelable) {
            bundle.putParcelable(keyStr, value)
            6
        } else if (value is Int) {
            bundle.putInt(keyStr, value)
            7
        } else if (value is String) {
            bundle.putString(keyStr, value)
            8
        } else if (value is Char) {
            bundle.putChar(keyStr, value)
            9
        } else if (value is CharSequence) {
            bundle.putCharSequence(keyStr, value)
            10
        } else if (value is Boolean) {
            bundle.putBoolean(keyStr, value)
            11
        } else if (value is Double) {
            bundle.putDouble(keyStr, value)
            12
        } else if (value is Float) {
            bundle.putFloat(keyStr, value)
            13
        } else if (value is Short) {
            bundle.putShort(keyStr, value)
            14
        } else if (value is Long) {
            bundle.putLong(keyStr, value)
            15
        } else if (value is Byte) {
            bundle.putByte(keyStr, value)
            16
        } else if (value is ShortArray) {
            bundle.putShortArray(keyStr, value)
            17
        } else if (value is FloatArray) {
            bundle.putFloatArray(keyStr, value)
            18
        } else if (value is ByteArray) {
            bundle.putByteArray(keyStr, value)
            19
        } else if (value is CharArray) {
            bundle.putCharArray(keyStr, value)
            20
        } else if (value is Bundle) {
            bundle.putBundle(keyStr, value)
            21
        } else if (value is Array<*> && value.isNotEmpty() && value[0] is Parcelable) {
            bundle.putParcelableArray(keyStr, value as Array<Parcelable>)
            22
        } else {
            23
        }
        if (null != keyStr) {
            val type = bundle.getSerializable(Intents.Key.Keys)
            val keys_map: HashMap<String, Int> = (type ?: HashMap<String, Int>()) as HashMap<String, Int>
            keys_map[keyStr] = valueType
            bundle.putSerializable(Intents.Key.Keys, keys_map)
        }
    }

    /**
     * 打包到fragment中
     */
    @Suppress("UNCHECKED_CAST")
    fun saveBundle(bundle: Bundle?, key: String, value: Any?) {
        if (null == bundle) {
            return
        }
        if (null == value) {
            return
        }
        val valueType: Int
        val typeKey = value.javaClass
        var keyStr: String? = key
        if (typeKey == Map::class.java) {
            formatMap(bundle, value as Map<String, Any?>)
            bundle.putInt(Intents.Key.Value_Type, 1)
            valueType = 1
            keyStr = null
        } else if (typeKey == JSONObject::class.java) {
            valueType = 24
            bundle.putString(key, value.toString())
        } else if (typeKey == JSONArray::class.java) {
            valueType = 25
            bundle.putString(key, value.toString())
        } else if (typeKey == JSONString::class.java) {
            formatJsonString(bundle, value as String)
            bundle.putInt(Intents.Key.Value_Type, 2)
            valueType = 2
            keyStr = null
        } else if (value is Serializable) {
            if (value is ArrayList<*> && value.size > 0 && value[0] is Parcelable) {
                bundle.putParcelableArrayList(key, value as ArrayList<Parcelable>)
                valueType = 4
            } else {
                bundle.putSerializable(key, value as Serializable)
                valueType = 5
            }
        } else if (value is Parcelable) {
            bundle.putParcelable(key, value)
            valueType = 6
        } else if (value is Int) {
            bundle.putInt(key, value)
            valueType = 7
        } else if (value is String) {
            bundle.putString(key, value)
            valueType = 8
        } else if (value is Char) {
            bundle.putChar(key, value)
            valueType = 9
        } else if (value is CharSequence) {
            bundle.putCharSequence(key, value)
            valueType = 10
        } else if (value is Boolean) {
            bundle.putBoolean(key, value)
            valueType = 11
        } else if (value is Double) {
            bundle.putDouble(key, value)
            valueType = 12
        } else if (value is Float) {
            bundle.putFloat(key, value)
            valueType = 13
        } else if (value is Short) {
            bundle.putShort(key, value)
            valueType = 14
        } else if (value is Long) {
            bundle.putLong(key, value)
            valueType = 15
        } else if (value is Byte) {
            bundle.putByte(key, value)
            valueType = 16
        } else if (value is ShortArray) {
            bundle.putShortArray(key, value)
            valueType = 17
        } else if (value is FloatArray) {
            bundle.putFloatArray(key, value)
            valueType = 18
        } else if (value is ByteArray) {
            bundle.putByteArray(key, value)
            valueType = 19
        } else if (value is CharArray) {
            bundle.putCharArray(key, value)
            valueType = 20
        } else if (value is Bundle) {
            bundle.putBundle(key, value)
            valueType = 21
        } else if (value is Array<*> && value.isNotEmpty() && value[0] is Parcelable) {
            bundle.putParcelableArray(key, value as Array<Parcelable>)
            valueType = 22
        } else {
            valueType = 23
        }
        if (null != keyStr) {
            val type = bundle.getSerializable(Intents.Key.Keys)
            val keys_map: HashMap<String, Int> = (type ?: HashMap<String, Int>()) as HashMap<String, Int>
            keys_map[keyStr] = valueType
            bundle.putSerializable(Intents.Key.Keys, keys_map)
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    private fun formatMap(intent: Intent, map: Map<String, Any?>?) {
        var Serializable_Keys: HashMap<String, String>? = intent.getSerializableExtra(Intents.Key.Serializable_Keys) as HashMap<String, String>?
        var Parcelable_Keys: HashMap<String, String>? = intent.getSerializableExtra(Intents.Key.Parcelable_Keys) as HashMap<String, String>?
        val type = intent.getSerializableExtra(Intents.Key.Keys)
        val keys_map: HashMap<String, Int> = (type ?: HashMap<String, Int>()) as HashMap<String, Int>
        for (keyStr in map?.keys ?: kotlin.collections.emptyMap<String, Any>().keys) {
            val typeValue = map?.get(keyStr)
            val valueType: Int
            when (typeValue) {
                is Int -> {
                    intent.putExtra(keyStr, typeValue)
                    valueType = 7
                }
                is String -> {
                    intent.putExtra(keyStr, typeValue as String)
                    valueType = 8
                }
                is Boolean -> {
                    intent.putExtra(keyStr, typeValue)
                    valueType = 11
                }
                is Double -> {
                    intent.putExtra(keyStr, typeValue)
                    valueType = 12
                }
                is Float -> {
                    intent.putExtra(keyStr, typeValue)
                    valueType = 13
                }
                is Short -> {
                    intent.putExtra(keyStr, typeValue)
                    valueType = 14
                }
                is Long -> {
                    intent.putExtra(keyStr, typeValue)
                    valueType = 15
                }
                is JSONObject -> {
                    valueType = 24
                    intent.putExtra(keyStr, typeValue.toString())
                }
                is JSONArray -> {
                    valueType = 25
                    intent.putExtra(keyStr, typeValue.toString())
                }
                is Serializable -> {
                    valueType = 5
                    if (null == Serializable_Keys) {
                        Serializable_Keys = HashMap<String, String>()
                    }
                    Serializable_Keys[keyStr] = keyStr
                    intent.putExtra(keyStr, typeValue)
                }
                is Parcelable -> {
                    valueType = 6
                    if (null == Parcelable_Keys) {
                        Parcelable_Keys = HashMap<String, String>()
                    }
                    Parcelable_Keys[keyStr] = keyStr
                    intent.putExtra(keyStr, typeValue)
                }
                is Any -> {
                    valueType = 23
                }
                else -> {
                    valueType = 23
                }
            }
            keys_map[keyStr] = valueType
        }
        intent.putExtra(Intents.Key.Keys, keys_map)
        if (null != Serializable_Keys) {
            intent.putExtra(Intents.Key.Serializable_Keys, Serializable_Keys)
        }
        if (null != Parcelable_Keys) {
            intent.putExtra(Intents.Key.Parcelable_Keys, Parcelable_Keys)
        }
    }

    @JvmStatic
    private fun formatMap(bundle: Bundle, map: Map<String, Any?>?) {
        val keys_map: HashMap<String, Int> = HashMap<String, Int>()
        var Serializable_Keys: HashMap<String, String>? = null
        var Parcelable_Keys: HashMap<String, String>? = null
        for (keyStr in map?.keys ?: kotlin.collections.emptyMap<String, Any>().keys) {
            val typeValue = map?.get(keyStr)
            val valueType: Int
            when (typeValue) {
                is Int -> {
                    valueType = 7
                    bundle.putInt(keyStr, typeValue)
                }
                is String -> {
                    valueType = 8
                    bundle.putString(keyStr, typeValue as String)
                }
                is Boolean -> {
                    valueType = 11
                    bundle.putBoolean(keyStr, typeValue)
                }
                is Double -> {
                    valueType = 12
                    bundle.putDouble(keyStr, typeValue)
                }
                is Float -> {
                    valueType = 13
                    bundle.putFloat(keyStr, typeValue)
                }
                is Short -> {
                    valueType = 14
                    bundle.putShort(keyStr, typeValue)
                }
                is Long -> {
                    valueType = 15
                    bundle.putLong(keyStr, typeValue)
                }
                is JSONObject -> {
                    valueType = 24
                    bundle.putString(keyStr, typeValue.toString())
                }
                is JSONArray -> {
                    valueType = 25
                    bundle.putString(keyStr, typeValue.toString())
                }
                is Serializable -> {
                    valueType = 5
                    if (null == Serializable_Keys) {
                        Serializable_Keys = HashMap<String, String>()
                    }
                    Serializable_Keys[keyStr] = keyStr
                    bundle.putSerializable(keyStr, typeValue)
                }
                is Parcelable -> {
                    valueType = 6
                    if (null == Parcelable_Keys) {
                        Parcelable_Keys = HashMap<String, String>()
                    }
                    Parcelable_Keys[keyStr] = keyStr
                    bundle.putParcelable(keyStr, typeValue)
                }
                is Any -> {
                    valueType = 23
                }
                else -> {
                    valueType = 23
                }
            }
            keys_map[keyStr] = valueType
        }
        bundle.putSerializable(Intents.Key.Keys, keys_map)
        if (null != Serializable_Keys) {
            bundle.putSerializable(Intents.Key.Serializable_Keys, Serializable_Keys)
        }
        if (null != Parcelable_Keys) {
            bundle.putSerializable(Intents.Key.Parcelable_Keys, Parcelable_Keys)
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    private fun formatJsonString(intent: Intent, json: String) {
        try {
            val json = JSONObject(json)
            val keys = json.keys()
            val hashMap = (intent.getSerializableExtra(Intents.Key.Keys) ?: HashMap<String, Int>()) as HashMap<String, Int>
            while (keys.hasNext()) {
                val key = keys.next()
                var valueType = 23
                val typeValue = json.get(key)
                when (typeValue) {
                    is Int -> {
                        valueType = 7
                        intent.putExtra(key, json.getInt(key))
                    }
                    is String -> {
                        valueType = 8
                        intent.putExtra(key, json.getString(key))
                    }
                    is Boolean -> {
                        valueType = 11
                        intent.putExtra(key, json.getBoolean(key))
                    }
                    is Double -> {
                        valueType = 12
                        intent.putExtra(key, json.getDouble(key))
                    }
                    is Long -> {
                        valueType = 15
                        intent.putExtra(key, json.getLong(key))
                    }
                    is JSONObject -> {
                        valueType = 24
                        intent.putExtra(key, json.getString(key))
                    }
                    is JSONArray -> {
                        valueType = 25
                        intent.putExtra(key, json.getString(key))
                    }
                }
                hashMap[key] = valueType
            }
            intent.putExtra(Intents.Key.Keys, hashMap)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    private fun formatJsonString(bundle: Bundle, json: String) {
        try {
            val json = JSONObject(json)
            val keys = json.keys()
            val hashMap = HashMap<String, Int>()
            while (keys.hasNext()) {
                val key = keys.next()
                var valueType = 23
                val typeValue = json.get(key)
                when (typeValue) {
                    is Int -> {
                        valueType = 7
                        bundle.putInt(key, json.getInt(key))
                    }
                    is String -> {
                        valueType = 8
                        bundle.putString(key, json.getString(key))
                    }
                    is Boolean -> {
                        valueType = 11
                        bundle.putBoolean(key, json.getBoolean(key))
                    }
                    is Double -> {
                        valueType = 12
                        bundle.putDouble(key, json.getDouble(key))
                    }
                    is Long -> {
                        valueType = 15
                        bundle.putLong(key, json.getLong(key))
                    }
                    is JSONObject -> {
                        valueType = 24
                        bundle.putString(key, json.getString(key))
                    }
                    is JSONArray -> {
                        valueType = 25
                        bundle.putString(key, json.getString(key))
                    }
                }
                hashMap[key] = valueType
            }
            bundle.putSerializable(Intents.Key.Keys, hashMap)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
