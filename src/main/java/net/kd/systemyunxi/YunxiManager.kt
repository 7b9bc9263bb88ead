/*
 * Wraps YunxiUpdateManager behind a chainable singleton. Each init overload passes the app id and
 * channel name on, then may also set a notification icon and an update interval. checkForUpdate
 * hands the update check itself to YunxiUpdateManager. Every method returns the same object so
 * calls can be chained.
 */
package net.kd.systemyunxi

import android.content.Context
import net.kd.businessyunxiupdate.YunxiUpdateManager
import net.kd.businessyunxiupdate.listener.UpdateInfoCallBack

object YunxiManager {

    @JvmStatic
    fun init(appId: String, channelName: String): YunxiManager {
        YunxiUpdateManager.init(appId, channelName)
        return this
    }

    @JvmStatic
    fun init(appId: String, channelName: String, intervalTime: Long): YunxiManager {
        // Calls the two-argument overload so the base setup is the same in every init; the
        // interval is applied only after it.
        YunxiManager.init(appId, channelName)
        YunxiUpdateManager.setUpdateInterval(intervalTime)
        return this
    }

    @JvmStatic
    fun init(appId: String, channelName: String, notificationIcon: Int, intervalTime: Long): YunxiManager {
        init(appId, channelName)
        YunxiUpdateManager.setNotificationIcon(notificationIcon)
        YunxiUpdateManager.setUpdateInterval(intervalTime)
        return this
    }

    @JvmStatic
    fun init(appId: String, channelName: String, notificationIcon: Int): YunxiManager {
        init(appId, channelName)
        YunxiUpdateManager.setNotificationIcon(notificationIcon)
        return this
    }

    fun setEnableDebug(enable: Boolean): YunxiManager {
        YunxiUpdateManager.setDebug(enable)
        return this
    }

    fun setForceDebug(enable: Boolean): YunxiManager {
        YunxiUpdateManager.forceDebug(enable)
        return this
    }

    @JvmStatic
    fun checkForUpdate(context: Context): YunxiManager {
        // The single-argument form passes false for isForce.
        YunxiUpdateManager.checkForUpdate(context, false)
        return this
    }

    @JvmStatic
    fun checkForUpdate(context: Context, isForce: Boolean): YunxiManager {
        YunxiUpdateManager.checkForUpdate(context, isForce)
        return this
    }

    @JvmStatic
    fun checkForUpdate(context: Context, updateInfoCallBack: UpdateInfoCallBack): YunxiManager {
        YunxiUpdateManager.checkForUpdate(context, updateInfoCallBack)
        return this
    }

}
