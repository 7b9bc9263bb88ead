/*
 * Tracks network callers for a subclass that acts as the OnNetWorkCallback of its requests: each
 * caller's callback is stored in an ArrayMap under its hash string joined with the api, and
 * listeners are stored under the owner's hash string. When a result arrives through onSuccess,
 * onTokenError or onFailed, the records whose api equals the result's api are removed and their
 * callbacks are told. removeCallbackAndListener drops an owner's entries, and RxJava disposables
 * are gathered in a CompositeDisposable created on first save.
 */
package net.kd.appcommon.utils

import android.app.Application
import android.util.ArrayMap

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import net.kd.baselog.LogUtils
import net.kd.basenetwork.bean.Response
import net.kd.basenetwork.listener.OnNetWorkCallback
import net.kd.baseutils.manager.ApplicationManager

@Deprecated("已过时，不推荐新项目使用")
abstract class CommonManager : OnNetWorkCallback {
    private val TAG = "BaseManager"
    val FIRST_PAGE = 1
    val UNSET_PAGE = -1
    val context: Application? = ApplicationManager.getApplication()
    /**
     * Keys are hashcode + api, e.g. hashcode "12345" and api "user/info" give "12345user/info", so
     * one caller can wait on several apis at once, and saving the same pair again replaces the
     * earlier record.
     */
    private var callbacks: ArrayMap<String, CallerRecord>? = ArrayMap()
    /**
     * Keys are owner.hashCode().toString(), so each owner holds at most one listener and setting
     * another replaces it.
     */
    private var listeners: ArrayMap<String, BaseListener>? = ArrayMap()
    private var compositeDisposable: CompositeDisposable? = null

    open fun init(): CommonManager {
        return this
    }

    fun setLisiener(owner: Any, listener: BaseListener) {
        getListeners<BaseListener>()[owner.hashCode().toString()] = listener
    }

    fun getCallBacks(): ArrayMap<String, CallerRecord> {
        return callbacks ?: ArrayMap()
    }

    fun getCallerRecord(hashcode: String): CallerRecord? {
        return getCallBacks()[hashcode]
    }

    /**
     * The cast is unchecked: values are stored as BaseListener, so reading one as a narrower T
     * fails only where the value is used as that type.
     */
    fun <T : BaseListener> getListeners(): ArrayMap<String, T> {
        return (listeners ?: ArrayMap()) as ArrayMap<String, T>
    }

    fun getCompositeDisposable() = compositeDisposable

    /**
     * The CompositeDisposable is created on the first call, even when disposable is null, so
     * getCompositeDisposable returns null until this has run once.
     */
    fun saveDispose(disposable: Disposable?) {
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        if (disposable != null) {
            compositeDisposable?.add(disposable)
        }
    }

    /**
     * @param api 构造key，会将api拼接上
     * @param page 为分页记录一个安全的key和当前请求的页码
     * @param callback 要通知请求数据的callback
     */
    fun saveCallbackWithPage(hashcode: String, page: Int, api: String, dataType: Int, callback: OnNetWorkCallback) {
        val record = CallerRecord(hashcode, page, api, callback)
        record.dataType = dataType
        getCallBacks()[hashcode + api] = record
    }

    fun saveCallback(hashcode: String, api: String, dataType: Int, callback: OnNetWorkCallback) {
        val record = CallerRecord(hashcode, api, callback)
        record.dataType = dataType
        getCallBacks()[hashcode + api] = record
    }

    /**
     * Disposes the single request but leaves it inside the CompositeDisposable.
     */
    fun removeNetRequest(disposable: Disposable?) {
        if (null != disposable) {
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
        }
    }

    /**
     * Uses the same hash string as setLisiener, so callbacks saved with hashcode equal to the
     * owner's hashCode string are removed along with its listener.
     */
    open fun removeCallbackAndListener(any: Any?) {
        any?.let {
            removeCallBack(it.hashCode().toString())
            removeListener(it.hashCode().toString())
        }
    }

    /**
     * target 保存的key值
     */
    private fun removeCallBack(target: String?) {
        // Keys are copied first so entries can be removed inside the loop; matching is by
        // substring, so every key containing target is removed, and a null target searches for a
        // fixed placeholder string instead.
        val keys = getCallBacks().keys.toList()
        for (index in keys.indices) {
            if (keys[index]?.contains(target ?: "\$\$\$") == true) {
                getCallBacks().remove(keys[index] ?: "")
            }
        }
    }

    private fun removeListener(target: String?) {
        val keys: MutableList<String> = getListeners<BaseListener>().keys.toMutableList()
        for (index in keys.indices) {
            // Unlike removeCallBack, this stops after the first matching key.
            if (keys[index]?.contains(target ?: "\$\$\$") == true) {
                getListeners<BaseListener>().remove(keys[index])
                return
            }
        }
    }

    fun removeListener(listener: BaseListener) {
        val keys: MutableSet<String?> = getListeners<BaseListener>().keys
        for (key in keys) {
            if (key != null) {
                if (getListeners<BaseListener>()[key] == listener) {
                    getListeners<BaseListener>().remove(key)
                    break
                }
            }
        }
    }

    override fun onSuccess(api: String, data: Any?, response: Response<*>?) {
        // Walks a copy of the keys because matching entries are removed while looping; for each
        // record with the same api, a true result from onSuccessBeforeReturn removes it and then
        // passes response.data and the response (or an empty Response when response is null) to
        // its callback, while false keeps the record and notifies nothing.
        val keys: List<String?> = getCallBacks().keys.toList()
        keys.forEach { hashCode1 ->
            if (hashCode1 == null) {
                return@forEach
            }
            val caller = getCallerRecord(hashCode1)
            if (caller != null && api == caller.api) {
                if (onSuccessBeforeReturn(hashCode1, api, response, caller)) {
                    getCallBacks().remove(hashCode1)
                    caller.callback?.onSuccess(caller.api, response?.data, response ?: Response<Any>())
                }
            }
        }
    }

    /**
     * Returns true here; a subclass can return false to hold a record for a later result of the
     * same api.
     */
    open fun onSuccessBeforeReturn(key: String, api: String, response: Response<*>?, caller: CallerRecord): Boolean {
        return true
    }

    override fun onTokenError(api: String, msg: String?, response: Response<*>?) {
        LogUtils.d(TAG, "onTokenError=" + api)
        // Same walk as onSuccess but with no hook: each matching record is removed before its
        // callback is told, so no caller is told twice.
        val keys: List<String?> = getCallBacks().keys.toList()
        keys.forEach { hashCode1 ->
            if (hashCode1 == null) {
                return@forEach
            }
            val caller = getCallerRecord(hashCode1)
            if (caller != null && api == caller.api) {
                getCallBacks().remove(hashCode1)
                caller.callback?.onTokenError(caller.api, msg, response)
            }
        }
    }

    override fun onFailed(api: String, code: Int, msg: String?, response: Response<*>?) {
        LogUtils.d(TAG, "onNetRequestFailed_Api=" + api + "_errorCode=" + code + "_errorMsg=" + msg)
        val keys: List<String?> = getCallBacks().keys.toList()
        keys.forEach { hashCode1 ->
            if (hashCode1 == null) {
                return@forEach
            }
            val caller = getCallerRecord(hashCode1)
            if (caller != null && api == caller.api) {
                getCallBacks().remove(hashCode1)
                caller.callback?.onFailed(caller.api, code, msg, response)
            }
        }
    }

    interface BaseListener

    open class CallerRecord {

        var hashcode: String = ""
        var page = 1
        var needFormat = false
        var dataType = 0
        var api = ""
        var callback: OnNetWorkCallback? = null

        constructor(hashcode: String, api: String, callback: OnNetWorkCallback?) {
            this.hashcode = hashcode
            this.api = api
            this.callback = callback
        }

        /**
         * Paged form: stores the page and sets needFormat, which the other constructor leaves
         * false with page 1.
         */
        constructor(hashcode: String, page: Int, api: String, callback: OnNetWorkCallback?) {
            this.hashcode = hashcode
            this.page = page
            this.api = api
            this.callback = callback
            this.needFormat = true
        }
    }
}
