/*
 * Stores and reads simple settings through one of two backends: once an ISettingCacheManager has
 * been handed to init(manager), most methods forward to it and return, though several getters
 * first return their default when an opened mmkv lacks the key. Without a manager, checkInit
 * initializes MMKV on first use and opens the default instance with Mmkv_Private_Key as its crypt
 * key. Keys containing "static" written through putParcelable or putSet go only to the in-memory
 * hashMapList, and the getters look there before decoding from MMKV. Setup needs
 * ApplicationManager to return an application, so calls made before then leave mmkv null: writes
 * are dropped and reads fall back to defaults or null.
 */
package net.kd.librarymmkv

import android.os.Build
import android.os.Parcelable
import android.text.TextUtils
import com.tencent.mmkv.MMKV
import net.kd.baselog.LogUtils
import net.kd.basesettingcache.listener.ISettingCacheManager
import net.kd.baseutils.manager.ApplicationManager
import java.util.Collections
import java.util.UUID

object MMKVManager {

    /**
     * When non-null, each method that checks it delegates and returns without touching mmkv or
     * hashMapList.
     */
    var settingCacheManager: ISettingCacheManager? = null

    /**
     * Set only by checkInit and null until an application is available; every mmkv?. call below is
     * a no-op while it is null.
     */
    var mmkv: MMKV? = null

    @JvmStatic
    fun init(deviceKey: String, deviceId: String) {
        // checkInit runs first so that, with no manager set, the getString inside initDeviceId
        // reads from an opened instance.
        this.checkInit()
        this.initDeviceId(deviceKey, deviceId)
    }

    @JvmStatic
    fun init(manager: ISettingCacheManager?) {
        // Passing null makes later calls fall through to the MMKV path again.
        settingCacheManager = manager
    }

    /**
     * Passed as the crypt key when checkInit opens the default MMKV instance.
     */
    val Mmkv_Private_Key = "MMKV_CRYPT_KEY_PLACEHOLDER"

    /**
     * 根据key把这个key所对应的你要保存值的类型进行存的数据保存起来,不支持保存类以及类似这种泛型的结构
     * @param key String,你的key
     * @param value T?,要保存的值,为null时删除该key
     */
    @JvmStatic
    fun <T> put(key: String, value: T?) {
        // Null means delete, and this runs before the manager check; removeKey does its own
        // delegation.
        if (value == null) {
            removeKey(key)
            return
        }
        // With a manager set, the value goes to it unchanged, whatever its type.
        this.settingCacheManager?.let {
            this.settingCacheManager!!.put(key, value)
            return
        }
        this.checkInit()
        // Only these seven types are written; any other value, such as a List, falls into the
        // empty else and nothing is stored.
        when (value) {
            is Int -> {
                this.mmkv?.encode(key, value)
            }
            is String -> {
                this.mmkv?.encode(key, value)
            }
            is Float -> {
                this.mmkv?.encode(key, value)
            }
            is Boolean -> {
                this.mmkv?.encode(key, value)
            }
            is Long -> {
                this.mmkv?.encode(key, value)
            }
            is Double -> {
                this.mmkv?.encode(key, value)
            }
            is ByteArray -> {
                this.mmkv?.encode(key, value)
            }
            else -> {
            }
        }

    }

    @JvmStatic
    fun <T : Parcelable> putParcelable(key: String, t: T?) {
        // Unlike put, a null value is handed to the manager as is instead of becoming a remove.
        this.settingCacheManager?.let {
            this.settingCacheManager!!.putParcelable(key, t)
            return
        }
        this.checkInit()
        // A key containing "static" anywhere, e.g. "user_static_info", is kept only in memory, a
        // null value included, and never reaches the MMKV file.
        if (key.contains("static")) {
            LogUtils.d(TAG, "put->key->" + key)
            hashMapList[key] = t
            return
        }
        if (t == null) {
            removeKey(key)
            return
        }
        this.mmkv?.encode(key, t)

    }

    @JvmStatic
    fun putSet(key: String, sets: Set<String>?) {
        this.settingCacheManager?.let {
            this.settingCacheManager!!.putSet(key, sets)
            return
        }
        this.checkInit()

        // Same in-memory rule as putParcelable; a null set is stored in the map as null.
        if (key.contains("static")) {
            LogUtils.d(TAG, "put->key->" + key)
            hashMapList[key] = sets
            return
        }
        // For a regular key, a null set leaves any stored value in place instead of removing it.
        if (sets == null) {
            return
        }
        this.mmkv?.encode(key, sets)

    }


    /**
     * 根据key获得缓存的数据,不支持保存类以及类似这种泛型的结构
     * @param key String
     * @param defaultValue T,默认值
     * @return T
     */
    @JvmStatic
    operator fun <T> get(key: String, defaultValue: T): T {
        // When mmkv is open and lacks the key, the default is returned at once, before the manager
        // and hashMapList are consulted.
        if (this.mmkv != null) {
            val containIt = this.mmkv!!.containsKey(key) ?: false
            if (!containIt) {
                return defaultValue
            }
        }
        this.settingCacheManager?.let {
            var result: T = defaultValue
            val resultValue = this.settingCacheManager!!.get(key, defaultValue)
            // A null from the manager is replaced by defaultValue.
            resultValue?.let {
                result = resultValue
            }
            return result
        }
        this.checkInit()
        if (hashMapList.containsKey(key)) {
            return hashMapList[key] as T
        }
        var decoded: Any? = null
        // The runtime type of defaultValue picks the decoder, e.g. get("count", 0) goes to
        // decodeInt and get("name", "") to decodeString.
        when (defaultValue) {
            is Int -> {
                decoded = this.mmkv?.decodeInt(key, defaultValue)
            }
            is String -> {
                decoded = this.mmkv?.decodeString(key, defaultValue)
            }
            is Float -> {
                decoded = this.mmkv?.decodeFloat(key, defaultValue)
            }
            is Boolean -> {
                decoded = this.mmkv?.decodeBool(key, defaultValue)
            }
            is Long -> {
                decoded = this.mmkv?.decodeLong(key, defaultValue)
            }
            is Double -> {
                decoded = this.mmkv?.decodeDouble(key, defaultValue)
            }
            is ByteArray -> {
                decoded = this.mmkv?.decodeBytes(key, defaultValue)
            }
            else -> {
            }
        }
        // decoded stays null when the default's type is not one of the cases above or when mmkv is
        // null, so the caller gets null, not its default.
        return decoded as T

    }

    /**
     * Returns 0 for a missing key, so a stored 0 and an absent key look the same to the caller.
     */
    @JvmStatic
    fun getInt(key: String): Int {
        if (this.mmkv != null) {
            val containIt = this.mmkv!!.containsKey(key) ?: false
            if (!containIt) {
                return 0
            }
        }
        this.settingCacheManager?.let {
            return this.settingCacheManager!!.getInt(key, 0) ?: 0
        }
        this.checkInit()
        if (hashMapList.containsKey(key)) {
            return hashMapList[key] as Int
        }
        return this.mmkv?.decodeInt(key, 0) ?: 0
    }

    /**
     * Same order as getInt: absence in an open mmkv, then manager, then hashMapList, then decode,
     * with 0.0 as the fallback.
     */
    @JvmStatic
    fun getDouble(key: String): Double {
        if (this.mmkv != null) {
            val containIt = this.mmkv!!.containsKey(key) ?: false
            if (!containIt) {
                return 0.0
            }
        }
        this.settingCacheManager?.let {
            return this.settingCacheManager!!.getDouble(key, 0.0) ?: 0.0
        }
        this.checkInit()

        if (hashMapList.containsKey(key)) {
            return hashMapList[key] as Double
        }

        return this.mmkv?.decodeDouble(key, 0.0) ?: 0.0
    }

    /**
     * Same lookup order as getInt, with 0L as the fallback.
     */
    @JvmStatic
    fun getLong(key: String): Long {
        if (this.mmkv != null) {
            val containIt = this.mmkv!!.containsKey(key) ?: false
            if (!containIt) {
                return 0
            }
        }
        this.settingCacheManager?.let {
            return this.settingCacheManager!!.getLong(key, 0) ?: 0
        }
        this.checkInit()
        if (hashMapList.containsKey(key)) {
            return hashMapList[key] as Long
        }

        return this.mmkv?.decodeLong(key, 0) ?: 0
    }

    /**
     * Same lookup order as getInt; an absent key reads as false.
     */
    @JvmStatic
    fun getBoolean(key: String): Boolean {
        if (this.mmkv != null) {
            val containIt = this.mmkv!!.containsKey(key) ?: false
            if (!containIt) {
                return false
            }
        }
        this.settingCacheManager?.let {
            return this.settingCacheManager!!.getBoolean(key, false) ?: false
        }
        this.checkInit()

        if (hashMapList.containsKey(key)) {
            return hashMapList[key] as Boolean
        }
        return this.mmkv?.decodeBool(key, false) ?: false
    }

    /**
     * Same lookup order as getInt, with 0f as the fallback.
     */
    @JvmStatic
    fun getFloat(key: String): Float {
        if (this.mmkv != null) {
            val containIt = this.mmkv!!.containsKey(key) ?: false
            if (!containIt) {
                return 0f
            }
        }
        this.settingCacheManager?.let {
            return this.settingCacheManager!!.getFloat(key, 0f) ?: 0f
        }
        this.checkInit()

        if (hashMapList.containsKey(key)) {
            return hashMapList[key] as Float
        }
        return this.mmkv?.decodeFloat(key, 0f) ?: 0f
    }

    /**
     * Has no containsKey pre-check, so a manager or hashMapList entry is returned even when mmkv
     * lacks the key; an absent key yields an empty array.
     */
    @JvmStatic
    fun getByteArray(key: String): ByteArray {
        this.settingCacheManager?.let {
            return this.settingCacheManager!!.getByteArray(key, byteArrayOf()) ?: byteArrayOf()
        }
        this.checkInit()

        if (hashMapList.containsKey(key)) {
            return hashMapList[key] as ByteArray
        }
        return this.mmkv?.decodeBytes(key) ?: byteArrayOf()
    }


    /**
     * An empty string stands for both an absent key and a stored empty string; initDeviceId uses
     * this to detect a missing id.
     */
    @JvmStatic
    fun getString(key: String): String {
        if (this.mmkv != null) {
            val containIt = this.mmkv!!.containsKey(key) ?: false
            if (!containIt) {
                return ""
            }
        }
        this.settingCacheManager?.let {
            return this.settingCacheManager!!.getString(key, "") ?: ""
        }
        this.checkInit()

        if (hashMapList.containsKey(key)) {
            return hashMapList[key] as String
        }

        return this.mmkv?.decodeString(key, "") ?: ""
    }

    @JvmStatic
    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        if (this.mmkv != null) {
            // "static" keys are kept only in hashMapList, not in mmkv
            val containIt = this.mmkv!!.containsKey(key) || hashMapList.containsKey(key)
            // Null is returned only when the key is in neither mmkv nor hashMapList.
            if (!containIt) {
                return null
            }
        }
        this.settingCacheManager?.let {
            return this.settingCacheManager!!.getParcelable(key, clazz)
        }
        this.checkInit()
        if (hashMapList.containsKey(key)) {
            LogUtils.d(TAG, "key->" + key)
            return hashMapList[key] as T
        }
        // clazz tells MMKV which Parcelable type to rebuild from the stored bytes.
        return this.mmkv?.decodeParcelable(key, clazz)

    }

    /**
     * Like getByteArray it skips the containsKey pre-check, which lets sets stored by putSet under
     * "static" keys be read back from hashMapList.
     */
    @JvmStatic
    fun getStringSet(key: String): Set<String> {
        this.settingCacheManager?.let {
            return this.settingCacheManager!!.getStringSet(key, emptySet()) ?: emptySet()
        }
        this.checkInit()

        if (hashMapList.containsKey(key)) {
            return hashMapList[key] as Set<String>
        }
        return this.mmkv?.decodeStringSet(key, Collections.emptySet()) ?: emptySet()
    }

    /**
     * In-memory store for "static" keys written by putParcelable and putSet; removeKey,
     * removeKeyOfPre and clearAll do not touch it.
     */
    var hashMapList: MutableMap<String, Any?> = mutableMapOf()

    /**
     * Checks only mmkv, never the manager or hashMapList, and does not call checkInit, so it
     * returns false until the instance is opened.
     */
    @JvmStatic
    fun containsKey(key: String): Boolean {
        return this.mmkv?.containsKey(key) ?: false
    }


    @JvmStatic
    fun removeKey(key: String) {
        this.settingCacheManager?.let {
            this.settingCacheManager!!.removeKey(key)
            return
        }
        this.checkInit()
        this.mmkv?.removeValueForKey(key)
    }

    /**
     * Deletes every key starting with the prefix, e.g. "user_" removes "user_name" and "user_age"
     * but not "old_user_name".
     */
    @JvmStatic
    fun removeKeyOfPre(key: String) {
        this.settingCacheManager?.let {
            this.settingCacheManager!!.removeKeyOfPre(key)
            return
        }
        this.checkInit()
        // The key list is taken once up front, then matching keys are removed one at a time.
        val allKeys = this.mmkv?.allKeys()
        if (allKeys != null) {
            for (mKey in allKeys) {
                if (mKey.startsWith(key)) {
                    this.mmkv?.removeValueForKey(mKey)
                }
            }
        }
    }

    /**
     * Empties the whole default instance, or forwards to the manager when one is set.
     */
    @JvmStatic
    fun clearAll() {
        this.settingCacheManager?.let {
            this.settingCacheManager!!.clearAll()
            return
        }
        this.checkInit()
        this.mmkv?.clearAll()
    }

    /**
     * 是否已初始化
     */
    var isInit = false


    /**
     * 检查是否去初始化
     */
    @JvmStatic
    fun checkInit() {

        // isInit is set before MMKV.initialize runs, so initialization is attempted at most once,
        // even if it throws.
        if (!isInit && ApplicationManager.getApplication() != null) {
            isInit = true;
            // On API 19 the root directory is given explicitly as filesDir plus "/mmkv" and native
            // libraries load through System.loadLibrary; other versions use MMKV's default
            // initialization.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT){
                var appContext = ApplicationManager.getApplication()!!
                MMKV.initialize(appContext.filesDir?.absolutePath + "/mmkv", MMKV.LibLoader { libName ->
                    System.loadLibrary(libName)
                })
            }else{
                MMKV.initialize(ApplicationManager.getApplication())
            }
            // SINGLE_PROCESS_MODE opens the instance for use by this process only.
            this.mmkv = MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, Mmkv_Private_Key)
        }
    }

    private const val TAG = "library-mmkv"


    /**
     * Keeps the first device id stored under deviceKey: if a non-empty id is already saved,
     * nothing is written.
     */
    fun  initDeviceId(deviceKey:String, deviceId:String){
        this.settingCacheManager?.let {
            this.settingCacheManager!!.initDeviceId(deviceKey, deviceId)
            return
        }
        val oldDeviceId = this.getString(deviceKey)
        if(TextUtils.isEmpty(oldDeviceId)){
            // An empty id, "unknown" or the all-zero UUID literal is replaced by a random UUID,
            // e.g. deviceId "unknown" stores a fresh 36-character UUID string.
            if(TextUtils.isEmpty(deviceId) || ("unknown") == deviceId
                || ("00000000-0000-0000-0000-000000000000") == deviceId){
                this.put(deviceKey, UUID.randomUUID().toString());
            }else{
                this.put(deviceKey, deviceId)
            }
        }
    }

}
