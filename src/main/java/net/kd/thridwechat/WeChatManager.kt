/*
 * Sends WeChat mini-program share cards and opens mini-programs or customer-service chat through
 * the WeChat OpenSDK. A singleton holds a default app id that init sets. share() is the
 * IThirdPlatformShareManager entry point. It checks that the ShareInfo is a mini-program share,
 * resolves the app id and thumbnail, then calls shareXAppToWeChat. That method trims the
 * description, checks that WeChat is installed and sends a chat-session message. openMini reads
 * the stored appId, while openCustomerServiceChat uses its own appId argument, and every call
 * builds a fresh IWXAPI.
 */
package net.kd.thridwechat

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import net.kd.baselog.LogUtils
import net.kd.baseutils.manager.ApplicationManager
import net.kd.baseutils.utils.BitmapUtils
import net.kd.baseutils.utils.ToastUtils
import net.kd.modelshare.bean.ShareInfo
import net.kd.serviceshare.listener.OnShareResultListener
import net.kd.servicethirdplatform.listener.IThirdPlatformShareManager

object WeChatManager : IThirdPlatformShareManager {

    /**
     * Max length of description
     */
    const val Max_Length_Description = 1024
    /**
     * Stays null until init runs; share, openMini and the default wxAppId of shareXAppToWeChat all
     * read it.
     */
    var appId: String? = null

    fun init(appId: String) {
        WeChatManager.appId = appId
    }

    override fun share(info: ShareInfo, vararg listeners: OnShareResultListener?) {
        if (!info.isShareWxApp) {
            LogUtils.e("thrid-wechat", "Is not share wxapp!")
            return
        }
        // A null or empty info.wxId falls back to the stored appId, so share still stops below
        // when neither one is set.
        val wxappId =
            if (TextUtils.isEmpty(info.wxId)) appId else info.wxId
        if (wxappId == null) {
            LogUtils.e("thrid-wechat", "The wx appId is null!")
            return
        }
        // The thumbnail prefers imageBitmap and uses defaultImageBitmap only when imageBitmap is
        // null.
        shareXAppToWeChat(
            ApplicationManager.getApplication(),
            info.title,
            info.wxUserName,
            info.wxPath,
            info.wxMiniProgramType,
            info.description,
            if (info.imageBitmap == null) info.defaultImageBitmap else info.imageBitmap,
            info.url,
            wxappId
        )
    }

    override fun clearAll() {

    }

    /**
     * 已过时，请使用share()代替shareXAppToWeChat()
     */
    @Deprecated("已过时，请使用share()代替shareXAppToWeChat()")
    fun shareXAppToWeChat(
        context: Context?,
        title: String,
        oriId: String,
        path: String,
        miniProgramType: Int,
        content: String,
        bitmap: Bitmap?,
        webPageUrl: String?,
        wxAppId: String? = appId,
    ) {
        var content = content
        // Caps the description at Max_Length_Description: a 1500-char text keeps chars 0 to 1023,
        // and shorter text passes through unchanged.
        if (TextUtils.isEmpty(content)) {
            content = ""
        } else if (content.length > Max_Length_Description) {
            content = content.substring(0, Max_Length_Description)
        }
        // The API is created with the given app ID: share passes the resolved wxappId, other
        // callers get the stored appId.
        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(context, wxAppId)
        // When WeChat is not installed the user gets a toast, nothing is sent, and the caller gets
        // no signal.
        if (!iwxapi.isWXAppInstalled) {
            ToastUtils.showToast("未安装微信,无法使用该功能")
            return
        }

        //1.初始化一个WXMiniProgramObject对象
        val wxMiniProgramObject = WXMiniProgramObject()
        wxMiniProgramObject.webpageUrl = webPageUrl
        wxMiniProgramObject.miniprogramType = miniProgramType // 正式版:0，测试版:1，体验版:2
        wxMiniProgramObject.userName = oriId //小程序原始gh_id
        wxMiniProgramObject.path = path //小程序页面

        //2.用WXMiniProgramObject对象初始化一个WXMediaMessage对象
        val wxMediaMessage = WXMediaMessage(wxMiniProgramObject)
        wxMediaMessage.title = title //小程序消息标题
        wxMediaMessage.description = content //小程序消息描述
        //小程序消息封面图片
        if (bitmap != null) {
            // thumbData is filled only when a bitmap exists, using BitmapUtils.bmpToByteMiniArray.
            wxMediaMessage.thumbData =
                BitmapUtils.bmpToByteMiniArray(bitmap, false)
        }

        //3.构造一个Req
        val req = SendMessageToWX.Req()
        // The transaction tag is "webpage" plus the current millis, so a time of 12345 gives
        // "webpage12345", and each request gets its own tag.
        req.transaction = buildTransaction("webpage")
        req.scene = SendMessageToWX.Req.WXSceneSession //目前只支持会话
        req.message = wxMediaMessage
        //4.调用api接口发送数据到微信
        iwxapi.sendReq(req)
    }

    /**
     * 直接跳转到微信小程序
     */
    fun openMini(context: Context?, path: String, oriId: String, miniProgramType: Int) {
        LogUtils.d(
            "thrid-wechat",
            "context=" + context + " path=" + path + " oriId=" + oriId + " miniProgramType=" + miniProgramType
        )
        // Unlike share, this always builds the API from the stored appId, so it uses null if init
        // never ran.
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, appId)
        if (!api.isWXAppInstalled) {
            ToastUtils.showToast("未安装微信,无法使用该功能")
            return
        }
        val req = WXLaunchMiniProgram.Req()
        req.userName = oriId //拉起的小程序的username
        req.path = path //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = miniProgramType //拉起小程序的类型, 0：正式版 1：测试版，2：体验版
        api.sendReq(req)
    }

    /**
     * 打开客服聊天，微信版本过低时不处理
     */
    fun openCustomerServiceChat(context: Context?, appId: String, corpId: String, kfUrl: String) {
        if (context == null) return
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, appId)
        // The request is sent only if the installed WeChat reports a supported-API level at or
        // above this threshold; otherwise the method returns with no toast or log.
        if (api.wxAppSupportAPI < 671090490) return

        val req = WXOpenCustomerServiceChat.Req()
        req.corpId = corpId
        req.url = kfUrl
        api.sendReq(req)
    }

    private fun buildTransaction(type: String?): String {
        // A null type yields only the millisecond timestamp; the one caller here passes "webpage".
        return if (type == null) System.currentTimeMillis()
            .toString() else type + System.currentTimeMillis()
    }
}
