/*
 * Kotlin singleton that routes errors to one registered IErrorReportManager. When none is set it
 * logs instead, passing a Throwable whole and anything else as its string.
 */
package net.kd.baseerrorreport

import net.kd.baseerrorreport.listener.IErrorReportManager
import net.kd.baselog.LogUtils

/**
 * 错误上报管理：交给设置的上报实现，没有设置时只记录日志
 */
object ErrorReportManager {
    private var manager: IErrorReportManager? = null

    @JvmStatic
    fun init(manager: IErrorReportManager?): ErrorReportManager {
        this.manager = manager
        return this
    }

    fun report(error: Any?): ErrorReportManager {
        // Copied to a local because Kotlin cannot smart-cast the mutable property itself.
        val reportManager = manager
        if (reportManager == null) {
            if (error is Throwable) {
                LogUtils.e("base-errorreport", error)
            } else {
                LogUtils.e("base-errorreport", error.toString())
            }
        } else {
            reportManager.report(error)
        }
        return this
    }
}
