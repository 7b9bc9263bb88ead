/*
 * Starts the live-room requests for a channel, each keyed by a CLLiveRoomApis string. The bind
 * info under that key gets the call built by CLLiveRoomApi, is started with the callbacks merged
 * by getCallback, and is then returned. Nullable ids are passed on without checks, and `!!` throws
 * when no bind info is held for a key.
 */
package net.kd.polyvliveservice.presenter

import net.kd.appcommon.bean.CommonBindInfo
import net.kd.appcommon.presenter.CommonPresenter
import net.kd.basenetwork.listener.OnNetWorkCallback
import net.kd.polyvliveservice.data.CLLiveRoomApis
import net.kd.polyvliveservice.request.CLChannelIdAppIdSignRequest
import net.kd.polyvliveservice.utils.CLLiveRoomApi

/**直播间*/
class CLLiveRoomPresenter : CommonPresenter<CommonBindInfo>() {
    /**
     * Returns only the key string and starts no request; getLiveBind uses the same key.
     */
    fun getLiveBindApi(): String {
        return CLLiveRoomApis.Get_Live_Bind
    }

    /**
     * 获取直播间ChannelId AppId Sign
     */
    fun getChannelIdAppIdSign(
        url: String?,
        channelId: String?,
        appId: String?,
        sign: String?,
        timestamp: Long,
        vararg calls: OnNetWorkCallback
    ): CommonBindInfo? {
        get(CLLiveRoomApis.Get_ChannelId_AppId_Sign)!!.api(
            CLLiveRoomApi.get()
                .getChannelIdAppIdSign(
                    url, CLChannelIdAppIdSignRequest(
                        channelId, appId, sign, timestamp
                    )
                )
        ).start(getCallback(*calls))
        // url goes in as its own argument, while the four signing values, timestamp included, are
        // packed into one request object; the result is the bind info held under the key.
        return get(CLLiveRoomApis.Get_ChannelId_AppId_Sign)
    }

    /**
     * 获取直播间详情
     */
    fun getLiveDetail(channelId: String?, vararg calls: OnNetWorkCallback): CommonBindInfo? {
        get(CLLiveRoomApis.Get_Live_Detail)!!.api(
            CLLiveRoomApi.get().getLiveDetail(channelId)
        ).start(getCallback(*calls))
        // Unlike getChannelIdAppIdSign, only the channel id is sent here, and the same holds for
        // the chat room setting, bind and hot requests below.
        return get(CLLiveRoomApis.Get_Live_Detail)
    }

    /**
     * 获取直播间聊天室配置
     */
    fun getChatRoomSetting(channelId: String?, vararg calls: OnNetWorkCallback): CommonBindInfo? {
        get(CLLiveRoomApis.Get_Chat_Room_Setting)!!.api(
            CLLiveRoomApi.get().getChatRoomSetting(channelId)
        ).start(getCallback(*calls))
        return get(CLLiveRoomApis.Get_Chat_Room_Setting)
    }

    /**
     * 获取直播间绑定信息
     */
    fun getLiveBind(channelId: String?, vararg calls: OnNetWorkCallback): CommonBindInfo? {
        get(CLLiveRoomApis.Get_Live_Bind)!!.api(
            CLLiveRoomApi.get().getLiveBind(channelId)
        ).start(getCallback(*calls))
        return get(CLLiveRoomApis.Get_Live_Bind)
    }

    /**
     * 获取直播间热度
     */
    fun getLiveHot(channelId: String?, vararg calls: OnNetWorkCallback): CommonBindInfo? {
        get(CLLiveRoomApis.Get_Live_Hot)!!.api(
            CLLiveRoomApi.get().getLiveHot(channelId)
        ).start(getCallback(*calls))
        return get(CLLiveRoomApis.Get_Live_Hot)
    }

}
