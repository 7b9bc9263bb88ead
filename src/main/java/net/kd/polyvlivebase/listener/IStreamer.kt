package net.kd.polyvlivebase.listener

import android.app.Activity

/**
 * @Desc      : 主播功能接口
 */
interface IStreamer {

    /**
     * 主播登录直播间
     *
     * @param channelId 频道Id
     * @param password 频道密码
     * @param callback 登录结果回调
     */
    fun loginStreamer(activity: Activity, channelId: String?, password: String?, callback: OnLoginStreamer)
}
