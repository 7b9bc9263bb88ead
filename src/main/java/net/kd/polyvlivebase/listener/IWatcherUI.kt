package net.kd.polyvlivebase.listener

import android.app.Activity
import com.plv.livescenes.feature.login.PLVLiveLoginResult
import com.plv.livescenes.feature.login.PLVPlaybackLoginResult

/**
 * @Desc      : 观众界面入口接口
 */
interface IWatcherUI {

    /**
     * 观看直播
     * @param channelId 频道Id
     * @param sceneType 场景类型(同PLVLiveScene)
     * @param listeners 登录回调（可传多个）
     */
    fun goLivePage(activity: Activity, channelId: String?, sceneType: Int, vararg listeners: OnLoginWatcher<PLVLiveLoginResult>)

    /**
     * 观看回放
     *
     * @param channelId 频道Id
     * @param videoId 视频Id
     * @param sceneType 场景类型(同PLVLiveScene)
     * @param listeners 登录回调（可传多个）
     */
    fun goPlayBackPage(activity: Activity, channelId: String?, videoId: String?, sceneType:Int, vararg listeners: OnLoginWatcher<PLVPlaybackLoginResult>)

    /**
     * 点播
     *
     * @param channelId 频道Id
     * @param videoId 视频Id
     * @param sceneType 场景类型(同PLVLiveScene)
     * @param listeners 登录回调（可传多个）
     */
    fun goVODPage(activity: Activity, channelId: String?, videoId: String?, sceneType:Int, vararg listeners: OnLoginWatcher<PLVPlaybackLoginResult>)

    /**
     * 跳转页面统一入口
     *
     * @param channelId 频道Id
     * @param listener 登录回调
     */
    fun goPage(activity: Activity, channelId: String?, listener: OnLoginWatcher2?)
}
