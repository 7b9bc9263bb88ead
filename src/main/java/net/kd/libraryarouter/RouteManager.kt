/*
 * Wraps ARouter so that a path plus at most one value becomes a navigation with typed extras. The
 * start and start2 overloads only narrow their arguments, and all of them end in the
 * seven-argument start2. That method skips empty paths, throttles repeats of one path through the
 * shared lastPath and lastTime, and attaches source info. It then stores the value under a
 * class-derived key with a Value_Type code and a Keys map, and navigates with the best context it
 * can resolve. formatMap and formatJsonString expand maps and JSON text into one extra per entry.
 * init registers classpath route indexes, then calls ARouter.init.
 */
package net.kd.libraryarouter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter

import java.io.Serializable

import kotlin.jvm.JvmStatic

import net.kd.baseintent.data.Intents
import net.kd.baseintent.data.JSONString
import net.kd.baselog.LogUtils
import net.kd.baselog.bean.LogArgumentsInfo
import net.kd.basesource.bean.SourceInfo
import net.kd.basesource.listener.IBaseSourceInfoData
import net.kd.baseutils.manager.ApplicationManager
import net.kd.baseutils.utils.ActivityUtils
import net.kd.libraryarouter.bean.ARouteInfo

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 路由管理器
 */
object RouteManager {

    /**
     * Set to true by either init overload, before ARouter itself is initialized.
     */
    var isInit: Boolean = false
    /**
     * Path of the latest route that reached the throttle check; it is null until the first one,
     * which always passes.
     */
    var lastPath: String? = null
    /**
     * Epoch milliseconds of the last start the throttle let through; it starts at 0, so the first
     * check compares against a time far in the past.
     */
    var lastTime = 0L
    /**
     * Minimum gap in milliseconds between two accepted starts of the same path. The check is a
     * strict greater-than, so with 1000 a repeat exactly 1000 ms later is still blocked.
     */
    var clickInterval: Int = 1000

    /**
     * 初始化路由
     * @param debug true = 调试模式 false = 非调试模式
     */
    @JvmStatic
    fun init(debug: Boolean) {
        // Classpath route indexes are registered and the debug switches are turned on before
        // ARouter.init, so both are in place when ARouter initializes.
        isInit = true
        if (debug) {
            ARouter.openDebug()
            ARouter.openLog()
        }
        registerRoutesOfClassPath()
        ARouter.init(ApplicationManager.application)
    }

    /**
     * 初始化路由
     * @param debug true = 调试模式 false = 非调试模式
     * @param clickInterval 防快速点击时间间隔
     */
    @JvmStatic
    fun init(debug: Boolean, clickInterval: Int) {
        isInit = true
        // Only this overload changes the throttle gap, and the new value holds for all later
        // routes; with 0, two starts in the same millisecond are still blocked.
        this.clickInterval = clickInterval
        if (debug) {
            ARouter.openDebug()
            ARouter.openLog()
        }
        registerRoutesOfClassPath()
        ARouter.init(ApplicationManager.application)
    }

    /**
     * 设置来源
     * @param sourceInfo 来源信息
     */
    @JvmStatic
    fun setSourceInfo(sourceInfo: SourceInfo?): ARouteInfo {
        // Each call builds a fresh ARouteInfo that carries only the source and leaves
        // RouteManager's own fields untouched.
        val info = ARouteInfo()
        info.setSourceInfo(sourceInfo)
        return info
    }

    /**
     * 设置来源
     * @param tag 来源标签
     * @param sources 来源参数
     */
    @JvmStatic
    fun setSourceInfo(
        tag: String?,
        vararg sources: Any?
    ): ARouteInfo {
        // Same as above, but the source is built from a tag and loose arguments.
        val info = ARouteInfo()
        info.setSourceInfo(tag, *sources)
        return info
    }

    /**
     * 设置来源
     * @param activity 当前Activity
     * @param tag 来源标签
     * @param sources 来源参数
     */
    @JvmStatic
    fun setSourceInfo(
        activity: Activity?,
        tag: String?,
        vararg sources: Any?
    ): ARouteInfo {
        val info = ARouteInfo()
        info.setSourceInfo(activity, tag, *sources)
        return info
    }

    /**
     * 启动目标路由
     * context必须是Context或Activity
     */
    @JvmStatic
    fun start(
        path: String?,
        context: Any?
    ) {
        // The context may be any object that ActivityUtils can map to an Activity. When that
        // fails, a plain Context is still used, with requestCode -1 so no result is requested.
        val activity = ActivityUtils.getActivity(context)
        if (activity is Activity) {
            start(
                path,
                null,
                null,
                activity,
                -1,
                null
            )
        } else if (context is Context) { // Activity异常后才走
            start(
                path,
                null,
                null,
                context,
                -1,
                null
            )
        } else {
            // Neither Activity nor Context: this call resolves to the three-argument start that
            // takes tvalue, so the object itself becomes the route's value and navigation runs
            // with no context.
            start(path, context, null)
        }
    }

    /**
     * 启动目标路由
     * context必须是Context或Activity
     */
    @JvmStatic
    fun start2(
        path: String?,
        context: Any?,
        callback: NavigationCallback?
    ) {
        // Same resolution as start, with the callback handed down every branch.
        val activity = ActivityUtils.getActivity(context)
        if (activity is Activity) {
            start2(
                path,
                null,
                null,
                activity,
                -1,
                null,
                callback
            )
        } else if (context is Context) { // Activity异常后才走
            start2(
                path,
                null,
                null,
                context,
                -1,
                null,
                callback
            )
        } else {
            // As in start, an object that is neither Activity nor Context becomes the value, and
            // navigation then runs without a context.
            start2(path, context, null, callback)
        }
    }

    /**
     * 启动目标路由
     * @param tvalue 传递复杂参数
     * context必须是Context或Activity
     */
    @JvmStatic
    fun start(
        path: String?,
        tvalue: Any?,
        context: Any?
    ) {
        LogUtils.d(
            TAG,
            LogArgumentsInfo.build()
                .put("value", tvalue)
        )
        // The branch decides how start2 packs the value. A String is tagged JSONString so its
        // top-level JSON fields become separate extras. A Map is tagged Map::class.java because
        // its runtime class, such as HashMap, would not match the Map check in start2 and would go
        // as one Serializable.
        if (tvalue is String) { // 必须在前面
            LogUtils.d(TAG, "JSONString")
            start(
                path,
                JSONString::class.java,
                tvalue,
                context,
                -1,
                null
            )
        } else if (tvalue is Int) {
            // In this overload an Int is not sent as data but becomes the requestCode; for
            // example, start(path, 3, activity) asks for a result with code 3.
            start(
                path,
                null,
                null,
                context,
                tvalue,
                null
            )
        } else if (tvalue is Map<*, *>) {
            start(
                path,
                Map::class.java,
                tvalue,
                context,
                -1,
                null
            )
        } else {
            // Any other value is keyed by its runtime class. A null tvalue gives a null key and a
            // null value, which start2 sends as a route without arguments (Value_Type 0).
            start(
                path,
                tvalue?.javaClass,
                tvalue,
                context,
                -1,
                null
            )
        }
    }

    /**
     * 启动目标路由
     * @param tvalue 传递复杂参数
     * context必须是Context或Activity
     */
    @JvmStatic
    fun start2(
        path: String?,
        tvalue: Any?,
        context: Any?,
        callback: NavigationCallback?
    ) {
        LogUtils.d(
            TAG,
            LogArgumentsInfo.build()
                .put("value", tvalue)
        )
        if (tvalue is String) { // 必须在前面
            LogUtils.d(TAG, "JSONString")
            start2(
                path,
                JSONString::class.java,
                tvalue,
                context,
                -1,
                null,
                callback
            )
        } else if (tvalue is Int) {
            // As in start, an Int here becomes the requestCode rather than an extra.
            start2(
                path,
                null,
                null,
                context,
                tvalue,
                null,
                callback
            )
        } else if (tvalue is Map<*, *>) {
            start2(
                path,
                Map::class.java,
                tvalue,
                context,
                -1,
                null,
                callback
            )
        } else {
            start2(
                path,
                tvalue?.javaClass,
                tvalue,
                context,
                -1,
                null,
                callback
            )
        }
    }

    /**
     * 启动目标路由
     * @param requestCode 请求码，当>=0时context必须是Activity
     * context必须是Context或Activity
     */
    @JvmStatic
    fun start(
        path: String?,
        context: Any?,
        requestCode: Int
    ) {
        // No value, so the route carries only Value_Type 0 besides any source info.
        start(
            path,
            null,
            null,
            context,
            requestCode,
            null
        )
    }

    /**
     * 启动目标路由
     * @param requestCode 请求码，当>=0时context必须是Activity
     * context必须是Context或Activity
     */
    @JvmStatic
    fun start2(
        path: String?,
        context: Any?,
        requestCode: Int,
        callback: NavigationCallback?
    ) {
        // No value, so only Value_Type 0 and any source are sent, and the callback gets the
        // outcome.
        start2(
            path,
            null,
            null,
            context,
            requestCode,
            null,
            callback
        )
    }

    /**
     * 启动目标路由
     * @param tvalue 传递复杂参数
     * @param requestCode 请求码，当>=0时context必须是Activity
     * context必须是Context或Activity
     */
    @JvmStatic
    fun start(
        path: String?,
        tvalue: Any?,
        context: Any?,
        requestCode: Int
    ) {
        // There is no Int branch here, because the requestCode is already given. An Int value
        // falls to the last branch: for example, 5 is keyed as java.lang.Integer with Value_Type
        // 7.
        if (tvalue is String) {
            start(
                path,
                JSONString::class.java,
                tvalue,
                context,
                requestCode,
                null
            )
        } else if (tvalue is Map<*, *>) {
            start(
                path,
                Map::class.java,
                tvalue,
                context,
                requestCode,
                null
            )
        } else {
            start(
                path,
                tvalue?.javaClass,
                tvalue,
                context,
                requestCode,
                null
            )
        }
    }

    /**
     * 启动目标路由
     * @param tvalue 传递复杂参数
     * @param requestCode 请求码，当>=0时context必须是Activity
     * context必须是Context或Activity
     */
    @JvmStatic
    fun start2(
        path: String?,
        tvalue: Any?,
        context: Any?,
        requestCode: Int,
        callback: NavigationCallback?
    ) {
        // Mirrors the start overload above and passes the callback through.
        if (tvalue is String) {
            start2(
                path,
                JSONString::class.java,
                tvalue,
                context,
                requestCode,
                null,
                callback
            )
        } else if (tvalue is Map<*, *>) {
            start2(
                path,
                Map::class.java,
                tvalue,
                context,
                requestCode,
                null,
                callback
            )
        } else {
            start2(
                path,
                tvalue?.javaClass,
                tvalue,
                context,
                requestCode,
                null,
                callback
            )
        }
    }

    /**
     * 启动目标路由
     * @param key 值的类型
     * @param value 值（字符串类型等同于JSONString）
     * context必须是Context或Activity
     */
    @JvmStatic
    fun start(
        path: String?,
        key: Class<*>?,
        value: Any?,
        context: Any?
    ) {
        // Resolves to the six-argument start2 with a null callback; requestCode -1 means
        // navigation never asks for a result.
        start2(
            path,
            key,
            value,
            context,
            -1,
            null
        )
    }

    /**
     * 启动目标路由
     * @param key 值的类型
     * @param value 值（字符串类型等同于JSONString）
     * context必须是Context或Activity
     */
    @JvmStatic
    fun start2(
        path: String?,
        key: Class<*>?,
        value: Any?,
        context: Any?,
        callback: NavigationCallback?
    ) {
        // Fills in requestCode -1 and a null source and keeps the callback.
        start2(
            path,
            key,
            value,
            context,
            -1,
            null,
            callback
        )
    }

    /**
     * 启动目标路由
     * @param key 值的类型
     * @param value 值（字符串类型等同于JSONString）
     * @param requestCode 请求码，当>=0时context必须是Activity
     * context必须是Context或Activity
     */
    @JvmStatic
    fun start(
        path: String?,
        key: Class<*>?,
        value: Any?,
        context: Any?,
        requestCode: Int
    ) {
        // Adds a null source and reaches start2 through the six-argument start.
        start(
            path,
            key,
            value,
            context,
            requestCode,
            null
        )
    }

    /**
     * 启动目标路由
     * @param key 值的类型
     * @param value 值（字符串类型等同于JSONString）
     * @param requestCode 请求码，当>=0时context必须是Activity
     * context必须是Context或Activity
     */
    @JvmStatic
    fun start2(
        path: String?,
        key: Class<*>?,
        value: Any?,
        context: Any?,
        requestCode: Int,
        callback: NavigationCallback?
    ) {
        // Fills in a null source before the full start2.
        start2(
            path,
            key,
            value,
            context,
            requestCode,
            null,
            callback
        )
    }

    /**
     * 启动目标路由
     * @param key 值的类型
     * @param value 值（字符串类型等同于JSONString）
     * @param requestCode 请求码，当>=0时context必须是Activity
     * context必须是Context或Activity
     * @param source 来源
     */
    @JvmStatic
    fun start(
        path: String?,
        key: Class<*>?,
        value: Any?,
        context: Any?,
        requestCode: Int,
        source: SourceInfo?
    ) {
        // Every start overload ends here, in start2 with a null callback.
        start2(
            path,
            key,
            value,
            context,
            requestCode,
            source,
            null
        )
    }

    /**
     * 启动目标路由
     * @param key 值的类型
     * @param value 值（字符串类型等同于JSONString）
     * @param requestCode 请求码，当>=0时context必须是Activity
     * context必须是Context或Activity
     * @param source 来源
     */
    @JvmStatic
    fun start2(
        path: String?,
        key: Class<*>?,
        value: Any?,
        context: Any?,
        requestCode: Int,
        source: SourceInfo?,
        callback: NavigationCallback?
    ) {
        // A null or empty path returns before the throttle, so lastPath and lastTime stay
        // unchanged and nothing is logged.
        if (TextUtils.isEmpty(path)) {
            return
        }

        // 防连续快速点击
        if (isSmallerClickInterval(path)) {
            // A blocked repeat returns silently, and the callback, if any, is never invoked.
            return
        }

        // Declared var because formatMap and formatJsonString return a postcard that replaces this
        // reference; in the shown code they return the same instance with extras added.
        var newPostcard = ARouter
            .getInstance()
            .build(path)

        // 增加来源
        source(newPostcard, context, source)

        // 无参值
        if (key == null && value == null) {
            // 置默认类型0
            newPostcard.withInt(
                Intents.Key.Value_Type,
                0
            )
            // Source info is already attached here, so even a route without arguments forwards the
            // caller's source chain.
            navigation(
                path, newPostcard, context, requestCode, callback
            )
            return
        }

        var keyName: String? = null
        var postcardKey: String? = null
        // When key is null, the value's runtime class is used. The value cannot be null at this
        // point, because the both-null case has already returned.
        val aKey = key ?: value!!.javaClass
        keyName = aKey.name
        // postcardKey starts as the class name and later becomes the single entry of the Keys map;
        // branches that write their own Keys map clear it.
        postcardKey = keyName

        // Code stored under Intents.Key.Value_Type so the receiving side knows how the value was
        // packed; each branch below sets its own code.
        var valueType = 1

        if (aKey == Map::class.java) {// 必须在前面
            valueType = 1
            // Cleared because formatMap writes its own Keys map, which the single-entry map at the
            // end would otherwise overwrite under the same extra key.
            postcardKey = null
            newPostcard =
                formatMap(
                    newPostcard,
                    value as Map<String, Any?>?
                )
        } else if (aKey == JSONObject::class.java) {
            // With a JSONObject key, the value may be a JSONObject or its text. Either way it
            // travels as a string under the key's class name, "org.json.JSONObject".
            valueType = 24
            newPostcard.withString(
                keyName,
                if (value is JSONObject)
                    value.toString()
                else
                    value as String?
            )
        } else if (aKey == JSONArray::class.java) {
            // Same handling as the JSONObject case, under the JSONArray class name and tagged 25.
            valueType = 25
            newPostcard.withString(
                keyName,
                if (value is JSONArray)
                    value.toString()
                else
                    value as String?
            )
        } else if (aKey == JSONString::class.java) {
            valueType = 2
            // The string must be JSON object text. formatJsonString adds one extra per top-level
            // field plus its own Keys map, so the class-name key is not used.
            postcardKey = null
            newPostcard = formatJsonString(
                newPostcard,
                value as String
            )
        } else if (value is Serializable && value !is Int && value !is String && value !is Char && value !is Boolean && value !is Double && value !is Float && value !is Short && value !is Long && value !is Byte) {
            // Only the first element is checked. A non-empty ArrayList whose element 0 is
            // Parcelable goes as a Parcelable list; an empty list falls to the Serializable case
            // with code 5.
            if (
                value is ArrayList<*>
                && value.size > 0
                && value[0] is Parcelable
            ) {
                valueType = 4
                newPostcard.withParcelableArrayList(
                    keyName,
                    value as ArrayList<Parcelable?>
                )
            } else {
                valueType = 5
                newPostcard.withSerializable(
                    keyName,
                    value
                )
            }
        } else if (value is Parcelable) {
            valueType = 6
            newPostcard.withParcelable(
                keyName,
                value
            )
        } else if (value is Int) {
            valueType = 7
            newPostcard.withInt(
                keyName,
                value as Int
            )
        } else if (value is String) {
            valueType = 8
            newPostcard.withString(
                keyName,
                value
            )
        } else if (value is Char) {
            valueType = 9
            newPostcard.withChar(
                keyName,
                value as Char
            )
        } else if (value is CharSequence) {
            valueType = 10
            newPostcard.withCharSequence(
                keyName,
                value as CharSequence?
            )
        } else if (value is Boolean) {
            valueType = 11
            newPostcard.withBoolean(
                keyName,
                value as Boolean
            )
        } else if (value is Double) {
            valueType = 12
            newPostcard.withDouble(
                keyName,
                value as Double
            )
        } else if (value is Float) {
            valueType = 13
            newPostcard.withFloat(
                keyName,
                value as Float
            )
        } else if (value is Short) {
            valueType = 14
            newPostcard.withShort(
                keyName,
                value as Short
            )
        } else if (value is Long) {
            valueType = 15
            newPostcard.withLong(
                keyName,
                value as Long
            )
        } else if (value is Byte) {
            valueType = 16
            newPostcard.withByte(
                keyName,
                value as Byte
            )
        } else if (value is ShortArray) {
            valueType = 17
            newPostcard.withShortArray(
                keyName,
                value as ShortArray
            )
        } else if (value is FloatArray) {
            valueType = 18
            newPostcard.withFloatArray(
                keyName, value as FloatArray?
            )
        } else if (value is ByteArray) {
            valueType = 19
            newPostcard.withByteArray(
                keyName,
                value as ByteArray?
            )
        } else if (value is CharArray) {
            valueType = 20
            newPostcard.withCharArray(
                keyName,
                value as CharArray?
            )
        } else if (value is Bundle) {
            valueType = 21
            newPostcard.withBundle(
                keyName,
                value
            )
        } else if (value is Array<*>) {
            if (value.size > 0 && value[0] is Parcelable) {
                valueType = 22
                newPostcard.withParcelableArray(
                    keyName,
                    value as Array<Parcelable?>
                )
            } else {
                valueType = 23
                newPostcard.withObject(keyName, value)
            }
        } else { // 统一不能识别的类型
            valueType = 23
            newPostcard.withObject(keyName, value)
        }
        // Written after the branches, so it always carries the code of the branch taken; the
        // no-argument path above is the only one that writes 0.
        newPostcard.withInt(
            Intents.Key.Value_Type,
            valueType
        )
        if (postcardKey != null) {
            val keyMap: HashMap<String?, Int> =
                HashMap<String?, Int>()
            // For example, a value of 5 keyed by java.lang.Integer gives Keys =
            // {"java.lang.Integer": 7} and Value_Type 7.
            keyMap[postcardKey] = valueType
            newPostcard.withSerializable(
                Intents.Key.Keys,
                keyMap
            )
        }

        LogUtils.d(
            TAG,
            LogArgumentsInfo.build()
                .put("valueType", valueType)
        )

        // 执行跳转
        navigation(
            path, newPostcard, context, requestCode, callback
        )
    }

    /**
     * 创建来源
     */
    private fun source(
        postcard: Postcard?,
        context: Any?,
        source: SourceInfo?
    ) {
        // The previous source comes from the context only when the context implements
        // IBaseSourceInfoData; otherwise the chain starts fresh.
        var preSource: SourceInfo? = null
        if (context is IBaseSourceInfoData) {
            preSource = context.getSourceInfo()
        }
        // With no explicit source, the context's own source is forwarded unchanged; with neither,
        // no Source extra is written.
        if (source == null && preSource != null) {
            postcard?.withSerializable(Intents.Key.Source, preSource)
        } else if (source != null) { // 当前来源信息不为空，以当前来源为主
            // Links the new source to the previous one by changing the caller's SourceInfo, so its
            // preSource is overwritten, and set to null when the context has none.
            source.preSource = preSource
            postcard?.withSerializable(Intents.Key.Source, source)
        }
    }

    /**
     * 执行目标路由跳转导航
     */
    private fun navigation(
        path: String?,
        postcard: Postcard,
        context: Any?,
        requestCode: Int,
        callback: NavigationCallback?
    ) {
        // Prefers an Activity resolved from the context, since only an Activity is given the
        // requestCode when it is >= 0.
        val activity = ActivityUtils.getActivity(context)
        if (activity is Activity) {
            if (requestCode >= 0) {
                postcard.navigation(
                    activity, requestCode, callback
                )
            } else {
                postcard.navigation(
                    activity, callback
                )
            }
        } else if (context is Context) { // Activity异常后才走
            if (requestCode >= 0) {
                // A non-Activity Context with requestCode >= 0 only logs an error: no navigation
                // happens and the callback is never called.
                LogUtils.e(
                    this,
                    "The requestCode is >= 0, context must be Activity !"
                )
            } else {
                postcard.navigation(
                    context,
                    callback
                )
            }
        } else {
            // With no usable context, the postcard navigates without one, and the callback is not
            // passed on.
            postcard.navigation()
        }
    }

    /**
     * 格式化Map参数，可使用通用方法解析Map
     */
    @JvmStatic
    private fun formatMap(
        postcard: Postcard,
        value: Map<String, Any?>?
    ): Postcard {
        // Records every entry's code, including entries whose value adds no extra, so the receiver
        // can walk all keys.
        val keyMap: HashMap<String?, Int> =
            HashMap<String?, Int>()
        val keys: Set<String>
        // A null map yields an empty key set, so only an empty Keys map is written.
        keys = value?.keys ?: emptyMap<String, Any?>().keys

        // Serializable参数
        var serializableKeyMap: HashMap<String?, String?>? =
            null
        // Parcelable参数
        var parcelableKeyMap: HashMap<String?, String>? =
            null

        for (key in keys) {
            val v = value?.get(key)
            val keyStr: String = key
            var valueType: Int
            // Order matters. Boxed numbers and String are Serializable, so they are tested before
            // the Serializable branch, and a value that is both Serializable and Parcelable is
            // sent as Serializable.
            if (v is Int) {
                valueType = 7
                postcard.withInt(keyStr, v as Int)
            } else if (v is String) {
                valueType = 8
                postcard.withString(keyStr, v as String)
            } else if (v is Boolean) {
                valueType = 11
                postcard.withBoolean(keyStr, v)
            } else if (v is Double) {
                valueType = 12
                postcard.withDouble(keyStr, v as Double)
            } else if (v is Float) {
                valueType = 13
                postcard.withFloat(keyStr, v as Float)
            } else if (v is Short) {
                valueType = 14
                postcard.withShort(keyStr, v as Short)
            } else if (v is Long) {
                valueType = 15
                postcard.withLong(keyStr, v as Long)
            } else if (v is JSONObject) {
                valueType = 24
                postcard.withString(keyStr, v.toString())
            } else if (v is JSONArray) {
                valueType = 25
                postcard.withString(keyStr, v.toString())
            } else if (v is Serializable) {
                valueType = 5
                if (serializableKeyMap == null) {
                    serializableKeyMap =
                        HashMap<String?, String?>()
                }
                // Maps each key to itself. This side map marks which keys were sent as
                // Serializable, and it is written only when at least one such entry exists.
                serializableKeyMap[keyStr] = keyStr
                postcard.withSerializable(keyStr, v)
            } else if (v is Parcelable) {
                valueType = 6
                if (parcelableKeyMap == null) {
                    parcelableKeyMap =
                        HashMap<String?, String>()
                }
                // Same scheme as the Serializable side map, for Parcelable entries.
                parcelableKeyMap[keyStr] = keyStr
                postcard.withParcelable(keyStr, v)
            } else {
                // 统一不能识别的类型
                valueType = 23
                // A null or unrecognised value is still listed with code 23, but a null value adds
                // no extra.
                if (v != null) {
                    postcard.withObject(keyStr, v)
                }
            }
            keyMap[keyStr] = valueType
        }
        // For example, {"id": 3, "name": "a", "ids": arrayListOf(1)} yields Keys {id: 7, name: 8,
        // ids: 5} and Serializable_Keys {ids: ids}, and no Parcelable_Keys is written.
        postcard.withSerializable(Intents.Key.Keys, keyMap)
        if (serializableKeyMap != null) {
            postcard.withSerializable(
                Intents.Key.Serializable_Keys,
                serializableKeyMap
            )
        }
        if (parcelableKeyMap != null) {
            postcard.withSerializable(
                Intents.Key.Parcelable_Keys,
                parcelableKeyMap
            )
        }
        // Returns the same postcard it was given, now holding the added extras.
        return postcard
    }

    /**
     * 格式化JSONString参数
     */
    @JvmStatic
    private fun formatJsonString(
        postcard: Postcard,
        value: String
    ): Postcard {
        try {
            // Only JSON object text parses here. A JSON array or malformed text throws before
            // anything is added, so no field extras and no Keys are written, though start2 still
            // writes Value_Type 2.
            val json = JSONObject(value)
            val keys = json.keys()
            val keyMap = HashMap<String?, Int>()
            while (keys.hasNext()) {
                val key = keys.next()
                val keyStr: String = key
                // Values of other types, such as JSON null, keep code 23 and add no extra, but
                // they are still listed in keyMap.
                var valueType = 23
                val v = json[key]
                // The boxed number type the parser produced decides between the Int, Long and
                // Double codes; nested objects and arrays travel as their JSON text.
                if (v is Int) {
                    valueType = 7
                    postcard.withInt(keyStr, json.getInt(key))
                } else if (v is String) {
                    valueType = 8
                    postcard.withString(keyStr, json.getString(key))
                } else if (v is Boolean) {
                    valueType = 11
                    postcard.withBoolean(
                        keyStr,
                        json.getBoolean(key)
                    )
                } else if (v is Double) {
                    valueType = 12
                    postcard.withDouble(
                        keyStr,
                        json.getDouble(key)
                    )
                } else if (v is Long) {
                    valueType = 15
                    postcard.withLong(keyStr, json.getLong(key))
                } else if (v is JSONObject) {
                    valueType = 24
                    postcard.withString(
                        keyStr,
                        json.getJSONObject(key).toString()
                    )
                } else if (v is JSONArray) {
                    valueType = 25
                    postcard.withString(
                        keyStr,
                        json.getJSONArray(key).toString()
                    )
                }
                keyMap[keyStr] = valueType
            }
            LogUtils.d(
                TAG,
                LogArgumentsInfo.build()
                    .put("keyMap", keyMap)
            )
            // Written only after the loop finishes. For example, {"id":3,"tags":[1]} yields the
            // extras id=3 and tags="[1]" with Keys {id: 7, tags: 25}.
            postcard.withSerializable(Intents.Key.Keys, keyMap)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return postcard
    }

    /**
     * 执行目标路由
     * @param clazz 目标路由关联类
     */
    @JvmStatic
    fun <F> navigation(
        path: String?,
        clazz: Class<F>
    ): F {
        // Builds and navigates directly, skipping the throttle, source handling and value packing.
        // The cast to F is unchecked because of erasure, so a wrong type shows up only where the
        // caller uses the result.
        return ARouter.getInstance()
            .build(path)
            .navigation() as F
    }

    /**
     * 是否是快速点击
     * 快速点击拦截
     */
    private fun isSmallerClickInterval(path: String?): Boolean {
        // 防连续快速点击
        LogUtils.d(
            TAG,
            LogArgumentsInfo.build()
                .put("path", path)
                .put("lastPath", lastPath)
        )
        // Throttling only applies to repeats of the same path. Switching to a different path
        // always passes, and it restarts lastTime.
        if ((path == lastPath) || lastPath == null) {
            // Same path, or the very first call: only the time since the last accepted start
            // decides. For example, with clickInterval 1000 and an accepted start at 5000 ms, a
            // repeat at 5600 is blocked and one at 6001 passes.
            lastPath = path
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastTime > clickInterval) {
                // Only an accepted start moves lastTime, so blocked taps do not extend the wait.
                lastTime = currentTime
                return false
            }
            LogUtils.d(
                TAG,
                "启动路由太快了，请启动时间间隔小于: " + clickInterval + "ms"
            )
            return true
        }
        lastPath = path
        lastTime = System.currentTimeMillis()
        return false
    }

    /**
     * 路由表在类路径（而非dex）中时（如单元测试），由此将路由表交给ARouter，ARouter随后不再扫描dex；
     * 类路径中没有路由表时什么也不做，由ARouter扫描dex
     */
    private fun registerRoutesOfClassPath() {
        // Collects fully qualified names of classes that sit directly in ARouter's routes package.
        val names = ArrayList<String>()
        try {
            val pkg = "com/alibaba/android/arouter/routes"
            // getResources can yield several URLs when the package appears in more than one
            // directory or jar; a null class loader ends the scan.
            val urls = RouteManager::class.java.classLoader?.getResources(pkg) ?: return
            while (urls.hasMoreElements()) {
                val url = urls.nextElement()
                if (url.protocol == "file") {
                    // A directory on the class path: only its direct .class files are taken,
                    // turned into names such as
                    // com.alibaba.android.arouter.routes.ARouter$$Root$$sample.
                    java.io.File(url.toURI()).list()?.forEach {
                        if (it.endsWith(".class")) {
                            names.add(pkg.replace('/', '.') + "." + it.removeSuffix(".class"))
                        }
                    }
                } else if (url.protocol == "jar") {
                    val jar = (url.openConnection() as java.net.JarURLConnection).jarFile
                    for (entry in jar.entries()) {
                        val name = entry.name
                        if (name.startsWith("$pkg/") && name.endsWith(".class") && name.lastIndexOf('/') == pkg.length) {
                            names.add(name.removeSuffix(".class").replace('/', '.'))
                        }
                    }
                }
            }
            // names stays empty when the package resource is absent or holds no .class files
            // directly.
            if (names.isEmpty()) {
                return
            }
            // register is a non-public method reached by reflection and invoked with a null
            // receiver, so it must be static.
            val register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")
                .getDeclaredMethod("register", String::class.java)
            register.isAccessible = true
            // 只需交给ARouter各模块的Root、Providers索引；拦截器索引由应用交给ARouter的路由表缓存加载
            // （ARouter.init随后仍读取该缓存，同一拦截器登记两次会因优先级重复而初始化失败）
            val index = Regex(".*\\.ARouter\\$\\$(Root|Providers)\\$\\$\\w+")
            // Group and interceptor index classes from the same package fail the regex and are
            // skipped.
            names.filter { index.matches(it) }.forEach { register.invoke(null, it) }
        } catch (e: Exception) {
            // Any failure, such as a missing class or method, is logged and swallowed, so init
            // still goes on to call ARouter.init.
            LogUtils.e(TAG, e)
        }
    }

    /**
     * Log tag shared by the debug and error output of this object.
     */
    private const val TAG: String = "library-arouter"
}
