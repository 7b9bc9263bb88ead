/*
 * Stores the report view and service managers set through the chainable initView and initService
 * calls, and hands them back through view() and service().
 */
package net.kd.servicereport

import net.kd.servicereport.listener.IReportManager
import net.kd.servicereport.listener.IReportServiceManager
import net.kd.servicereport.listener.IReportViewManager

/**
 * Describe：举报管理类
 */

object ReportManager : IReportManager {

    private var serviceManager: IReportServiceManager? = null

    private var viewManager: IReportViewManager? = null

    fun initView(viewManager: IReportViewManager): ReportManager {
        this.viewManager = viewManager
        return this
    }

    fun initService(serviceManager: IReportServiceManager): ReportManager {
        this.serviceManager = serviceManager
        return this
    }

    override fun view(): IReportViewManager? = viewManager

    /**
     * Falls back to the ReportServiceManager object when initService was never called, so
     * service() never returns null, unlike view().
     */
    override fun service(): IReportServiceManager = serviceManager ?: ReportServiceManager
}
