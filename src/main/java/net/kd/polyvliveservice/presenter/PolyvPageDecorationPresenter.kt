/*
 * Loads the page decoration settings of one channel through a signed request. It reads appId and
 * appSecret from LiveManager.watcher().appParams and signs appId, timestamp and channelId with
 * PLVSignCreator.createSign rather than the MD5 variant the other presenters use. The signature
 * method is fixed in the URL query.
 */
package net.kd.polyvliveservice.presenter

import com.plv.foundationsdk.sign.PLVSignCreator
import net.kd.appcommon.bean.CommonBindInfo
import net.kd.appcommon.presenter.CommonPresenter
import net.kd.basenetwork.listener.OnNetWorkCallback
import net.kd.polyvlivebase.LiveManager
import net.kd.polyvliveservice.data.PolyvPageDecorationApis
import net.kd.polyvliveservice.utils.PolyvPageDecorationApi

class PolyvPageDecorationPresenter : CommonPresenter <CommonBindInfo> () {

    fun getSettingDetail (
        channelId : String,
        vararg calls : OnNetWorkCallback?
    ) {
        val url : String = "https://api.polyv.net/live/v4/channel/decorate/get?signatureMethod=MD5"
        val appId : String = LiveManager.watcher().appParams.appId
        val secretKey : String? = LiveManager.watcher().appParams.appSecret
        val timestamp : Long = System.currentTimeMillis()
        val params: HashMap<String, String> = HashMap<String, String>()

        // 封装通用参数
        params["appId"] = appId
        // The timestamp is read once, so the signed value and the one sent to the request are
        // identical.
        params["timestamp"] = timestamp.toString() + ""

        // 封装业务参数
        params["channelId"] = channelId

        // 生成签名
        val sign: String = PLVSignCreator.createSign(secretKey, params)
        get(PolyvPageDecorationApis.Get_Setting_Detail)
            ?.api(
                PolyvPageDecorationApi
                    .get()
                    .getSettingDetail(url, appId, timestamp, sign, channelId)
            )
            ?.start(getCallback(*calls))
    }
}
