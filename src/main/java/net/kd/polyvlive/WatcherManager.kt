package net.kd.polyvlive

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller
import com.easefun.polyv.livecommon.module.config.PLVLiveScene
import com.easefun.polyv.livecommon.module.proxy.ILiveShareProxy
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult
import com.plv.livescenes.feature.login.IPLVSceneLoginManager
import com.plv.livescenes.feature.login.PLVLiveLoginResult
import com.plv.livescenes.feature.login.PLVPlaybackLoginResult
import com.plv.livescenes.feature.login.PLVSceneLoginManager
import java.io.Serializable
import net.kd.appbase.activity.BaseActivity
import net.kd.appcommon.listener.SimpleOnNetWorkCallback
import net.kd.appcommon.proxy.LoadingProxy
import net.kd.baselog.LogUtils
import net.kd.basenetwork.bean.Response
import net.kd.baseutils.manager.ActivityManager
import net.kd.baseutils.manager.ApplicationManager
import net.kd.baseutils.utils.ActivityUtils
import net.kd.baseutils.utils.ViewUtils
import net.kd.polyvlive.bean.AppParams
import net.kd.polyvlive.bean.GuideConfig
import net.kd.polyvlive.bean.Viewer
import net.kd.polyvlive.bean.WatcherParams
import net.kd.polyvlivebase.listener.IAppParams
import net.kd.polyvlivebase.listener.IGuideConfig
import net.kd.polyvlivebase.listener.IViewer
import net.kd.polyvlivebase.listener.IWatcherManager
import net.kd.polyvlivebase.listener.IWatcherParams
import net.kd.polyvlivebase.listener.IWatcherScene
import net.kd.polyvlivebase.listener.IWatcherVideoView
import net.kd.polyvlivebase.listener.OnLoginWatcher
import net.kd.polyvlivebase.listener.OnLoginWatcher2
import net.kd.polyvliveservice.LiveShareManager
import net.kd.polyvliveservice.presenter.CLPresenter
import net.kd.polyvlivemodel.bean.CLLiveDetailInfo

object WatcherManager: IWatcherManager {

    private lateinit var _appParams : AppParams

    private var loginManager: IPLVSceneLoginManager? = null
    private var _guideConfig: IGuideConfig<*>? = null
    private var _viewer: IViewer? = null
    private var _liveDeatilInfo: Any? = null
    private var _takeData: Serializable? = null

    private val watcherScenes = HashMap<Int, IWatcherScene>()

    private val watcherVideoViewGroups = HashMap<Int, HashMap<Int, IWatcherVideoView>>()

    override fun registerView(videoView: IWatcherVideoView?) {
        if (videoView == null) return
        val activity = ActivityUtils.getActivity(videoView)
        val activityKey = activity?.hashCode() ?: ApplicationManager.getApplication()?.hashCode() ?: 0
        val videoViewKey = videoView.hashCode()
        if (watcherVideoViewGroups[activityKey] != null) {
            watcherVideoViewGroups[activityKey]!![videoViewKey] = videoView
        } else {
            watcherVideoViewGroups[activityKey] = HashMap()
            watcherVideoViewGroups[activityKey]!![videoViewKey] = videoView
        }
    }

    override fun unRegisterView(videoView: IWatcherVideoView?) {
        if (videoView == null) return
        val activity = ActivityUtils.getActivity(videoView)
        val activityKey = activity?.hashCode() ?: ApplicationManager.getApplication()?.hashCode() ?: 0
        val videoViewKey = videoView.hashCode()
        if (watcherVideoViewGroups[activityKey] != null) {
            watcherVideoViewGroups[activityKey]?.remove(videoViewKey)
        }
    }

    override fun notifyOtherViewStatus(curStartVideoView: IWatcherVideoView?) {
        if (curStartVideoView == null) return
        val iterator = watcherVideoViewGroups.iterator()
        while (iterator.hasNext()) {
            val videoViewGroup = iterator.next().value
            val iterator2 = videoViewGroup.iterator()
            while (iterator2.hasNext()) {
                val videoView = iterator2.next().value
                if (videoView == curStartVideoView) {
                    continue
                } else {
                    videoView.recoverViewStatus()
                }
            }
        }
    }

    override fun notifyScrollStateChanged(videoScrollView: ViewGroup?, newState: Int) {
        if (videoScrollView == null) return
        val activity = ActivityUtils.getActivity(videoScrollView)
        val activityKey = activity?.hashCode() ?: ApplicationManager.getApplication()?.hashCode() ?: 0
        watcherVideoViewGroups[activityKey]?.let { videoViewGroup ->
            val iterator2 = videoViewGroup.iterator()
            while (iterator2.hasNext()) {
                val videoView = iterator2.next().value
                if (ViewUtils.contain(videoScrollView, videoView as View)) {
                    videoView.onScrollStateChanged(newState)
                }
            }

        }
    }

    override fun getViewer(): IViewer {
        return _viewer ?: CommonManager.getViewer()
    }

    override fun getGuideConfig(): IGuideConfig<*>? {
        return _guideConfig ?: CommonManager.getGuideConfig()
    }

    override fun getLiveDetailInfo(): Any? {
        return _liveDeatilInfo
    }

    override fun getTakeData(): Serializable? {
        return _takeData
    }

    override val appParams: IAppParams
        get() = _appParams

    override fun setViewer(viewer: IViewer?): WatcherManager {
        this._viewer = viewer
        return this
    }

    override fun setViewer(viewerId: String?, viewerName: String?, viewerAvatar: String?): WatcherManager {
        if (TextUtils.isEmpty(viewerId)) {
            LogUtils.w(this, "The viewerId can't empty to loginWatcher!")
        }
        this._viewer = Viewer.build(viewerId, viewerName, viewerAvatar)
        return this
    }

    override fun setGuideConfig(config: IGuideConfig<*>?): WatcherManager {
        this._guideConfig = config
        return this
    }

    override fun setLiveDetailInfo(liveDetail: Any?): IWatcherManager {
        this._liveDeatilInfo = liveDetail
        return this
    }

    override fun setTakeData(data: Serializable?): IWatcherManager {
        this._takeData = data
        return this
    }

    override fun setShareProxy(proxy: ILiveShareProxy): WatcherManager {
        LiveShareManager.getInstance().setProxy(proxy)
        return this
    }

    override fun init(userId: String?, appId: String?, appSecret: String?): WatcherManager {
        this._appParams = AppParams(userId, appId, appSecret)
        ActivityManager.setLisiener(this, object: ActivityManager.SimpleActivityListener() {
            override fun resumed(activity: Activity?, activityCounter: Int) {
                super.resumed(activity, activityCounter)
            }

            override fun paused(activity: Activity?, activityCounter: Int) {
                super.paused(activity, activityCounter)
            }

            override fun stoped(activity: Activity?, activityCounter: Int) {
                super.stoped(activity, activityCounter)
                if ((activity != null && activity.isFinishing)
                    || (activity != null && activity.isDestroyed
                    ))
                    removeWatcherVideoViews(activity.hashCode())
            }

            override fun destoryed(activity: Activity?, activityCounter: Int) {
                super.destoryed(activity, activityCounter)
                activity?.let { removeWatcherVideoViews(it.hashCode()) }
            }

        })
        return this
    }

    internal fun removeWatcherVideoViews(activityKey: Int) {
        watcherVideoViewGroups[activityKey]?.let { videoViewGroup ->
            val iterator = videoViewGroup.iterator()
            val videoViews = ArrayList<IWatcherVideoView>()
            while (iterator.hasNext()) {
                val values = iterator.next().value
                videoViews.add(values)
            }
            videoViews.forEach { videoView -> videoView.destroy() }
        }

        watcherVideoViewGroups[activityKey]?.clear()
        watcherVideoViewGroups.remove(activityKey)
    }

    override fun putScene(liveScene: IWatcherScene): WatcherManager {
        watcherScenes[liveScene.getSceneType()] = liveScene
        return this
    }

    override fun goPage(activity: Activity, channelId: String?, listener: OnLoginWatcher2?) {
        if (channelId.isNullOrEmpty()) {
            val error: String? = "The channelId is empty!"
            loginFailed2(activity,
                WatcherParams<Viewer>(channelId, getViewer()),
                listener,
                PLVLaunchResult.error(error).setNoneChannelId())
            return
        }
        CLPresenter().liveRoom().getLiveDetail(channelId, object: SimpleOnNetWorkCallback() {
            override fun onSuccess(api: String, data: Any?, response: Response<*>?) {
                super.onSuccess(api, data, response)
                if (response!!.data == null) {
                    var error: String? = "The liveDetail is null!"
                    loginFailed2(activity,
                        WatcherParams<Viewer>(channelId, getViewer()),
                        listener,
                        PLVLaunchResult.error(error).setNoneLiveDetail())
                    return
                }
                val liveInfo = response.data as CLLiveDetailInfo
                val isPlayback = liveInfo.isPlayback()
                // Scene type 11 for portrait rooms, 10 otherwise
                val viewType = if (liveInfo.isPortrait()) {
                    11
                } else {
                    10
                }
                if (!liveInfo.template.isNullOrEmpty() && liveInfo.template.contains("ppt")) {
                    var error: String? = "The unSupoort ppt template!"
                    loginFailed2(activity, WatcherParams<Viewer>(channelId, viewType, getViewer()),
                        listener,
                        PLVLaunchResult.error(error).setUnSupportPPTTemplate())
                    return
                }
                if (liveInfo.isBanpush()) {
                    var error: String? = "The liveroom is banpush!"
                    loginFailed2(activity, WatcherParams<Viewer>(channelId, viewType, getViewer()),
                        listener,
                        PLVLaunchResult.error(error).setLiveRoomBan())
                    return
                }
                PolyvLiveManager.watcher()
                    .setLiveDetailInfo(liveInfo)
                    .setGuideConfig(GuideConfig.build(liveInfo.openSplash()))
                if (isPlayback) {
                    PolyvLiveManager.watcher().goPlayBackPage(activity,
                        channelId,
                        "",
                        viewType, object: OnLoginWatcher<PLVPlaybackLoginResult> {
                            override fun launchWatcher(
                                activity: Activity,
                                params: IWatcherParams,
                                loginResult: PLVPlaybackLoginResult?,
                                result: PLVLaunchResult
                            ) {
                                listener?.launchWatcher(activity, params, loginResult, result)
                            }
                        })
                } else {
                    PolyvLiveManager.watcher().goLivePage(activity, channelId, viewType, object: OnLoginWatcher<PLVLiveLoginResult> {
                        override fun launchWatcher(
                            activity: Activity,
                            params: IWatcherParams,
                            loginResult: PLVLiveLoginResult?,
                            result: PLVLaunchResult
                        ) {
                            listener?.launchWatcher(activity, params, loginResult, result)
                        }
                    })
                }
            }

            override fun onFailed(api: String, code: Int, msg: String?, response: Response<*>?) {
                super.onFailed(api, code, msg, response)
                var error: String? = "The liveDetail is null!"
                loginFailed2(activity,
                    WatcherParams<Viewer>(channelId, getViewer()),
                    listener,
                    PLVLaunchResult.error(error).setNoneLiveDetail())
            }
        })
    }

    override fun goLivePage(
        activity: Activity,
        channelId: String?,
        sceneType: Int,
        vararg listeners: OnLoginWatcher<PLVLiveLoginResult>
    ) {
        if (channelId.isNullOrEmpty()) {
            val error = "The channelId is empty!"
            loginFailed(activity,
                WatcherParams<Viewer>(channelId, null, sceneType, 0, getViewer()),
                error,
                *listeners)
        } else {
            login(activity, WatcherParams<Viewer>(channelId, null, sceneType, 0, getViewer()), true, *listeners)
        }
    }

    override fun loginLive(
        activity: Activity,
        channelId: String?,
        sceneType: Int,
        callback: OnLoginWatcher<PLVLiveLoginResult>
    ) {
        if (channelId.isNullOrEmpty()) {
            val error = "The channelId is empty!"
            loginFailed(activity,
                WatcherParams<Viewer>(channelId, null, sceneType, 0, getViewer()),
                error,
                callback)
        } else {
            login(activity, WatcherParams<Viewer>(channelId, null, sceneType, 0, getViewer()), false, callback)
        }
    }

    override fun goPlayBackPage(
        activity: Activity,
        channelId: String?,
        videoId: String?,
        sceneType: Int,
        vararg listeners: OnLoginWatcher<PLVPlaybackLoginResult>
    ) {
        if (channelId.isNullOrEmpty()) {
            val error = "The channelId is empty!"
            loginFailed(activity,
                WatcherParams<Viewer>(channelId, videoId, sceneType, 1, getViewer()),
                error,
                *listeners)
        } else {
            login(activity, WatcherParams<Viewer>(channelId, videoId, sceneType, 1, getViewer()), true, *listeners)
        }
    }

    override fun loginPlayBack(
        activity: Activity,
        channelId: String?,
        videoId: String?,
        sceneType: Int,
        callback: OnLoginWatcher<PLVPlaybackLoginResult>
    ) {
        if (channelId.isNullOrEmpty()) {
            val error = "The channelId is empty!"
            loginFailed(activity,
                WatcherParams<Viewer>(channelId, videoId, sceneType, 1, getViewer()),
                error,
                callback)
        } else {
            login(activity, WatcherParams<Viewer>(channelId, videoId, sceneType, 1, getViewer()), false, callback)
        }
    }

    override fun goVODPage(
        activity: Activity,
        channelId: String?,
        videoId: String?,
        sceneType: Int,
        vararg listeners: OnLoginWatcher<PLVPlaybackLoginResult>
    ) {
        if (channelId.isNullOrEmpty()) {
            val error = "The channelId is empty!"
            loginFailed(activity,
                WatcherParams<Viewer>(channelId, videoId, sceneType, 2, getViewer()),
                error,
                *listeners)
        } else if (videoId.isNullOrEmpty()) {
            val error = "The videoId is empty!"
            loginFailed(activity,
                WatcherParams<Viewer>(channelId, videoId, sceneType, 2, getViewer()),
                error,
                *listeners)
        } else {
            login(activity, WatcherParams<Viewer>(channelId, videoId, sceneType, 2, getViewer()), true, *listeners)
        }
    }

    override fun loginVOD(
        activity: Activity,
        channelId: String?,
        videoId: String?,
        sceneType: Int,
        callback: OnLoginWatcher<PLVPlaybackLoginResult>
    ) {
        if (channelId.isNullOrEmpty()) {
            val error = "The channelId is empty!"
            loginFailed(activity,
                WatcherParams<Viewer>(channelId, videoId, sceneType, 2, getViewer()),
                error,
                callback)
        } else if (videoId.isNullOrEmpty()) {
            val error = "The videoId is empty!"
            loginFailed(activity,
                WatcherParams<Viewer>(channelId, videoId, sceneType, 2, getViewer()),
                error,
                callback)
        } else {
            login(activity, WatcherParams<Viewer>(channelId, videoId, sceneType, 2, getViewer()), false, callback)
        }
    }

    override fun destroy() {
        loginManager?.destroy()
    }

    private fun login(activity: Activity, params: IWatcherParams, isGoPage: Boolean, vararg listeners: Any?) {
        params.setLiveDetailInfo(getLiveDetailInfo())
        params.setTakeData(_takeData)
        setTakeData(null)
        if (getGuideConfig() != null && getGuideConfig()?.isOpen() == true && isGoPage) {
            setGuideConfig(null)
            val watcherScene = watcherScenes[params.getSceneType()]
            watcherScene?.launchGuide(activity, params)
            return
        } else {
            setGuideConfig(null)
        }
        setLiveDetailInfo(null)

        (activity as? BaseActivity<*>)?.`$`(LoadingProxy::class.java)?.show(true)

        // Watcher type: 0 live, 1 playback, 2 VOD
        when (params.getWatcherType()) {
            0 -> {
                getLoginManager()?.loginLiveNew(_appParams.appId,
                    _appParams.appSecret,
                    _appParams.userId,
                    params.getChannelId(),
                    object: IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult> {
                        override fun onLoginSuccess(plvLiveLoginResult: PLVLiveLoginResult?) {
                            if (plvLiveLoginResult == null) {
                                var error = "The onLoginSuccess(plvLiveLoginResult: PLVLiveLoginResult?) argument: plvLiveLoginResult is null!"
                                loginFailed(activity, params, error, *listeners)
                                return
                            }
                            loginSuccess(activity,
                                params,
                                plvLiveLoginResult,
                                isGoPage,
                                listeners.getOrNull(0))
                        }

                        override fun onLoginFailed(errorMessage: String?, e: Throwable) {
                            loginFailed(activity, params, errorMessage, *listeners)
                        }
                    })
            }
            1, 2 -> {
                getLoginManager()?.loginPlaybackNew(_appParams.appId,
                    _appParams.appSecret,
                    _appParams.userId,
                    params.getChannelId(),
                    params.getVideoId(),
                    object: IPLVSceneLoginManager.OnLoginListener<PLVPlaybackLoginResult> {
                        override fun onLoginSuccess(plvPlaybackLoginResult: PLVPlaybackLoginResult?) {
                            if (plvPlaybackLoginResult == null) {
                                var error = "The onLoginSuccess(plvLiveLoginResult: PLVLiveLoginResult?) argument: plvLiveLoginResult is null!"
                                loginFailed(activity, params, error, *listeners)
                                return
                            }
                            loginSuccess(activity,
                                params,
                                plvPlaybackLoginResult,
                                isGoPage,
                                listeners.getOrNull(0))
                        }

                        override fun onLoginFailed(errorMessage: String?, e: Throwable) {
                            loginFailed(activity, params, errorMessage, *listeners)
                        }
                    })
            }
        }
    }

    internal fun loginSuccess(activity: Activity, params: IWatcherParams, loginResult: Any?, isGoPage: Boolean, listener: Any?) {
        val baseActivity = activity as? BaseActivity<*>
        baseActivity?.`$`(LoadingProxy::class.java)?.close()
        if (baseActivity?.isClear() == true) return

        PLVLiveChannelConfigFiller.setupAccount(_appParams.userId, _appParams.appId, _appParams.appSecret)
        val channelType = if (loginResult is PLVLiveLoginResult) {
            loginResult.channelTypeNew
        } else {
            (loginResult as PLVPlaybackLoginResult).channelTypeNew
        }
        val sceneType = params.getSceneType()
        if (sceneType == 10 && !PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
            val rsString = activity.resources.getString(R.string.plv_scene_login_toast_cloudclass_no_support_type)
            loginFailed(activity, params, rsString, listener)
            return
        }
        if (sceneType == 11 && !PLVLiveScene.isLiveEcommerceSceneSupportType(channelType)) {
            val rsString = activity.resources.getString(R.string.plv_scene_login_toast_liveecommerce_no_support_type)
            loginFailed(activity, params, rsString, listener)
            return
        }
        CLPresenter().account().getTemporaryNickName(params.getChannelId(), object: SimpleOnNetWorkCallback() {
            override fun onSuccess(api: String, data: Any?, response: Response<*>?) {
                super.onSuccess(api, data, response)
                loginResult(activity, params, loginResult, isGoPage, listener, sceneType, data)
            }

            override fun onTokenError(api: String, msg: String?, response: Response<*>?) {
                super.onTokenError(api, msg, response)
                var error: String? = "账号信息已过期！"
                loginFailed(activity, params, error, listener)
            }

            override fun onFailed(api: String, code: Int, msg: String?, response: Response<*>?) {
                super.onFailed(api, code, msg, response)
                loginResult(activity, params, loginResult, isGoPage, listener, sceneType, null)
            }
        })
    }

    internal fun loginResult(
        activity: Activity,
        params: IWatcherParams,
        loginResult: Any?,
        isGoPage: Boolean,
        listener: Any?,
        sceneType: Int,
        data: Any?
    ) {
        if (data is String && !TextUtils.isEmpty(data)) {
            params.getViewer().setName(data)
        }

        var result: PLVLaunchResult? = when (isGoPage) {
            true -> {
                when (params.getWatcherType()) {
                    0 -> {
                        watcherScenes[sceneType]?.launchLive(activity, params, loginResult as PLVLiveLoginResult)
                    }
                    1 -> {
                        watcherScenes[sceneType]?.launchPlayback(activity, params, loginResult as PLVPlaybackLoginResult)
                    }
                    2 -> {
                        watcherScenes[sceneType]?.launchVOD(activity, params, loginResult as PLVPlaybackLoginResult)
                    }
                    else -> null
                }
            }

            false -> {
                PLVLaunchResult.success()
            }
        }

        if (result == null) {
            val error = "WatcherScene is null!"
            result = PLVLaunchResult.error(error)
        }
        if (result?.isSuccess() == true) {
            when (params.getWatcherType()) {
                0 -> {
                    (listener as OnLoginWatcher<PLVLiveLoginResult>?)?.launchWatcher(activity, params, loginResult as PLVLiveLoginResult, result!!)
                }
                1 -> {
                    (listener as OnLoginWatcher<PLVPlaybackLoginResult>?)?.launchWatcher(activity, params, loginResult as PLVPlaybackLoginResult, result!!)
                }
                2 -> {
                    (listener as OnLoginWatcher<PLVPlaybackLoginResult>?)?.launchWatcher(activity, params, loginResult as PLVPlaybackLoginResult, result!!)
                }
            }
        } else {
            loginFailed(activity, params, result?.errorMessage, listener)
        }
    }

    internal fun loginFailed(activity: Activity, params: IWatcherParams, msg: String?, vararg listeners: Any?) {
        (activity as? BaseActivity<*>)?.`$`(LoadingProxy::class.java)?.close()
        com.plv.thirdpart.blankj.utilcode.util.LogUtils.e(this, msg)
        if (listeners.isNotEmpty()) {
            when (params.getWatcherType()) {
                0 -> {
                    (listeners[0] as OnLoginWatcher<PLVLiveLoginResult>?)?.launchWatcher(activity, params, null, PLVLaunchResult.error(msg))
                }
                1 -> {
                    (listeners[0] as OnLoginWatcher<PLVPlaybackLoginResult>?)?.launchWatcher(activity, params, null, PLVLaunchResult.error(msg))
                }
                2 -> {
                    (listeners[0] as OnLoginWatcher<PLVPlaybackLoginResult>?)?.launchWatcher(activity, params, null, PLVLaunchResult.error(msg))
                }
            }
        }
    }

    internal fun loginFailed2(activity: Activity, params: IWatcherParams, listener:OnLoginWatcher2?, result: PLVLaunchResult) {
        (activity as? BaseActivity<*>)?.`$`(LoadingProxy::class.java)?.close()
        listener?.launchWatcher(activity, params, null, result)
    }
    private fun getLoginManager(): IPLVSceneLoginManager? {
        if (loginManager == null) {
            loginManager = PLVSceneLoginManager()
        }
        return loginManager
    }

}
