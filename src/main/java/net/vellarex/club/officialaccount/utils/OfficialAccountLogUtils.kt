/*
 * Sends tracking events for official-account screens. Each method fills a JSONObject with the
 * given ids and names, then hands its string form to LogManager under a fixed event code. Click
 * events are tagged with the simple class name of the current activity. The login/register record
 * is tagged with the class name of the activity passed in. A JSONException while filling params is
 * only logged, so the event is still sent with the keys that were put before the failure.
 */
package net.vellarex.club.officialaccount.utils

import android.app.Activity
import net.kd.baselog.LogUtils
import net.kd.baseutils.utils.ActivityUtils
import net.vellarex.club.commonsls.manager.LogManager
import net.vellarex.club.commonuser.utils.UserCacheUtils
import org.json.JSONException
import org.json.JSONObject

object OfficialAccountLogUtils {

    /**
     * T233点击埋点
     */
    fun sendT233ClickLog(officialId: String) {
        val params = JSONObject()
        try {
            params.put("official_id", officialId)
        } catch (e: JSONException) {
            LogUtils.e(ActivityUtils.getCurrent()?.javaClass, e)
        }
        // The event code is the second argument and the third is always empty; params travel as a
        // JSON string such as {"official_id":"42"} for officialId "42".
        LogManager.sendClickLog(
            ActivityUtils.getCurrent().javaClass.simpleName, "T233", "",
            params.toString()
        )
    }

    /**
     * T224点击埋点
     */
    fun sendT224ClickLog(tabName: String, type: String, officialId: String) {
        val params = JSONObject()
        try {
            // T224 carries three keys, so the type and tab name are recorded together with the
            // account id in one event.
            params.put("type", type)
            params.put("tab_name", tabName)
            params.put("official_id", officialId)
        } catch (e: JSONException) {
            LogUtils.e(ActivityUtils.getCurrent()?.javaClass, e)
        }
        LogManager.sendClickLog(
            ActivityUtils.getCurrent().javaClass.simpleName, "T224", "",
            params.toString()
        )
    }

    /**
     * T225点击埋点，
     * 记录点击的tab
     */
    fun sendT225ClickLog(tabName: String, officialId: String) {
        val params = JSONObject()
        try {
            params.put("tab_name", tabName)
            params.put("official_id", officialId)
        } catch (e: JSONException) {
            LogUtils.e(ActivityUtils.getCurrent()?.javaClass, e)
        }
        LogManager.sendClickLog(
            ActivityUtils.getCurrent().javaClass.simpleName, "T225", "",
            params.toString()
        )
    }

    /**
     * T276点击埋点
     */
    fun sendT276ClickLog(officialId: String) {
        val params = JSONObject()
        try {
            params.put("official_id", officialId)
        } catch (e: JSONException) {
            LogUtils.e(ActivityUtils.getCurrent()?.javaClass, e)
        }
        LogManager.sendClickLog(
            ActivityUtils.getCurrent().javaClass.simpleName, "T276", "",
            params.toString()
        )
    }

    /**
     * 埋点保存登录注册日志请求
     *
     * @param activity 上下文
     * @param loginAuthorized 登陆渠道
     * @param officialId 服务号的Id
     */
    fun saveLoginRegisterLog(
        activity: Activity,
        loginAuthorized: Int,
        officialId: String
    ) {
        // Returns before building anything when the cached user is flagged as new, so no
        // login/register record is saved in that case.
        if (UserCacheUtils.getIsNewUser()) return
        val params = JSONObject()
        try {
            params.put("login_channel", loginAuthorized)
            params.put("official_id", officialId)
        } catch (e: JSONException) {
            LogUtils.e(ActivityUtils.getCurrent()?.javaClass, e)
        }
        // The source page is the caller's activity class name and the target page is the fixed
        // string VerifyActivity; the last two arguments are passed empty.
        LogManager.saveLoginRegisterLogRequest(
            activity.javaClass.simpleName,
            "VerifyActivity",
            params.toString(),
            "",
            ""
        )
    }

}
