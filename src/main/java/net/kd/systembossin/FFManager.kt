/*
 * A static facade over FFPgcManager and FireFlyRouteUtils: it sets proxy and presenter classes,
 * refresh, base parameters and release mode, and opens the home screen at a position. Every method
 * returns the object so calls chain, and @JvmStatic lets Java call them as static methods.
 */
package net.kd.systembossin

import android.content.Context

import kotlin.jvm.JvmStatic

import net.kd.businessbossinfirefly.FFPgcManager
import net.kd.servicebossinfirefly.presenter.FireFlyYSHPresenter
import net.kd.servicebossinfirefly.proxy.IFireFlyProxy
import net.kd.servicebossinfirefly.util.FireFlyRouteUtils

object FFManager {

    //配置
    @JvmStatic
    fun init(
        proxy: Class<out IFireFlyProxy>, presenter: Class<out FireFlyYSHPresenter>
    ): FFManager {
        // The proxy and presenter are passed as classes, not instances, and are set on
        // FFPgcManager's shared instance.
        FFPgcManager.getInstance().setProxy(proxy).setPresenter(presenter)
        return this
    }

    //是否可刷新
    @JvmStatic
    fun setRecommendRefresh(context: Context?, isRefresh: Boolean): FFManager {
        FFPgcManager.setRecommendRefresh(context, isRefresh)
        return this
    }

    //记录基础数据
    @JvmStatic
    fun setParams(enterId: Int, source: Int): FFManager {
        FFPgcManager.setParams(enterId, source)
        return this
    }

    //是否线上
    @JvmStatic
    fun setIsRelease(isRelease: Boolean): FFManager {
        FFPgcManager.setIsRelease(isRelease)
        return this
    }

    //跳转模块
    @JvmStatic
    fun goToFFHomeActivity(context: Context?, position: Int): FFManager {
        FireFlyRouteUtils.goToFFHomeActivity(context, position)
        return this
    }

}
