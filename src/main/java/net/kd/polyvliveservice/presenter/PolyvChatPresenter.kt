/*
 * Queries chat data for a channel: the question list and the online user list. Both read appId and
 * appSecret from LiveManager.watcher().appParams and sign their parameters with PLVSignCreator
 * before starting the request on the bind entry for their API key. The signed map must therefore
 * hold the same values the request sends. The question list uses the MD5 signer, while the online
 * user list uses the nonce-based signer, whose array result feeds three request arguments.
 */
package net.kd.polyvliveservice.presenter

import android.text.TextUtils
import com.plv.foundationsdk.sign.PLVSignCreator
import com.plv.livescenes.socket.PLVSocketWrapper
import net.kd.appcommon.bean.CommonBindInfo
import net.kd.appcommon.presenter.CommonPresenter
import net.kd.basenetwork.listener.OnNetWorkCallback
import net.kd.polyvlivebase.LiveManager
import net.kd.polyvliveservice.data.PolyvChatApis
import net.kd.polyvliveservice.utils.PolyvChatApi

/**
 * 聊天信息查询
 */
class PolyvChatPresenter : CommonPresenter<CommonBindInfo> () {

    fun getQuestionList (
        channelId : String?,
        vararg calls : OnNetWorkCallback?
    ) {
        // The channel id appears only in the URL path; it is not part of the signed parameters.
        val url : String = "https://api.polyv.net/live/v2/chat/$channelId/getQuestion"
        val appId : String = LiveManager.watcher().appParams.appId
        val secretKey : String? = LiveManager.watcher().appParams.appSecret
        val timestamp : Long = System.currentTimeMillis()
        val params: HashMap<String, String> = HashMap<String, String>()

        // 封装通用参数
        params["appId"] = appId
        params["timestamp"] = timestamp.toString() + ""

        // 封装业务参数
        params["begin"] = "" + 0
        // The range 0 to -1 is signed here as text and sent below as the literal 0 and -1, so the
        // two places must be changed together.
        params["end"] = "" + -1

        // 生成签名
        val sign : String = PLVSignCreator.createSignByMD5(secretKey, params, false)
        get(PolyvChatApis.Get_Question_List)
            ?.api(
                PolyvChatApi
                    .get()
                    .getQuestionList(url, appId, timestamp, sign, 0, -1)
            )
            ?.start(getCallback(*calls))
    }

    fun getOnlineUserList (
        channelId : String?,
        page : Int,
        len : Int,
        sessionId : String?,
        vararg calls : OnNetWorkCallback?
    ) {
        // 优先使用 socket 登录的房间号，为空时使用频道号
        var loginRoomId: String? = PLVSocketWrapper.getInstance().loginRoomId
        // TextUtils.isEmpty treats null and an empty string alike, so either one falls back to
        // channelId.
        if (TextUtils.isEmpty(loginRoomId)) {
            loginRoomId = channelId
        }

        val timestamp : String = System.currentTimeMillis().toString()
        val appId : String = LiveManager.watcher().appParams.appId
        val secretKey : String? = LiveManager.watcher().appParams.appSecret
        val params: HashMap<String, String> = HashMap<String, String>()

        // 封装业务参数
        params["channelId"] = loginRoomId + ""
        params["page"] = "" + page.toString()
        params["len"] = "" + len.toString()
        params["getStatus"] = "" + 1.toString()
        params["toGetSubRooms"] = true.toString()
        // A null sessionId is signed as an empty string, while the request itself receives the raw
        // sessionId.
        params["sessionId"] = sessionId ?: ""

        // 封装通用参数
        params["timestamp"] = timestamp.toString() + ""
        params["appId"] = appId

        // 生成签名
        val sign: Array<String> = PLVSignCreator.createSignWithSignatureNonceEncrypt(secretKey, params)
        // Any exception raised while building or starting the request is caught and dropped, so no
        // callback hears about it.
        try {
            get(PolyvChatApis.Get_Online_User_List)
                ?.api(
                    PolyvChatApi
                        .get()
                        .getOnlineUsers(
                            "https://api.polyv.net/live/v4/chat/list-users",
                            loginRoomId,
                            page,
                            len,
                            1,
                            true,
                            sessionId,
                            appId,
                            timestamp,
                            sign[0],
                            PLVSignCreator.getSignatureMethod(),
                            sign[1],
                            sign[2]
                        )
                )
                ?.start(getCallback(*calls))
        } catch (e : Exception) {
        }
    }
}
