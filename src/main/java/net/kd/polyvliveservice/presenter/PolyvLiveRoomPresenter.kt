/*
 * Checks whether a channel is live. getLiveStatusApi exposes the API key the request runs under,
 * and isLiveStatusApi matches a response key against it, so callers can route results coming from
 * shared callbacks. getLiveStatus signs appId, timestamp and channelIds with
 * PLVSignCreator.createSignByMD5 and then sends those same values.
 */
package net.kd.polyvliveservice.presenter

import com.plv.foundationsdk.sign.PLVSignCreator
import net.kd.appcommon.bean.CommonBindInfo
import net.kd.appcommon.presenter.CommonPresenter
import net.kd.basenetwork.listener.OnNetWorkCallback
import net.kd.polyvlivebase.LiveManager
import net.kd.polyvliveservice.data.PolyvLiveRoomApis
import net.kd.polyvliveservice.utils.PolyvLiveRoomApi

class PolyvLiveRoomPresenter : CommonPresenter <CommonBindInfo> () {
    fun getLiveStatusApi () : String {
        return PolyvLiveRoomApis.Get_Live_Status
    }

    fun isLiveStatusApi (
        api : String
    ) : Boolean = PolyvLiveRoomApis.Get_Live_Status == api

    fun getLiveStatus (
        channelId : String?,
        vararg calls : OnNetWorkCallback?
    ) {
        val url : String = "https://api.polyv.net/live/v4/channel/live-status/list"
        val appId : String = LiveManager.watcher().appParams.appId
        val secretKey : String? = LiveManager.watcher().appParams.appSecret
        val timestamp : Long = System.currentTimeMillis()
        val params: HashMap<String, String> = HashMap<String, String>()

        // 封装通用参数
        params["appId"] = appId
        params["timestamp"] = timestamp.toString() + ""

        // 封装业务参数
        params["channelIds"] = channelId ?: ""

        // 生成签名
        val sign : String = PLVSignCreator.createSignByMD5(secretKey, params, false)
        get(getLiveStatusApi())
            ?.api(
                PolyvLiveRoomApi
                    .get()
                    .getLiveStatus(url, appId, timestamp, sign, channelId)
            )
            ?.start(getCallback(*calls))
    }
}
