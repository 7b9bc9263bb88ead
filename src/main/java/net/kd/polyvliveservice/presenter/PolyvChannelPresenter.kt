/*
 * Fetches channel data (channel accounts, teacher and basic live info) through signed requests.
 * Each method reads appId and appSecret from LiveManager.watcher().appParams and takes the current
 * time in milliseconds. It puts appId, timestamp and channelId into a map and signs that map with
 * PLVSignCreator.createSignByMD5. The same appId, timestamp and channelId that were signed are
 * then passed to the API call, so a value changed in one place but not the other gives a signature
 * that no longer matches what is sent. Each request runs on the bind entry for its own API key and
 * does nothing if that entry is missing.
 */
package net.kd.polyvliveservice.presenter

import com.plv.foundationsdk.sign.PLVSignCreator
import net.kd.appcommon.bean.CommonBindInfo
import net.kd.appcommon.presenter.CommonPresenter
import net.kd.basenetwork.listener.OnNetWorkCallback
import net.kd.polyvlivebase.LiveManager
import net.kd.polyvliveservice.data.PolyvChannelApis
import net.kd.polyvliveservice.utils.PolyvChannelApi

class PolyvChannelPresenter : CommonPresenter <CommonBindInfo> () {

    fun getChannelAccounts (
        channelId : String,
        vararg calls : OnNetWorkCallback?
    ) {
        // The channel id goes into the URL path and is also one of the signed parameters.
        val url : String = "https://api.polyv.net/live/v2/channelAccount/$channelId/accounts"
        val appId : String = LiveManager.watcher().appParams.appId
        val secretKey : String? = LiveManager.watcher().appParams.appSecret
        val timestamp : Long = System.currentTimeMillis()
        val params: HashMap<String, String> = HashMap<String, String>()

        // 封装通用参数
        params["appId"] = appId
        // Appending an empty string leaves the text unchanged, so the timestamp is signed as its
        // decimal millisecond value, the same number later passed to the request.
        params["timestamp"] = timestamp.toString() + ""

        // 封装业务参数
        params["channelId"] = channelId

        // 生成签名
        val sign: String = PLVSignCreator.createSignByMD5(secretKey, params, false)
        get(PolyvChannelApis.Get_Channel_Accounts)
            ?.api(PolyvChannelApi.get().getChannelAccounts(url, appId, timestamp, sign, channelId))
            ?.start(getCallback(*calls))
    }

    /**
     * Follows the same signing steps as getChannelAccounts, but here the channel id travels only
     * as a parameter, not in the path.
     */
    fun getTeacher (
        channelId : String,
        vararg calls : OnNetWorkCallback?
    ) {
        val appId : String = LiveManager.watcher().appParams.appId
        val secretKey : String? = LiveManager.watcher().appParams.appSecret
        val timestamp : Long = System.currentTimeMillis()
        val params: HashMap<String, String> = HashMap<String, String>()

        // 封装通用参数
        params["appId"] = appId
        params["timestamp"] = timestamp.toString() + ""

        // 封装业务参数
        params["channelId"] = channelId

        // 生成签名
        val sign: String = PLVSignCreator.createSignByMD5(secretKey, params, false)
        get(PolyvChannelApis.Get_Teacher)
            ?.api(
                PolyvChannelApi
                    .get()
                    .getTeacher(
                        "https://api.polyv.net/live/v3/channel/account/getTeacher",
                        appId,
                        timestamp,
                        sign,
                        channelId
                    )
            )
            ?.start(getCallback(*calls))
    }

    /**
     * Signed exactly like getTeacher; only the endpoint and the bind entry differ.
     */
    fun getLiveBasic (
        channelId : String,
        vararg calls : OnNetWorkCallback?
    ) {
        val appId : String = LiveManager.watcher().appParams.appId
        val secretKey : String? = LiveManager.watcher().appParams.appSecret
        val timestamp : Long = System.currentTimeMillis()
        val params: HashMap<String, String> = HashMap<String, String>()

        // 封装通用参数
        params["appId"] = appId
        params["timestamp"] = timestamp.toString() + ""

        // 封装业务参数
        params["channelId"] = channelId

        // 生成签名
        val sign: String = PLVSignCreator.createSignByMD5(secretKey, params, false)
        get(PolyvChannelApis.Get_Live_Basic)
            ?.api(
                PolyvChannelApi
                    .get()
                    .getLiveBasic(
                        "https://api.polyv.net/live/v4/channel/basic/get",
                        appId,
                        timestamp,
                        sign,
                        channelId
                    )
            )
            ?.start(getCallback(*calls))
    }
}
