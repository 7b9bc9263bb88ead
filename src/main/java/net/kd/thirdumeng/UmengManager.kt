/*
 * Wraps the Umeng analytics SDK in static calls. There is a pre-init step that takes an app key
 * and channel, and a full init that also picks automatic or manual page-duration collection. There
 * are also account sign-in and sign-off calls and custom event reporting. Both init calls take
 * their context from ApplicationManager.getApplication(), and the KDoc puts initPre before init.
 * The init and profile calls log a PackageManager.NameNotFoundException instead of letting it
 * escape. Event reporting logs and returns on a null context, an empty id or an empty map; the
 * id-only variant builds a one-entry map and hands it to the map variant.
 */
package net.kd.thirdumeng

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import net.kd.baselog.LogUtils
import net.kd.baseutils.manager.ApplicationManager

/**
 * 友盟统计的初始化
 */
object UmengManager {

    /**
     * 友盟统计的预初始化，之后再调用 init() 进行正式初始化
     *
     * @param appKey 友盟统计的appkey
     * @param channel 渠道
     */
    @JvmStatic
    fun initPre(appKey: String, channel: String) {
        try {
            UMConfigure.preInit(ApplicationManager.getApplication(), appKey, channel)
        } catch (pName: PackageManager.NameNotFoundException) {
            LogUtils.e(UmengManager, pName)
        }
    }

    /**
     * 友盟统计的初始化
     *
     * [appKey]     友盟统计的appkey
     * [channel]    渠道信息
     * [auto]       true 页面时长统计为自动埋点，false为手动
     */
    @JvmStatic
    fun init(appKey: String, channel: String, auto: Boolean = false) {
        try {
            // The device type is fixed to phone, and the last argument is passed as null.
            UMConfigure.init(
                ApplicationManager.getApplication(),
                appKey,
                channel,
                UMConfigure.DEVICE_TYPE_PHONE,
                null
            )
            // Page collection mode is set only when init returned without throwing, so a caught
            // exception leaves the mode unset.
            if (auto) {
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
            } else {
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL)
            }
        } catch (pName: PackageManager.NameNotFoundException) {
            LogUtils.e(UmengManager, pName)
        }
    }

    /**
     * 登陆设置账号,默认provider
     */
    @JvmStatic
    fun onProfileSignIn(userID: String) {
        try {
            MobclickAgent.onProfileSignIn(userID)
        } catch (pName: PackageManager.NameNotFoundException) {
            LogUtils.e(UmengManager, pName)
        }
    }

    /**
     * 设置登录信息
     * [provider]   登陆账号provider
     * [userID]     登陆账号userID
     */
    @JvmStatic
    fun onProfileSignIn(provider: String, userID: String) {
        try {
            MobclickAgent.onProfileSignIn(provider, userID)
        } catch (pName: PackageManager.NameNotFoundException) {
            LogUtils.e(UmengManager, pName)
        }
    }

    /**
     * 登出账号
     */
    @JvmStatic
    fun onProfileSignOff() {
        try {
            MobclickAgent.onProfileSignOff()
        } catch (pName: PackageManager.NameNotFoundException) {
            LogUtils.e(UmengManager, pName)
        }
    }

    /**
     * 目前只会上传一个固定事件
     * [context]
     * [eventId]    事件ID(event-id)：该ID需要唯一, 用在友盟+的网站上创建的事件ID号.
     */
    @JvmStatic
    fun onEventObject(context: Context?, eventId: String?) {
        // TextUtils.isEmpty is true for both null and "", so after this guard eventId is non-null
        // and the !! below cannot throw.
        if (context == null || TextUtils.isEmpty(eventId)) {
            LogUtils.e(UmengManager, "context or eventId is null!")
            return
        }
        val data: MutableMap<String, String> = HashMap()
        // The id is both key and value, so "share_click" becomes {share_click=share_click}, and
        // the map variant's non-empty check always passes for calls from here.
        data[eventId!!] = eventId
        onEventObject(context, eventId, data)
    }

    /**
     * 用户自定义参数组装加载统计接口
     * [context]
     * [eventId]    事件ID(event-id)：该ID需要唯一, 用在友盟+的网站上创建的事件ID号.
     * [map]        为需要上传的用户自定义参数.
     */
    @JvmStatic
    fun onEventObject(context: Context?, eventId: String?, map: Map<String, Any>?) {
        if (context == null || TextUtils.isEmpty(eventId)) {
            LogUtils.e(UmengManager, "context or eventId is null!")
            return
        }
        // Events with no parameters are rejected here, so they can only go out through the id-only
        // overload above.
        if (map == null || map.isEmpty()) {
            LogUtils.e(UmengManager, "map cannot be null or empty !")
            return
        }
        LogUtils.d(UmengManager, "eventId->$eventId")
        MobclickAgent.onEventObject(context, eventId, map)
    }
}
