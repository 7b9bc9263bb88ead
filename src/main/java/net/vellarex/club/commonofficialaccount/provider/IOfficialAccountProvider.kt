/*
 * Defines the ARouter service for the official account module. It exposes routing, activity
 * results, fragments and logging through four accessors.
 */
package net.vellarex.club.commonofficialaccount.provider

import com.alibaba.android.arouter.facade.template.IProvider

import net.kd.baseproxy.annotation.LifecycleNavigation

@LifecycleNavigation
interface IOfficialAccountProvider : IProvider {
    /**
     * 获取路由
     */
    val route: IRoute

    /**
     * 获取页面结果
     */
    val activityResult: IActivityResult

    /**
     * 获取fragment
     */
    val fragment: IFragment

    /**
     * 获取日志
     */
    val log: ILog

    companion object {
        /**
         * Implementations are registered and looked up through ARouter by this exact path string.
         */
        const val Route = "/net_vellarex_club_commonofficialaccount/provider/OfficialAccountProvider"
    }
}
