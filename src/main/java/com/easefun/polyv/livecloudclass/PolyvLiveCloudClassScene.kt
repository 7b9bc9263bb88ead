/*
 * Adapts generic watcher parameters into launches of the cloud-class guide and player screens.
 * Each launch reads channel and viewer fields from the params, takes the channel type from the
 * login result, and forwards them to the cloud-class activity, whose launch result is returned;
 * playback and VOD share one activity entry point.
 */
package com.easefun.polyv.livecloudclass

import android.app.Activity
import android.content.Intent
import com.easefun.polyv.livecloudclass.modules.guide.PLVLCGuideActivity
import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult
import com.plv.livescenes.feature.login.PLVLiveLoginResult
import com.plv.livescenes.feature.login.PLVPlaybackLoginResult
import com.plv.livescenes.playback.video.PLVPlaybackListType
import java.io.Serializable
import net.kd.polyvlivebase.listener.IWatcherParams
import net.kd.polyvlivebase.listener.IWatcherScene
import net.kd.polyvlivemodel.bean.CLLiveDetailInfo

object PolyvLiveCloudClassScene: IWatcherScene {

    /**
     * Returns the fixed value 10; the e-commerce scene returns 11, so the two scenes report
     * different types.
     */
    override fun getSceneType() = 10

    override fun launchGuide(activity: Activity, params: IWatcherParams) {
        val intent = Intent(activity, PLVLCGuideActivity::class.java).apply {
            // The params object must be Serializable at runtime, otherwise this cast throws
            // ClassCastException before the guide starts.
            putExtra("", params as Serializable)
        }
        activity.startActivity(intent)
    }

    override fun launchLive(activity: Activity, params: IWatcherParams, liveLoginResult: PLVLiveLoginResult): PLVLaunchResult {
        return PLVLCCloudClassActivity.launchLive(
            activity,
            params.channelId,
            liveLoginResult.channelTypeNew,
            params.viewer.id,
            params.viewer.name,
            params.viewer.avatar,
            params.liveDetailInfo as CLLiveDetailInfo?,
            params.takeData
        )
    }

    override fun launchPlayback(activity: Activity, params: IWatcherParams, playbackLoginResult: PLVPlaybackLoginResult): PLVLaunchResult {
        return PLVLCCloudClassActivity.launchPlayback(
            activity,
            params.channelId,
            playbackLoginResult.channelTypeNew,
            params.videoId,
            null,
            params.viewer.id,
            params.viewer.name,
            params.viewer.avatar,
            params.liveDetailInfo as CLLiveDetailInfo?,
            if (params.videoId.isNullOrEmpty() && playbackLoginResult.isVodAndListType) PLVPlaybackListType.VOD else PLVPlaybackListType.PLAYBACK,
            params.takeData
        )
    }

    override fun launchVOD(activity: Activity, params: IWatcherParams, playbackLoginResult: PLVPlaybackLoginResult): PLVLaunchResult {
        return PLVLCCloudClassActivity.launchPlayback(
            activity,
            params.channelId,
            playbackLoginResult.channelTypeNew,
            params.videoId,
            null,
            params.viewer.id,
            params.viewer.name,
            params.viewer.avatar,
            params.liveDetailInfo as CLLiveDetailInfo?,
            PLVPlaybackListType.VOD,
            params.takeData
        )
    }
}
