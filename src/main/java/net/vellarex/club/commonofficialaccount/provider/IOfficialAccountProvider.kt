package net.vellarex.club.commonofficialaccount.provider

import com.alibaba.android.arouter.facade.template.IProvider

import net.kd.baseproxy.annotation.LifecycleNavigation

/**
 * As an ARouter IProvider, this one entry point hands out the route, result, fragment and log
 * parts.
 */
@LifecycleNavigation
interface IOfficialAccountProvider : IProvider {
    /**
     * 获取路由
     */
    fun getRoute(): IRoute

    /**
     * 获取页面结果
     */
    fun getActivityResult(): IActivityResult

    /**
     * 获取fragment
     */
    fun getFragment(): IFragment

    /**
     * 获取日志
     */
    fun getLog(): ILog

    companion object {
        /**
         * This path must match the implementation's route registration, or lookup finds no
         * provider.
         */
        const val Route = "/net_vellarex_club_commonofficialaccount/provider/OfficialAccountProvider"
    }
}
