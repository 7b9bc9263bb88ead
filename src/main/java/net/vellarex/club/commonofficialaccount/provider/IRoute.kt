/*
 * Declares two navigation methods, both launched from an Activity: opening the home screen with a
 * keyword, and opening the follow search screen.
 */
package net.vellarex.club.commonofficialaccount.provider

import android.app.Activity

interface IRoute {
    /**
     * 打开首页
     */
    fun goHomeActivity(activity: Activity, keyword: String)

    /**
     * 打开关注列表查询页面
     */
    fun goFollowSearchActivity(activity: Activity)
}
