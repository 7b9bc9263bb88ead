package net.kd.polyvlive

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.View

import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult
import com.easefun.polyv.livecommon.ui.widget.PLVConfirmDialog
import com.plv.foundationsdk.permission.PLVFastPermission
import com.plv.foundationsdk.permission.PLVOnPermissionCallback
import com.plv.livescenes.config.PLVLiveChannelType
import com.plv.livescenes.feature.login.IPLVSceneLoginManager
import com.plv.livescenes.feature.login.PLVSceneLoginManager
import com.plv.livescenes.feature.login.model.PLVLoginVO
import com.plv.thirdpart.blankj.utilcode.util.LogUtils

import net.kd.appbase.activity.BaseActivity
import net.kd.appcommon.proxy.LoadingProxy
import net.kd.polyvlive.bean.StreamerParams
import net.kd.polyvlive.bean.Viewer
import net.kd.polyvlivebase.listener.IBeautyConfig
import net.kd.polyvlivebase.listener.IBitrateConfig
import net.kd.polyvlivebase.listener.ISettingLayoutConfig
import net.kd.polyvlivebase.listener.IStreamerManager
import net.kd.polyvlivebase.listener.IStreamerParams
import net.kd.polyvlivebase.listener.IStreamerScene
import net.kd.polyvlivebase.listener.IViewer
import net.kd.polyvlivebase.listener.OnLoginStreamer

object StreamerManager : IStreamerManager {

    private var loginManager: IPLVSceneLoginManager? = null
    private var viewer: IViewer? = null
    private var beautyConfig: IBeautyConfig? = null
    private var bitrateConfig: IBitrateConfig? = null
    private var settingLayoutConfig: ISettingLayoutConfig? = null
    private var streamerScenes = HashMap<Int, IStreamerScene>()
    private var onPermissionDenied: Runnable? = null

    override fun setViewer(viewer: IViewer?): StreamerManager {
        this.viewer = viewer
        return this
    }

    override fun setViewer(viewerId: String?,
                           viewerName: String?,
                           viewerAvatar: String?): StreamerManager {
        viewer = Viewer.build(viewerId, viewerName, viewerAvatar)
        return this
    }

    override fun setBeautyConfig(config: IBeautyConfig?): StreamerManager {
        beautyConfig = config
        return this
    }

    override fun setBitrateConfig(config: IBitrateConfig?): StreamerManager {
        bitrateConfig = config
        return this
    }

    override fun setSettingLayoutConfig(config: ISettingLayoutConfig?): StreamerManager {
        settingLayoutConfig = config
        return this
    }

    override fun getViewer(): IViewer = viewer ?: CommonManager.getViewer()
    override fun getBeautyConfig(): IBeautyConfig? = beautyConfig ?: CommonManager.getBeautyConfig()
    override fun getBitrateConfig(): IBitrateConfig? = bitrateConfig ?: CommonManager.getBitrateConfig()
    override fun getSettingLayoutConfig(): ISettingLayoutConfig? = settingLayoutConfig ?: CommonManager.getSettingLayoutConfig()

    override fun putScene(streamerScene: IStreamerScene): StreamerManager {
        streamerScenes[streamerScene.sceneType] = streamerScene
        return this
    }

    override fun goStreamerPage(activity: Activity, channelId: String?, password: String?, vararg listeners: OnLoginStreamer) {
        when {
            channelId.isNullOrEmpty() -> loginFailed(activity, StreamerParams(channelId, password, getViewer()), "The channelId is empty!", *listeners)
            password.isNullOrEmpty() -> loginFailed(activity, StreamerParams(channelId, password, getViewer()), "The password is empty!", *listeners)
            else -> login(activity, StreamerParams(channelId, password, getViewer()), true, *listeners)
        }
    }

    override fun loginStreamer(activity: Activity, channelId: String?, password: String?, callback: OnLoginStreamer) {
        when {
            channelId.isNullOrEmpty() -> loginFailed(activity, StreamerParams(channelId, password, getViewer()), "The channelId is empty!", callback)
            password.isNullOrEmpty() -> loginFailed(activity, StreamerParams(channelId, password, getViewer()), "The password is empty!", callback)
            else -> login(activity, StreamerParams(channelId, password, getViewer()), false, callback)
        }
    }

    override fun destroy() {
        loginManager?.destroy()
    }

    private fun login(activity: Activity,
                      params: IStreamerParams,
                      isGoPage: Boolean,
                      vararg listeners: OnLoginStreamer) {
        if (activity is BaseActivity<*>) activity.`$`(LoadingProxy::class.java)?.show(true)
        getLoginManager()?.loginStreamerNew(params.channelId, params.password, object : IPLVSceneLoginManager.OnStringCodeLoginListener<PLVLoginVO?>() {

            override fun onLoginSuccess(loginVO: PLVLoginVO?) {
                when (loginVO) {
                    null -> loginFailed(activity, params, "The onLoginSuccess(loginVO: PLVLoginVO?) argument: loginVO is null!", *listeners)
                    else -> loginSuccess(activity, params, loginVO, isGoPage, listeners.getOrNull(0))
                }
            }

            override fun onLoginFailed(msg: String, throwable: Throwable) {
                loginFailed(activity, params, msg, *listeners)
            }

            override fun onLoginFailed(msg: String, code: String?, throwable: Throwable?) {
                loginFailed(activity, params, "code=${code}\n${msg}", *listeners)
            }
        })
    }

    internal fun loginSuccess(activity: Activity,
                              params: IStreamerParams,
                              loginVO: PLVLoginVO,
                              isGoPage: Boolean,
                              listener: OnLoginStreamer?) {
        if (activity is BaseActivity<*>) {
            activity.`$`(LoadingProxy::class.java)?.close()
            if (activity.isClear() == true) return
        }
        PLVLiveChannelConfigFiller.setLiveStreamingWhenLogin(loginVO.isLiveStatus)
        if (loginVO.liveChannelTypeNew != PLVLiveChannelType.PPT && loginVO.liveChannelTypeNew != PLVLiveChannelType.ALONE) {
            val errorMessage = activity.resources.getString(R.string.plv_scene_login_toast_streamer_no_support_type)
            loginFailed(activity, params, errorMessage, listener)
            return
        }
        val showCamera = if (loginVO.liveChannelTypeNew == PLVLiveChannelType.PPT)
            "N" == loginVO.isOnlyAudio else true
        // Scene key registered through putScene: 22 for ALONE channels, 21 otherwise
        val sceneType = if (loginVO.liveChannelTypeNew == PLVLiveChannelType.ALONE)
            22 else 21
        onPermissionDenied = Runnable { loginFailed(activity, params, "The camera or microphone permission is denied!", listener) }
        requirePermissionThenRun(activity, showCamera, true) {
            onPermissionDenied = null
            var result = if (isGoPage)
                streamerScenes[sceneType]
                        ?.setBeautyConfig(getBeautyConfig())
                        ?.setBitrateConfig(getBitrateConfig())
                        ?.setSettingLayoutConfig(getSettingLayoutConfig())
                        ?.launchStreamer(activity, params, loginVO)
            else PLVLaunchResult.success()
            if (result == null) result = PLVLaunchResult.error("StreamerScene is null!")
            if (result != null && result.isSuccess) {
                listener?.launchStreamer(activity, params, loginVO, result)
            } else {
                loginFailed(activity, params, result?.errorMessage, listener)
            }
        }
    }

    internal fun loginFailed(activity: Activity,
                             params: IStreamerParams,
                             msg: String?,
                             vararg listeners: OnLoginStreamer?) {
        if (activity is BaseActivity<*>) activity.`$`(LoadingProxy::class.java)?.close()
        LogUtils.e(this, msg)
        listeners.getOrNull(0)?.launchStreamer(activity, params, null, PLVLaunchResult.error(msg))
    }

    private fun requirePermissionThenRun(activity: Activity, showCamera: Boolean, showMic: Boolean, runnable: Runnable) {
        val permissions = ArrayList<String>()
        if (showCamera) {
            permissions.add(Manifest.permission.CAMERA)
        }
        if (showMic) {
            permissions.add(Manifest.permission.RECORD_AUDIO)
        }
        if (!permissions.isEmpty() && !PLVFastPermission.hasPermission(activity, permissions)) {
            PLVFastPermission.getInstance()
                    .start(activity, permissions, object : PLVOnPermissionCallback {
                        override fun onAllGranted() {
                            runnable.run()
                        }

                        override fun onPartialGranted(grantedPermissions: ArrayList<String>, deniedPermissions: ArrayList<String>, deniedForeverP: ArrayList<String>) {
                            val hasCameraPer = PLVFastPermission.hasPermission(activity, Manifest.permission.CAMERA)
                            val hasMicPer = PLVFastPermission.hasPermission(activity, Manifest.permission.RECORD_AUDIO)
                            if (hasCameraPer && hasMicPer) {
                                runnable.run()
                            } else {
                                showPermissionConfirmDialog(activity, hasCameraPer, hasMicPer)
                                onPermissionDenied?.run()
                                onPermissionDenied = null
                            }
                        }
                    })
        } else {
            runnable.run()
        }
    }

    internal fun showPermissionConfirmDialog(activity: Activity, hasCameraPer: Boolean, hasMicPer: Boolean) {
        val msgItem = when {
            hasCameraPer -> "麦克风"
            hasMicPer -> "摄像头"
            else -> "摄像头和麦克风"
        }
        PLVLoginStreamerConfirmDialog(activity)
                .setTitle(msgItem + "权限被禁止")
                .setContent("参与直播需要" + msgItem + "权限，请前往系统设置开启权限")
                .setLeftButtonText("取消")
                .setLeftBtnListener(object : PLVConfirmDialog.OnClickListener() {
                    override fun onClick(dialog: DialogInterface, v: View) {
                        dialog.dismiss()
                    }
                })
                .setRightButtonText("前往设置")
                .setRightBtnListener(object : PLVConfirmDialog.OnClickListener() {
                    override fun onClick(dialog: DialogInterface, v: View) {
                        PLVFastPermission.getInstance().jump2Settings(activity)
                        dialog.dismiss()
                    }
                })
                .show()
    }

    private fun getLoginManager(): IPLVSceneLoginManager? = loginManager ?: PLVSceneLoginManager().also { loginManager = it }

    /**
     * 登录弹窗
     */
    private class PLVLoginStreamerConfirmDialog(context: Context) : PLVConfirmDialog(context) {

        override fun layoutId(): Int = R.layout.plv_login_streamer_confirm_window_layout

        /**
         * 弹窗宽度
         */
        override fun dialogWidthInDp(): Float = 260f
    }
}
