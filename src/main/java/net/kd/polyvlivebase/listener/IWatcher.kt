package net.kd.polyvlivebase.listener

import android.app.Activity
import com.plv.livescenes.feature.login.PLVLiveLoginResult
import com.plv.livescenes.feature.login.PLVPlaybackLoginResult

/**
 * @Desc      : 观众功能接口
 */
interface IWatcher {

    /**
     * 观看直播
     *
     * @param channelId 频道Id
     * @param sceneType 场景类型(同PLVLiveScene)
     * @param callback 登录结果回调
     */
    fun loginLive(activity: Activity, channelId: String?, sceneType:Int, callback: OnLoginWatcher<PLVLiveLoginResult>)

    /**
     * 观看回放
     *
     * @param channelId 频道Id
     * @param videoId 视频Id
     * @param sceneType 场景类型(同PLVLiveScene)
     * @param callback 登录结果回调
     */
    fun loginPlayBack(activity: Activity, channelId: String?, videoId: String?, sceneType: Int, callback: OnLoginWatcher<PLVPlaybackLoginResult>)

    /**
     * 点播
     *
     * @param channelId 频道Id
     * @param videoId 视频Id
     * @param sceneType 场景类型(同PLVLiveScene)
     * @param callback 登录结果回调
     */
    fun loginVOD(activity: Activity, channelId: String?, videoId: String?, sceneType: Int, callback: OnLoginWatcher<PLVPlaybackLoginResult>)

}
