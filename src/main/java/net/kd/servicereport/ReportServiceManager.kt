/*
 * Holds one presenter class for reports, and only the first non-null class passed to initPresenter
 * is ever stored.
 */
package net.kd.servicereport

import net.kd.servicereport.listener.IReportPresenter
import net.kd.servicereport.listener.IReportServiceManager

/**
 * Describe：举报服务管理类
 */

object ReportServiceManager : IReportServiceManager {

    /**
     * 具体实现类
     */
    private var mPresenterClass: Class<out IReportPresenter<*, *, *>>? = null

    override fun initPresenter(presenterClass: Class<out IReportPresenter<*, *, *>>?): IReportServiceManager {
        // A class already stored cannot be replaced by later calls, and a null argument leaves the
        // field as it was.
        mPresenterClass = mPresenterClass ?: presenterClass
        return this
    }

    override fun getPresenter(): Class<out IReportPresenter<*, *, *>>? {
        return mPresenterClass
    }

}
