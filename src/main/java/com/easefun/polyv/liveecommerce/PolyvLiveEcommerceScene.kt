/*
 * Plays the same role as the cloud-class scene but targets the e-commerce guide and activity. Each
 * launch forwards channel, video and viewer fields from the params to the e-commerce activity and
 * returns its launch result. No live detail info is passed, and the login result supplies the
 * channel type only for live launches.
 */
package com.easefun.polyv.liveecommerce

import android.app.Activity
import android.content.Intent
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult
import com.easefun.polyv.liveecommerce.modules.guide.PLVECGuideActivity
import com.easefun.polyv.liveecommerce.scenes.PLVECLiveEcommerceActivity
import com.plv.livescenes.feature.login.PLVLiveLoginResult
import com.plv.livescenes.feature.login.PLVPlaybackLoginResult
import com.plv.livescenes.playback.video.PLVPlaybackListType
import java.io.Serializable
import net.kd.polyvlivebase.listener.IWatcherParams
import net.kd.polyvlivebase.listener.IWatcherScene

object PolyvLiveEcommerceScene: IWatcherScene {

    /**
     * Fixed value, distinct from the cloud-class scene's 10.
     */
    override fun getSceneType() = 11

    override fun launchGuide(activity: Activity, params: IWatcherParams) {
        val intent = Intent(activity, PLVECGuideActivity::class.java).apply {
            // Throws ClassCastException if the params object is not Serializable at runtime.
            putExtra("", params as Serializable)
        }
        activity.startActivity(intent)
    }

    override fun launchLive(activity: Activity, params: IWatcherParams, liveLoginResult: PLVLiveLoginResult): PLVLaunchResult {
        return PLVECLiveEcommerceActivity.launchLive(
            activity,
            params.channelId,
            liveLoginResult.channelTypeNew,
            params.viewer.id,
            params.viewer.name,
            params.viewer.avatar,
            params.takeData
        )
    }

    override fun launchPlayback(activity: Activity, params: IWatcherParams, playbackLoginResult: PLVPlaybackLoginResult): PLVLaunchResult {
        // The list type is always PLAYBACK here, even when the video id is empty, unlike the
        // cloud-class scene, which may switch to VOD.
        return PLVECLiveEcommerceActivity.launchPlayback(
            activity,
            params.channelId,
            params.videoId,
            params.viewer.id,
            params.viewer.name,
            params.viewer.avatar,
            PLVPlaybackListType.PLAYBACK,
            params.takeData
        )
    }

    override fun launchVOD(activity: Activity, params: IWatcherParams, playbackLoginResult: PLVPlaybackLoginResult): PLVLaunchResult {
        // Same call as launchPlayback; only the list type differs.
        return PLVECLiveEcommerceActivity.launchPlayback(
            activity,
            params.channelId,
            params.videoId,
            params.viewer.id,
            params.viewer.name,
            params.viewer.avatar,
            PLVPlaybackListType.VOD,
            params.takeData
        )
    }
}
