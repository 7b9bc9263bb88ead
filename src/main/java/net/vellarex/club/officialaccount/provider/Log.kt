/*
 * Implements the shared ILog contract by passing each login or registration log request, with its
 * arguments unchanged, straight to OfficialAccountLogUtils.
 */
package net.vellarex.club.officialaccount.provider

import android.app.Activity

import net.vellarex.club.commonofficialaccount.provider.ILog
import net.vellarex.club.officialaccount.utils.OfficialAccountLogUtils

class Log : ILog {
    override fun saveLoginRegisterLog(activity: Activity, loginChannel: Int, officialId: String) {
        OfficialAccountLogUtils.saveLoginRegisterLog(activity, loginChannel, officialId)
    }

}
