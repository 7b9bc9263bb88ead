/*
 * Sets up the live SDK and exposes the common, watcher, streamer and floating manager singletons
 * through ILiveManager. init configures the SDK from the first PolyvLiveConfig, passes the
 * application to CommonManager and registers itself with LiveManager. It then wires the report
 * view and presenter, in that order.
 */
package net.kd.polyvlive

import android.app.Application

import com.easefun.polyv.livecommon.module.config.PLVLiveSDKConfig

import net.kd.baseenvironment.utils.EnvironmentUtils
import net.kd.businessreport.ReportViewManager
import net.kd.polyvlive.bean.PolyvLiveConfig
import net.kd.polyvlivebase.LiveManager
import net.kd.polyvlivebase.listener.ICommonManager
import net.kd.polyvlivebase.listener.IFloatingManager
import net.kd.polyvlivebase.listener.ILiveManager
import net.kd.polyvlivebase.listener.IStreamerManager
import net.kd.polyvlivebase.listener.IWatcherManager
import net.kd.polyvliveservice.presenter.CLReportPresenter
import net.kd.servicereport.ReportManager

object PolyvLiveManager : ILiveManager {

    private var application: Application? = null

    fun init(app: Application?, vararg configs: PolyvLiveConfig): PolyvLiveManager {
        application = app
        // Only the first config is used. With none, HTTP DNS, IPv6 and Bugly are all off. Debug
        // logging follows EnvironmentUtils.getDebug(true) whatever the config says.
        val config = if (configs.isEmpty()) {
            null
        } else {
            configs[0]
        }
        PLVLiveSDKConfig.init(
            PLVLiveSDKConfig.Parameter(app)
                .isOpenDebugLog(EnvironmentUtils.getDebug(true))
                .isEnableHttpDns(config?.enableHttpDns ?: false)
                .setEnableIPV6(config?.enableIPV6 ?: false)
                .setEnableBugly(config?.enableBugly ?: false)
        )

        // CommonManager needs the application so its getViewer fallback can read the Android ID.
        CommonManager.init(app)
        LiveManager.init(this)
        ReportManager.initView(ReportViewManager)
        ReportManager.service().initPresenter(CLReportPresenter::class.java)
        return this
    }

    override fun common(): ICommonManager {
        return CommonManager
    }

    override fun watcher(): IWatcherManager {
        return WatcherManager
    }

    override fun streamer(): IStreamerManager {
        return StreamerManager
    }

    override fun floating(): IFloatingManager {
        return FloatingManager
    }
}
