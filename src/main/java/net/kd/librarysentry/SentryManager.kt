/*
 * Routes error reports from the IErrorReportManager interface to the Sentry SDK. A caller first
 * runs one of the init overloads, which configure SentryAndroid with a DSN, an environment, a
 * debug flag and optional tags, and which set isInit. report sorts its argument by runtime type
 * and hands it to the matching capture overload. Every capture overload returns without sending
 * while isInit is false, so reports made before that are dropped. isInit is the only shared state;
 * it starts from what ManifestUtils.getMetaData returns for the auto-init key, so it can begin
 * true without any init call here.
 */
package net.kd.librarysentry

import android.content.Context
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroid
import net.kd.baseerrorreport.listener.IErrorReportManager
import net.kd.baseutils.utils.ManifestUtils

/**
* @desc sentry管理类
*/
object SentryManager : IErrorReportManager {
    /**
     * 是否配置io.sentry.auto-init,true会自动完成init
     */
    var isInit = ManifestUtils.getMetaData("io.sentry.auto-init", false) as Boolean

    /**
     * 不建议使用
     */
    @JvmStatic
    @Deprecated("方法已过时")
    fun init() {
        // Runs Sentry.init with no options and leaves isInit unchanged, so capture calls stay
        // disabled unless isInit was already true.
        Sentry.init()
    }

    /**
     * Delegates to the five-argument overload with null tags, so no tags are set.
     */
    @JvmStatic
    fun init(context: Context, dsn: String, environment: String, debug: Boolean) =
        init(context, dsn, environment, null, debug)

    @JvmStatic
    fun init(
        context: Context,
        dsn: String,
        environment: String,
        tags: Map<String, String>?,
        debug: Boolean
    ) {
        try {
            // isInit becomes true only when SentryAndroid runs this configuration block.
            SentryAndroid.init(context) { options ->
                isInit = true
                options.apply {
                    setDebug(debug)
                    setDsn(dsn)
                    setEnvironment(environment)
                    // Null tags skip this block; otherwise each map entry is set as a Sentry tag
                    // under its key.
                    tags?.run {
                        entries.forEach {
                            setTag(it.key, it.value)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // The exception is printed rather than rethrown, so a failed setup does not crash the
            // caller.
            e.printStackTrace()
        }
    }

    @JvmStatic
    @Deprecated("方法已过时")
    fun capture(throwable: Throwable) {
        // Every capture overload repeats this guard, so nothing reaches Sentry before isInit is
        // true.
        if (!isInit) return

        Sentry.captureException(throwable)
    }

    @JvmStatic
    @Deprecated("方法已过时")
    fun capture(event: SentryEvent) {
        if (!isInit) return
        Sentry.captureEvent(event)
    }

    @JvmStatic
    @Deprecated("方法已过时")
    fun capture(msg: String) {
        if (!isInit) return

        Sentry.captureMessage(msg)
    }

    @JvmStatic
    @Deprecated("方法已过时")
    fun capture(msg: String, level: SentryLevel) {
        if (!isInit) return

        Sentry.captureMessage(msg, level)
    }

    /**
     * Any other type, including null, is ignored without error; returning this lets calls be
     * chained.
     */
    override fun report(error: Any?): SentryManager {
        if (error is Throwable) {
            capture(error)
        } else if (error is SentryEvent) {
            capture(error)
        } else if (error is String) {
            capture(error)
        }
        return this
    }

    /**
     * level only matters for String errors: 0 is DEBUG, 1 INFO, 2 WARNING, 3 ERROR and 4 FATAL,
     * and any other value sends nothing. For example, report("x", 2) sends a WARNING message,
     * while report("x", 7) is dropped. Throwable and SentryEvent errors ignore level.
     */
    override fun report(error: Any?, level: Int): SentryManager {
        if (error is Throwable) {
            capture(error)
        } else if (error is SentryEvent) {
            capture(error)
        } else if (error is String) {
            when (level) {
                0 -> {
                    capture(error, SentryLevel.DEBUG)
                }
                1 -> {
                    capture(error, SentryLevel.INFO)
                }
                2 -> {
                    capture(error, SentryLevel.WARNING)
                }
                3 -> {
                    capture(error, SentryLevel.ERROR)
                }
                4 -> {
                    capture(error, SentryLevel.FATAL)
                }
            }
        }
        return this
    }
}
