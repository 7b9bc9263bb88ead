/*
 * Declares recording a login or registration log with its channel and official id.
 */
package net.vellarex.club.commonofficialaccount.provider

import android.app.Activity

interface ILog {
    /**
     * 保存登录注册日志
     */
    fun saveLoginRegisterLog(activity: Activity, loginChannel: Int, officialId: String)

}
