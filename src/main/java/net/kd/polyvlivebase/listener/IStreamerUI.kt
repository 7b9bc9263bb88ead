package net.kd.polyvlivebase.listener

import android.app.Activity

/**
 * @Desc      : 主播界面入口接口
 */
interface IStreamerUI {

    /**
     * 跳转主播页面
     * @param channelId 频道号
     * @param password 频道密码
     * @param listeners 登录回调（可以多个）
     */
    fun goStreamerPage(activity: Activity, channelId: String?, password: String?, vararg listeners: OnLoginStreamer)
}
