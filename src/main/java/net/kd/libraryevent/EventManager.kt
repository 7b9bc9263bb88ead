/*
 * Posts action-named Event objects to the default EventBus, either normally or as sticky events,
 * and wraps subscriber registration and sticky-event removal. Each send method logs first, then
 * drops the call when the action is null or empty, then builds an Event with the action, optional
 * data and a SourceInfo taken either directly or from the first IBaseSourceInfoData given. The
 * debug flag, set through the chainable debug call, adds the caller's stack frame to the log.
 * Every method except isRegistered returns the object itself for chaining.
 */
package net.kd.libraryevent

import android.text.TextUtils
import net.kd.baseevent.IEvent
import net.kd.baseevent.bean.Event
import net.kd.baselog.LogUtils
import net.kd.basesource.bean.SourceInfo
import net.kd.basesource.listener.IBaseSourceInfoData
import net.kd.baseutils.utils.AnnotationUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

object EventManager {
    /**
     * This flag is read on every send; when it is false, the logged sender is null and no
     * Throwable is created.
     */
    private var debug = false
    @JvmStatic
    fun debug(debug: Boolean): EventManager {
        this.debug = debug
        return this
    }
    @JvmStatic
    fun send(action: String?, vararg sourceImpls: IBaseSourceInfoData?): EventManager {
        LogUtils.d("library-event", "send_sender=${(if (debug) Throwable().stackTrace[1] else null)}_action=${action}_data=${null}_sendTime=${System.currentTimeMillis()}")

        if (TextUtils.isEmpty(action)) return this
        // Only the first source is read; with no arguments, or a null first one, the event carries
        // a null SourceInfo.
        val sourceInfo = if (sourceImpls.isNotEmpty()) sourceImpls[0]?.sourceInfo else null
        EventBus.getDefault()?.post(
            Event()?.setSourceInfo(sourceInfo)?.setAction(action)?.setData(null)
        )

        return this
    }
    @JvmStatic
    fun send(action: String?, data: Any?, vararg sourceImpls: IBaseSourceInfoData?): EventManager {
        LogUtils.d("library-event", "send_sender=${(if (debug) Throwable().stackTrace[1] else null)}_action=${action}_data=${data}_sendTime=${System.currentTimeMillis()}")

        if (TextUtils.isEmpty(action)) return this
        val sourceInfo = if (sourceImpls.isNotEmpty()) sourceImpls[0]?.sourceInfo else null
        EventBus.getDefault()?.post(
            Event()?.setSourceInfo(sourceInfo)?.setAction(action)?.setData(data)
        )

        return this
    }
    @JvmStatic
    fun sendSticky(action: String?, vararg sourceImpls: IBaseSourceInfoData?): EventManager {
        LogUtils.d("library-event", "sendSticky_sender=${(if (debug) Throwable().stackTrace[1] else null)}_action=${action}_data=${null}_sendTime=${System.currentTimeMillis()}")

        if (TextUtils.isEmpty(action)) return this
        val sourceInfo = if (sourceImpls.isNotEmpty()) sourceImpls[0]?.sourceInfo else null
        // EventBus keeps sticky events keyed by class, and every sticky event posted here is an
        // Event, so each sticky send replaces the previous sticky event whatever its action.
        EventBus.getDefault()?.postSticky(
            Event()?.setSourceInfo(sourceInfo)?.setAction(action)?.setData(null)?.setSticky(true)
        )

        return this
    }
    @JvmStatic
    fun sendSticky(action: String?, data: Any?, vararg sourceImpls: IBaseSourceInfoData?): EventManager {
        LogUtils.d("library-event", "sendSticky_sender=${(if (debug) Throwable().stackTrace[1] else null)}_action=${action}_data=${data}_sendTime=${System.currentTimeMillis()}")

        if (TextUtils.isEmpty(action)) return this
        val sourceInfo = if (sourceImpls.isNotEmpty()) sourceImpls[0]?.sourceInfo else null
        EventBus.getDefault()?.postSticky(
            Event()?.setSourceInfo(sourceInfo)?.setAction(action)?.setData(data)?.setSticky(true)
        )

        return this
    }
    @JvmStatic
    fun send(action: String?, sourceInfo: SourceInfo?): EventManager {
        // This call resolves to the three-argument SourceInfo overload below, because Kotlin picks
        // a fixed parameter over a vararg one.
        return this.send(action, null, sourceInfo)
    }
    @JvmStatic
    fun send(action: String?, data: Any?, sourceInfo: SourceInfo?): EventManager {
        LogUtils.d("library-event", "send_sender=${(if (debug) Throwable().stackTrace[1] else null)}_action=${action}_data=${data}_sendTime=${System.currentTimeMillis()}")

        if (TextUtils.isEmpty(action)) return this
        EventBus.getDefault()?.post(
            Event()?.setSourceInfo(sourceInfo)?.setAction(action)?.setData(data)
        )

        return this
    }
    @JvmStatic
    fun sendSticky(action: String?, sourceInfo: SourceInfo?): EventManager {
        return this.sendSticky(action, null, sourceInfo)
    }
    @JvmStatic
    fun sendSticky(action: String?, data: Any?, sourceInfo: SourceInfo?): EventManager {
        LogUtils.d("library-event", "sendSticky_sender=${(if (debug) Throwable().stackTrace[1] else null)}_action=${action}_data=${data}_sendTime=${System.currentTimeMillis()}")

        if (TextUtils.isEmpty(action)) return this
        EventBus.getDefault()?.postSticky(
            Event()?.setSourceInfo(sourceInfo)?.setAction(action)?.setData(data)?.setSticky(true)
        )

        return this
    }
    @JvmStatic
    fun register(subscriber: Any?): EventManager {
        LogUtils.d("library-event", "register-$subscriber")

        if (subscriber == null) return this
        // EventBus.register throws for a class with no @Subscribe method, so such objects are only
        // logged and skipped.
        val isSubscribe = AnnotationUtils.containMethod(subscriber.javaClass, Subscribe::class.java)
        LogUtils.d("library-event", "isSubscribe-$isSubscribe")
        if (!isSubscribe) return this
        // Registering the same object a second time would also make EventBus throw, so subscribers
        // that are already registered return early.
        if (this.isRegistered(subscriber)) return this

        EventBus.getDefault()?.register(subscriber)

        return this
    }
    @JvmStatic
    fun unregister(subscriber: Any?): EventManager {
        LogUtils.d("library-event", "unregister-$subscriber")

        if (subscriber == null) return this
        // Subscribers that are not registered return early instead of reaching
        // EventBus.unregister.
        if (!this.isRegistered(subscriber)) return this

        EventBus.getDefault()?.unregister(subscriber)

        return this
    }
    @JvmStatic
    fun isRegistered(subscriber: Any?): Boolean {
        // The false fallback applies only if getDefault yields null.
        return EventBus.getDefault()?.isRegistered(subscriber) ?: false
    }
    @JvmStatic
    fun removeStricky(event: IEvent): EventManager {
        // EventBus removes the event only if it equals the sticky event currently stored for its
        // class.
        EventBus.getDefault()?.removeStickyEvent(event)

        return this
    }
    @JvmStatic
    fun removeAllStricky(): EventManager {
        // Clears every sticky event in the default bus, including ones not posted through this
        // object.
        EventBus.getDefault()?.removeAllStickyEvents()

        return this
    }
}
