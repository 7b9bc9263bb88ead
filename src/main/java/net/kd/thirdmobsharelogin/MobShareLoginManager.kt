/*
 * Sends sharing and third-party login requests to Mob's ShareSDK and SecVerify, and keeps all of
 * its state in one process-wide object. share picks a per-platform method from the kind of content
 * in ShareInfo and its media type. Each of those methods builds Platform.ShareParams, attaches a
 * result listener to the ShareSDK platform, and offers the request to the interceptor. It calls
 * platform.share only when the interceptor does not take the request. login and oneKeyLogin choose
 * a platform or start SecVerify, and results come back through listener adapters that carry the
 * first extra argument. init must run before any SDK call; stored login data is read and written
 * through ThirdPlatformMMKV.
 */
package net.kd.thirdmobsharelogin

import android.content.Context
import android.text.TextUtils
import cn.sharesdk.dingding.friends.Dingding
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.mob.MobSDK
import com.mob.OperationCallback
import com.mob.secverify.SecVerify
import com.mob.secverify.datatype.UiSettings
import net.kd.baselog.LogUtils
import net.kd.baseutils.utils.NetStateUtils
import net.kd.modelshare.bean.ShareInfo
import net.kd.modelthirdplatform.bean.PlatformInfo
import net.kd.modelthirdplatform.listener.IOperatorInfo
import net.kd.modelthirdplatform.listener.IPlatformInfo
import net.kd.serviceshare.listener.OnShareResultListener
import net.kd.servicethirdplatform.listener.IBaseOnOneKeyLoginPageListenerData
import net.kd.servicethirdplatform.listener.IThirdPlatformInfoManager
import net.kd.servicethirdplatform.listener.IThirdPlatformManager
import net.kd.servicethirdplatform.listener.IThirdPlatformShareManager
import net.kd.servicethirdplatform.listener.OnThirdPlatformLoginResultListener
import net.kd.servicethirdplatform.listener.OnThirdPlatformOneKeyLoginResultListener
import net.kd.servicethirdplatform.utils.ThirdPlatformMMKV
import net.kd.thirdmobsharelogin.adapter.MobOneKeyLoginAdapter
import net.kd.thirdmobsharelogin.bean.MobOperatorInfo
import net.kd.thirdmobsharelogin.interceptor.MobShareLoginInterceptor
import net.kd.thirdmobsharelogin.listener.OnMobShareListener
import net.kd.thirdmobsharelogin.listener.OnMobThirdPlatformLoginListener
import net.kd.thirdmobsharelogin.listener.OnMobThirdPlatformOneKeyLoginListener
import net.kd.thirdmobsharelogin.utils.MobOperatorUtils

/**
 * mob ShareSDK管理类。
 */
object MobShareLoginManager : IThirdPlatformManager {

    /**
     * 描述最大长度
     */
    private const val Max_Length_Description = 1024

    /**
     * mob分享、登录Interceptor.
     */
    private var mMobInterceptor: MobShareLoginInterceptor? = MobShareLoginInterceptor()

    /**
     * 自定义微信对象。
     */
    private var mWeChatManager: IThirdPlatformShareManager? = null

    /**
     * 一键登录界面布局id
     */
    private var mOneKeyLoginPageLayoutRes: Int = 0

    /**
     * 一键登录界面布局class类
     */
    private var mOneKeyLoginPageClass: Class<out IBaseOnOneKeyLoginPageListenerData>? = null

    /**
     * 手机号码
     */
    private var mSecurityPhone: String? = null

    /**
     * 初始化ShareSDK。
     */
    fun init(context: Context): MobShareLoginManager {
        // Must run before any ShareSDK or SecVerify call in this object. It returns the manager so
        // that setup calls can be chained.
        MobSDK.init(context)
        return this
    }

    /**
     * 初始化自定义的微信管理类。
     */
    fun initWeChatManager(weChatManager: IThirdPlatformShareManager?): MobShareLoginManager {
        mWeChatManager = weChatManager
        return this
    }

    /**
     * 初始化mob分享、登录拦截器。
     */
    fun initMobShareLoginInterceptor(interceptor: MobShareLoginInterceptor?): MobShareLoginManager {
        // A null argument installs a fresh default interceptor, so this setter never leaves the
        // field null.
        mMobInterceptor = interceptor ?: MobShareLoginInterceptor()
        return this
    }

    /**
     * 提交用户隐私协议授权结果。
     */
    fun submitPolicyGrantResult(
        isGranted: Boolean,
        callback: OperationCallback<Void>?,
    ): MobShareLoginManager {
        // Passes the user's privacy consent straight to MobSDK; the callback may be null.
        MobSDK.submitPolicyGrantResult(isGranted, callback)
        return this
    }

    /**
     * 清除所有监听。
     */
    override fun clearAll() {
        // Detaches the result listeners so that no earlier share or login callback fires later.
        // Only QQ, Wechat, WechatMoments and SinaWeibo are reset here; the Dingding platform keeps
        // whatever listener it has.
        ShareSDK.getPlatform(QQ.NAME).platformActionListener = null
        ShareSDK.getPlatform(Wechat.NAME).platformActionListener = null
        ShareSDK.getPlatform(WechatMoments.NAME).platformActionListener = null
        ShareSDK.getPlatform(SinaWeibo.NAME).platformActionListener = null
    }

    /**
     * 分享。
     */
    override fun share(info: ShareInfo, vararg listeners: OnShareResultListener) {
        LogUtils.d("third-mobsharelogin",
            "shareWebPage MobSDK.getAppkey()=${MobSDK.getAppkey()}")
        // The content kind is checked first: web page, then image, then mini program. Within a
        // kind, the media type string picks the platform, and both "QQ" and "QQ空间" go to the QQ
        // platform. A kind or type that matches no branch shares nothing and calls no listener.
        if (info.isShareWebPage()) {
            if (info.isMediaType("微信")) {
                shareWebPageToWechat(info, *listeners)
            } else if (info.isMediaType("微信朋友圈")) {
                shareWebPageToWechatMoments(info, *listeners)
            } else if (info.isMediaType("QQ") || info.isMediaType("QQ空间")) {
                shareWebPageToQQ(info, *listeners)
            } else if (info.isMediaType("新浪微博")) {
                shareWebPageToSinaWeibo(info, *listeners)
            } else if (info.isMediaType("钉钉")) {
                shareWebPageToDingDing(info, *listeners)
            }
        } else if (info.isShareImage()) {
            if (info.isMediaType("微信")) {
                shareImageToWechat(info, *listeners)
            } else if (info.isMediaType("微信朋友圈")) {
                shareImageToWechatMoments(info, *listeners)
            } else if (info.isMediaType("QQ") || info.isMediaType("QQ空间")) {
                shareImageToQQ(info, *listeners)
            } else if (info.isMediaType("新浪微博")) {
                shareImageToSinaWeibo(info, *listeners)
            } else if (info.isMediaType("钉钉")) {
                shareImageToDingDing(info, *listeners)
            }
        } else if (info.isShareWxApp()) {
            // Mini program sharing ignores the media type and always goes to shareWxAppToWechat.
            shareWxAppToWechat(info, *listeners)
        }
    }

    /**
     * 分享网页到微信联系人。
     */
    fun shareWebPageToWechat(info: ShareInfo, vararg listeners: OnShareResultListener) {
        // A null or empty description becomes "", and a longer one is cut to 1024 characters. For
        // example, a 1500-character text keeps its first 1024 characters, while a 300-character
        // text passes unchanged.
        var description = info.description
        if (TextUtils.isEmpty(description)) {
            description = ""
        } else if ((description?.length
                ?: 0) > Max_Length_Description
        ) {
            description = description?.substring(0, Max_Length_Description)
        }
        // For a web page share, the text carries the trimmed description and url carries the link.
        val shareParams = Platform.ShareParams().apply {
            title = info.title
            shareType = Platform.SHARE_WEBPAGE
            text = description
            url = info.url
        }
        val platform = ShareSDK.getPlatform(Wechat.NAME)
        LogUtils.d("third-mobsharelogin", "shareWebPageToWechat platform=${platform}")
        LogUtils.d("third-mobsharelogin",
            "shareWebPageToWechat AppId=${platform.getDevinfo("AppId")}")
        // With no listeners, the platform listener is set to null, so no callback from an earlier
        // share or login stays attached. With listeners, only the first one is wrapped.
        platform.platformActionListener =
            if (listeners.isEmpty()) null else buildSharePlatformActionListener(info,
                *listeners)
        // A true result means the interceptor has taken over the request, and share is not called
        // here. shareParams is passed by reference, so any field the interceptor sets on it is
        // what share sends below.
        if (mMobInterceptor?.interceptDisposeImage(shareParams, platform, info) == true) {
            return
        }
        platform.share(shareParams)
    }

    /**
     * 分享图片到微信联系人。
     */
    fun shareImageToWechat(info: ShareInfo, vararg listeners: OnShareResultListener) {
        // Title and text are null, and this method sets no image field. The interceptor below
        // receives these params together with info before share is called.
        val shareParams = Platform.ShareParams().apply {
            title = null
            shareType = Platform.SHARE_IMAGE
            text = null
        }
        val platform = ShareSDK.getPlatform(Wechat.NAME)
        LogUtils.d("third-mobsharelogin", "shareImageToWechat platform=$platform")
        LogUtils.d("third-mobsharelogin",
            "shareImageToWechat AppId=${platform.getDevinfo("AppId")}")
        platform.platformActionListener =
            if (listeners.isEmpty()) null else buildSharePlatformActionListener(info,
                *listeners)
        if (mMobInterceptor?.interceptDisposeImage(shareParams, platform, info) == true) {
            return
        }
        platform.share(shareParams)
    }

    /**
     * 分享微信小程序到微信联系人。
     */
    fun shareWxAppToWechat(info: ShareInfo, vararg listeners: OnShareResultListener) {
        // When a custom WeChat manager is set, it takes the whole request. ShareSDK, the listener
        // setup and the interceptor are then all skipped.
        if (mWeChatManager != null) {
            mWeChatManager?.share(info, *listeners)
            return
        }
        // Uses the same 1024-character trim as the web page shares.
        var description = info.description
        if (TextUtils.isEmpty(description)) {
            description = ""
        } else if ((description?.length
                ?: 0) > Max_Length_Description
        ) {
            description = description?.substring(0, Max_Length_Description)
        }
        // Mini program params take the program type, user name and path from info, and the url as
        // given.
        val shareParams = Platform.ShareParams().apply {
            title = info.title
            shareType = Platform.SHARE_WXMINIPROGRAM
            text = description
            url = info.url
            wxMiniProgramType = info.wxMiniProgramType
            wxUserName = info.wxUserName
            wxPath = info.wxPath
        }
        val platform = ShareSDK.getPlatform(Wechat.NAME)
        LogUtils.d("third-mobsharelogin", "shareWebPageToWechat platform=$platform")
        LogUtils.d("third-mobsharelogin",
            "shareWebPageToWechat AppId=${platform?.getDevinfo("AppId")}")
        // Because of ?. here, a null platform gets no listener and no share call.
        platform?.platformActionListener =
            if (listeners.isEmpty()) null else buildSharePlatformActionListener(info,
                *listeners)
        if (mMobInterceptor?.interceptDisposeImage(shareParams, platform, info) == true) {
            return
        }
        platform?.share(shareParams)
    }

    /**
     * 分享微信小程序到微信朋友圈。
     */
    @Deprecated("函数已过时，请不要调用！")
    fun shareWxAppToWechatMoments(info: ShareInfo, vararg listeners: OnShareResultListener) {
        // Only delegates to the custom WeChat manager. When that manager is null, the call does
        // nothing and the listeners are never notified.
        mWeChatManager?.share(info, *listeners)
    }

    /**
     * 分享网页到微信朋友圈。
     */
    fun shareWebPageToWechatMoments(info: ShareInfo, vararg listeners: OnShareResultListener) {
        // Uses the same 1024-character trim as the contact web page share; only the target
        // platform differs.
        var description = info.description
        if (TextUtils.isEmpty(description)) {
            description = ""
        } else if ((description?.length
                ?: 0) > Max_Length_Description
        ) {
            description = description?.substring(0, Max_Length_Description)
        }
        val shareParams = Platform.ShareParams().apply {
            title = info.title
            shareType = Platform.SHARE_WEBPAGE
            text = description
            url = info.url
        }
        val platform = ShareSDK.getPlatform(WechatMoments.NAME)
        LogUtils.d("third-mobsharelogin", "shareWebPageToWechatMoments platform=$platform")
        platform.platformActionListener =
            if (listeners.isEmpty()) null else buildSharePlatformActionListener(info,
                *listeners)
        if (mMobInterceptor?.interceptDisposeImage(shareParams, platform, info) == true) {
            return
        }
        platform.share(shareParams)
    }

    /**
     * 分享图片到微信朋友圈。
     */
    fun shareImageToWechatMoments(info: ShareInfo, vararg listeners: OnShareResultListener) {
        val shareParams = Platform.ShareParams().apply {
            title = null
            shareType = Platform.SHARE_IMAGE
            text = null
        }
        val platform = ShareSDK.getPlatform(WechatMoments.NAME)
        LogUtils.d("third-mobsharelogin", "shareImageToWechatMoments platform=$platform")
        platform.platformActionListener =
            if (listeners.isEmpty()) null else buildSharePlatformActionListener(info,
                *listeners)
        if (mMobInterceptor?.interceptDisposeImage(shareParams, platform, info) == true) {
            return
        }
        platform.share(shareParams)
    }

    /**
     * 分享网页到QQ联系人。
     */
    fun shareWebPageToQQ(info: ShareInfo, vararg listeners: OnShareResultListener) {
        var description = info.description
        if (TextUtils.isEmpty(description)) {
            description = ""
        } else if ((description?.length
                ?: 0) > Max_Length_Description
        ) {
            description = description?.substring(0, Max_Length_Description)
        }
        val shareParams = Platform.ShareParams().apply {
            title = info.title
            // QQ takes the link in titleUrl, not in url.
            titleUrl = info.url
            text = description
            shareType = Platform.SHARE_WEBPAGE
        }
        val platform = ShareSDK.getPlatform(QQ.NAME)
        LogUtils.d("third-mobsharelogin", "shareWebPageToQQ platform=${platform}")
        // The listener is set without an emptiness check, but buildSharePlatformActionListener
        // returns null for no listeners, so the result matches the other methods.
        platform.platformActionListener =
            buildSharePlatformActionListener(info, *listeners)
        if (mMobInterceptor?.interceptDisposeImage(shareParams, platform, info) == true) {
            return
        }
        platform.share(shareParams)
    }

    /**
     * 分享图片到QQ联系人。
     */
    fun shareImageToQQ(info: ShareInfo, vararg listeners: OnShareResultListener) {
        val shareParams = Platform.ShareParams().apply {
            // QQ image share sends empty strings, not null, for title, text and titleUrl.
            title = ""
            text = ""
            titleUrl = ""
            shareType = Platform.SHARE_IMAGE
        }
        val platform = ShareSDK.getPlatform(QQ.NAME)
        LogUtils.d("third-mobsharelogin", "shareImageToQQ platform=${platform}")
        platform.platformActionListener =
            if (listeners.isEmpty()) null else buildSharePlatformActionListener(info,
                *listeners)
        if (mMobInterceptor?.interceptDisposeImage(shareParams, platform, info) == true) {
            return
        }
        platform.share(shareParams)
    }

    /**
     * 分享网页到新浪微博。
     */
    fun shareWebPageToSinaWeibo(info: ShareInfo, vararg listeners: OnShareResultListener) {

        // Weibo web page share puts only the title into text; no url and no shareType are set
        // here.
        val shareParams = Platform.ShareParams().apply {
            text = info.title
        }
        val platform = ShareSDK.getPlatform(SinaWeibo.NAME)
        LogUtils.d("third-mobsharelogin", "shareWebPageToSinaWeibo platform=${platform}")
        platform.platformActionListener =
            if (listeners.isEmpty()) null else buildSharePlatformActionListener(info,
                *listeners)
        if (mMobInterceptor?.interceptDisposeImage(shareParams, platform, info) == true) {
            return
        }
        platform.share(shareParams)
    }

    /**
     * 分享图片到新浪微博。
     */
    fun shareImageToSinaWeibo(info: ShareInfo, vararg listeners: OnShareResultListener) {
        val shareParams = Platform.ShareParams().apply {
            // Text is a single space, not an empty string, for Weibo image share.
            text = " "
            shareType = Platform.SHARE_IMAGE
        }
        val platform = ShareSDK.getPlatform(SinaWeibo.NAME)
        LogUtils.d("third-mobsharelogin", "shareImageToSinaWeibo platform=$platform")
        platform.platformActionListener =
            if (listeners.isEmpty()) null else buildSharePlatformActionListener(info,
                *listeners)
        if (mMobInterceptor?.interceptDisposeImage(shareParams, platform, info) == true) {
            return
        }
        platform.share(shareParams)
    }

    /**
     * 分享网页到钉钉联系人。
     */
    fun shareWebPageToDingDing(info: ShareInfo, vararg listeners: OnShareResultListener) {
        // Uses the same 1024-character trim before building the Dingding web page params.
        var description = info.description
        if (TextUtils.isEmpty(description)) {
            description = ""
        } else if ((description?.length
                ?: 0) > Max_Length_Description
        ) {
            description = description?.substring(0, Max_Length_Description)
        }
        val shareParams = Platform.ShareParams().apply {
            title = info.title
            shareType = Platform.SHARE_WEBPAGE
            text = description
            url = info.url
        }
        val platform = ShareSDK.getPlatform(Dingding.NAME)
        LogUtils.d("third-mobsharelogin", "shareWebPageToDingDing platform=${platform}")
        platform.platformActionListener =
            if (listeners.isEmpty()) null else buildSharePlatformActionListener(info,
                *listeners)
        if (mMobInterceptor?.interceptDisposeImage(shareParams, platform, info) == true) {
            return
        }
        platform.share(shareParams)
    }

    /**
     * 分享图片到钉钉联系人。
     */
    fun shareImageToDingDing(info: ShareInfo, vararg listeners: OnShareResultListener) {
        val shareParams = Platform.ShareParams().apply {
            title = null
            shareType = Platform.SHARE_IMAGE
            text = null
        }
        val platform = ShareSDK.getPlatform(Dingding.NAME)
        LogUtils.d("third-mobsharelogin", "shareImageToDingDing platform=${platform}")
        platform.platformActionListener =
            if (listeners.isEmpty()) null else buildSharePlatformActionListener(info,
                *listeners)
        if (mMobInterceptor?.interceptDisposeImage(shareParams, platform, info) == true) {
            return
        }
        platform.share(shareParams)
    }

    /**
     * 授权登录。
     */
    override fun login(
        thirdPlatformType: String?,
        listener: OnThirdPlatformLoginResultListener?,
        vararg takeDatas: Any,
    ) {
        LogUtils.d("third-mobsharelogin", "takeDatas=${takeDatas}")
        // Only "微信", "QQ" and "新浪微博" start a login. Any other type, or null, does nothing, and the
        // listener is never called.
        if ("微信" == thirdPlatformType) {
            loginByWechat(listener, *takeDatas)
        } else if ("QQ" == thirdPlatformType) {
            loginByQQ(listener, *takeDatas)
        } else if ("新浪微博" == thirdPlatformType) {
            loginBySinaWeibo(listener, *takeDatas)
        }
    }

    /**
     * 微信授权登录。
     */
    fun loginByWechat(
        listener: OnThirdPlatformLoginResultListener?,
        vararg takeDatas: Any,
    ) {
        // The WeChat path alone also deletes ShareSDK's cache. It then removes the stored account,
        // so each login asks for authorization again instead of reusing an earlier one.
        val platform = ShareSDK.getPlatform(Wechat.NAME)
        LogUtils.d("third-mobsharelogin", "loginByWechat platform=${platform}")
        //移除授权信息
        ShareSDK.deleteCache()
        platform.removeAccount(true)
        //使用SSO授权，通过客户端授权
        platform.SSOSetting(false)
        // The first extra argument, or null when none is given, travels with the listener. Any
        // further arguments are ignored.
        platform.platformActionListener =
            OnMobThirdPlatformLoginListener(listener, if (takeDatas.isEmpty()) null else takeDatas[0])
        //获取用户资料
        platform.showUser(null)
    }

    /**
     * QQ授权登录。
     */
    fun loginByQQ(listener: OnThirdPlatformLoginResultListener?, vararg takeDatas: Any) {
        // Takes the same steps as WeChat login, except that the ShareSDK cache is kept.
        val platform = ShareSDK.getPlatform(QQ.NAME)
        LogUtils.d("third-mobsharelogin", "loginByQQ platform=${platform}")
        //移除授权信息
        platform.removeAccount(true)
        //使用SSO授权，通过客户端授权
        platform.SSOSetting(false)
        platform.platformActionListener =
            OnMobThirdPlatformLoginListener(listener, if (takeDatas.isEmpty()) null else takeDatas[0])
        //获取用户资料
        platform.showUser(null)
    }

    /**
     * 新浪微博授权登录。
     */
    fun loginBySinaWeibo(listener: OnThirdPlatformLoginResultListener?, vararg takeDatas: Any) {
        // Takes the same steps as QQ login, applied to the SinaWeibo platform.
        val platform = ShareSDK.getPlatform(SinaWeibo.NAME)
        LogUtils.d("third-mobsharelogin", "loginBySinaWeibo platform=$platform")
        //移除授权信息
        platform.removeAccount(true)
        //使用SSO授权，通过客户端授权
        platform.SSOSetting(false)
        platform.platformActionListener =
            OnMobThirdPlatformLoginListener(listener, if (takeDatas.isEmpty()) null else takeDatas[0])
        //获取用户资料
        platform.showUser(null)
    }

    /**
     * 运营商一键登录、手机号码登录。
     */
    override fun oneKeyLogin(listener: OnThirdPlatformOneKeyLoginResultListener?, vararg takeDatas: Any) {
        val builder = UiSettings.Builder()
        builder.setFadeAnim(true)
        val timeOut = 7000
        // Setup failures are only logged, so verify below still runs with whatever settings took
        // effect.
        try {
            SecVerify.setTimeOut(timeOut)
            SecVerify.setAdapterClass(MobOneKeyLoginAdapter::class.java)
        } catch (e: Exception) {
            LogUtils.e("MobShareLoginManager", e)
        }
        // The same object serves as both callbacks passed to verify, and it carries the first
        // extra argument or null.
        val secLoginListener = OnMobThirdPlatformOneKeyLoginListener(listener, if (takeDatas.isEmpty()) null else takeDatas[0])
        try {
            // Exceptions thrown by verify are logged and swallowed; in that case the listener may
            // never be called.
            SecVerify.verify(secLoginListener, secLoginListener)
        } catch (e: Exception) {
            LogUtils.e("MobShareLoginManager", e)
        }
    }

    /**
     * 设置一键登录界面布局id。
     */
    override fun setOneKeyLoginPageLayoutRes(layoutRes: Int): MobShareLoginManager {
        // The value is only stored here and is read back through getOneKeyLoginPageLayoutRes,
        // which returns 0 until this is set.
        mOneKeyLoginPageLayoutRes = layoutRes
        return this
    }

    /**
     * 设置一键登录界面class类。
     */
    override fun setOneKeyLoginPageClass(pageClass: Class<out IBaseOnOneKeyLoginPageListenerData>): MobShareLoginManager {
        // The class is only stored; it stays null until set, and getOneKeyLoginPageClass returns
        // it unchanged.
        mOneKeyLoginPageClass = pageClass
        return this
    }

    /**
     * 保存第三方平台数据
     */
    override fun setPlatformInfo(info: IPlatformInfo?): MobShareLoginManager {
        LogUtils.d("third-mobsharelogin", info)
        // Persists info through ThirdPlatformMMKV. getPlatformInfo and the id getters later read
        // it back by platform type.
        ThirdPlatformMMKV.setInfo(info)
        return this
    }

    /**
     * 获取第三方平台登录数据
     */
    override fun getPlatformInfo(platformType: String): IPlatformInfo? {
        // Reads the stored record for the given type back as PlatformInfo.
        return ThirdPlatformMMKV.getInfo(platformType, PlatformInfo::class.java)
    }

    /**
     * 清除第三方平台登录数据
     */
    override fun removePlatformInfo(): IThirdPlatformInfoManager {
        // Clears the stored login data and returns this manager typed as
        // IThirdPlatformInfoManager.
        ThirdPlatformMMKV.removeInfo()
        return this
    }

    /**
     * 获取用户id。
     */
    override fun getUserId(platformType: String): String {
        // The user id, union id and open id all come from ThirdPlatformMMKV, looked up by platform
        // type.
        return ThirdPlatformMMKV.getUserId(platformType)
    }

    /**
     * 获取UnionId。
     */
    override fun getUnionId(platformType: String): String {
        return ThirdPlatformMMKV.getUnionId(platformType)
    }

    /**
     * 获取OpenId。
     */
    override fun getOpenId(platformType: String): String {
        return ThirdPlatformMMKV.getOpenId(platformType)
    }

    /**
     * 判断当前的网络环境是否支持一键登录。
     */
    override fun isSupportOneKeyLogin(): Boolean {
        return try {
            // Returns true only when SecVerify reports support and a network is present. Any
            // exception counts as unsupported and returns false.
            return SecVerify.isVerifySupport() && NetStateUtils.hasNetWork()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * 手动关闭授权页。
     */
    override fun finishOneKeyLoginPage() {
        // Closes the authorization page that oneKeyLogin opened through SecVerify.verify.
        SecVerify.finishOAuthPage()
    }

    /**
     * 当前手机运营商信息。
     */
    override fun getOperatorInfo(): IOperatorInfo {
        // The operator code from MobOperatorUtils picks the texts. Codes 1, 2 and 3 each set a
        // name, an agreement title and an agreement link; any other code leaves these fields at
        // MobOperatorInfo's defaults.
        val info = MobOperatorInfo()
        info.mobileOperator = MobOperatorUtils.getCellularOperatorType()
        if (info.mobileOperator == 1) {
            info.operatorName = "中国移动提供认证服务"
            info.operatorAgreementName = "《中国移动认证服务条款》"
            info.operatorAgreementUrl = "https://wap.cmpassport.com/resources/html/contract.html"
        } else if (info.mobileOperator == 2) {
            info.operatorName = "中国联通提供认证服务"
            info.operatorAgreementName = "《中国联通认证服务条款》"
            info.operatorAgreementUrl = "https://ms.zzx9.cn/html/oauth/protocol2.html"
        } else if (info.mobileOperator == 3) {
            info.operatorName = "中国电信提供认证服务"
            info.operatorAgreementName = "《中国电信认证服务条款》"
            info.operatorAgreementUrl = "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true&returnUrl="
        }
        // The number from setSecurityPhone is copied in whatever the operator is; it is null until
        // that setter has been called.
        info.securityPhone = mSecurityPhone
        return info
    }

    /**
     * 设置隐私号码。
     */
    fun setSecurityPhone(securityPhone: String): MobShareLoginManager {
        // Stored for later getOperatorInfo calls; it is neither checked nor formatted here.
        mSecurityPhone = securityPhone
        return this
    }

    /**
     * 获取一键登录页Layout Resource。
     */
    fun getOneKeyLoginPageLayoutRes(): Int {
        return mOneKeyLoginPageLayoutRes
    }

    /**
     * 获取一键登录页Layout Class。
     */
    fun getOneKeyLoginPageClass(): Class<out IBaseOnOneKeyLoginPageListenerData>? {
        return mOneKeyLoginPageClass
    }

    /**
     * 创建分享监听对象。
     */
    private fun buildSharePlatformActionListener(
        info: ShareInfo,
        vararg listeners: OnShareResultListener,
    ): PlatformActionListener? {
        // Only the first listener is wrapped together with info, so any extra listeners passed to
        // a share method are ignored. An empty array gives null, which clears the platform
        // listener.
        return if (listeners.isEmpty()) null else OnMobShareListener(info, listeners[0])
    }

}
