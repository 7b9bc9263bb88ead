/*
 * Builds behaviour log entries and reports each one on its own. Every public send method goes
 * through build, which stamps the shared content id and key, the user and apd ids read from MMKV
 * under the config's keys, the device id, the release flag and the current time, and then through
 * send. init replaces the config, so entries built before it use LogConfig.build(). Login and
 * register entries are handed to LogCacheUtils instead of being sent. Two maps keep spm tags per
 * position until they are reset.
 */
package net.vellarex.club.commonsls.manager

import android.text.TextUtils
import net.kd.baseutils.utils.ActivityUtils
import net.kd.librarymmkv.MMKVManager
import net.kd.servicekey.utils.SystemMMKV
import net.vellarex.club.commonsls.bean.LogConfig
import net.vellarex.club.commonsls.event.LogEvent
import net.vellarex.club.commonsls.presenter.LogPresenter
import net.vellarex.club.commonsls.request.LogRequest
import net.vellarex.club.commonsls.utils.LogCacheUtils
import org.json.JSONObject

/**
 * 行为日志：启动、进入页面、曝光、点击、安装、登录注册等，逐条上报到日志服务
 */
object LogManager {

    /** 当前商会key，工作台切换商会时更新，之后的日志都带上它 */
    @JvmField
    var mCKey: String? = null

    /** 当前浏览的内容id */
    @JvmField
    var mId: String? = null

    /** 当前资讯的发布类型 */
    @JvmField
    var LogPublishType: Int = 0

    /**
     * Default until init runs; build reads its cache keys and release flag on every call, so a
     * later init affects only entries built afterwards.
     */
    private var config: LogConfig = LogConfig.build()

    /**
     * spm tags by position: a position keeps its tag until the next reset, so the clicks of one
     * path share it.
     */
    private val tagArray = HashMap<Int, String>()
    /**
     * Kept apart from tagArray, so getSpmV2 tags and resetTagArrayV2 never touch the getSpm ones.
     */
    private val tagArrayV2 = HashMap<Int, String>()

    fun init(config: LogConfig) {
        this.config = config
    }

    fun resetTagArray() {
        tagArray.clear()
    }

    fun resetTagArrayV2() {
        tagArrayV2.clear()
    }

    fun getSpm(position: Int): String {
        // getOrPut makes a tag only when the position has none: position 3 at time 5000 gives
        // "3.5000", and later calls return that same string until resetTagArray.
        return tagArray.getOrPut(position) { "$position.${System.currentTimeMillis()}" }
    }

    fun getSpmV2(position: Int): String {
        return tagArrayV2.getOrPut(position) { "$position.${System.currentTimeMillis()}" }
    }

    /** 启动 */
    fun sendStartLog(page: String?) {
        send(build(LogEvent.Event_Start, null, page))
    }

    /** 安装 */
    fun sendInstallLog(fromPage: String?, toPage: String?, extend: String?) {
        send(build(LogEvent.Event_Install, fromPage, toPage, extend = extend))
    }

    /** 进入页面 */
    fun sendEnterPageLog(fromPage: String?, toPage: String?, extend: String?) {
        send(build(LogEvent.Event_EnterPage, fromPage, toPage, extend = extend))
    }

    fun sendEnterPageLog(fromPage: String?, toPage: String?, extend: String?, params: String?) {
        send(build(LogEvent.Event_EnterPage, fromPage, toPage, extend = extend, params = params))
    }

    /** 曝光：页面停留时长(毫秒) */
    fun sendExposureLog(page: String?, duration: Long) {
        send(build(LogEvent.Event_Exposure, null, page, duration = duration))
    }

    fun sendExposureLog(page: String?, extend: String?, params: String?, duration: Long) {
        send(build(LogEvent.Event_Exposure, null, page, extend = extend, params = params, duration = duration))
    }

    /** 点击：当前页面的控件 */
    fun sendClickLog(clickId: String?) {
        // The page is the simple class name of the current activity, or null when there is none;
        // clickParams and extend are sent as empty strings.
        sendClickLog(currentPage(), clickId, "", "")
    }

    fun sendClickLog(clickId: String?, extend: JSONObject?) {
        // A null extend object gives a null extend string, not the text "null".
        sendClickLog(currentPage(), clickId, "", extend?.toString())
    }

    fun sendClickLog(page: String?, clickId: String?, clickParams: String?, extend: String?) {
        val request = build(LogEvent.Event_Click, null, page, extend = extend)
        request.clickId = clickId
        request.clickParams = clickParams
        send(request)
    }

    /** 其它：页面模块的维度参数 */
    fun sendOtherLog(page: String?, id: String?, dimension: String?, token: String?) {
        // The dimension is carried in extend and the token in params.
        val request = build(LogEvent.Other, null, page, extend = dimension, params = token)
        // Set after build, so it replaces the mId value that build copied in.
        request.id = id
        send(request)
    }

    /** 按唯一编码上报，如浏览内容详情 */
    fun sendLog(uniqueCode: String?, event: String?, extend: String?, id: String?, fromPage: String?, duration: Long, toPage: String?) {
        // Unlike the fixed-event methods, the event comes from the caller and may be null.
        val request = build(event, fromPage, toPage, extend = extend, duration = duration)
        request.uniqueCode = uniqueCode
        // Replaces the mId that build stamped; passing a null id clears it.
        request.id = id
        send(request)
    }

    /**
     * 保存登录注册日志：去登录前记下来源，登录或注册成功时随请求上报
     */
    fun saveLoginRegisterLogRequest(fromPage: String?, toPage: String?, key: String?, value: String?, clickId: String?) {
        // Builds two entries from the same inputs, one per event, and stores both without sending;
        // each keeps the time and ids of this call, not those of when it is later reported.
        val login = build(LogEvent.Event_Login, fromPage, toPage, extend = key, params = value)
        login.clickId = clickId
        LogCacheUtils.setLoginRequest(login)
        val register = build(LogEvent.Event_Register, fromPage, toPage, extend = key, params = value)
        register.clickId = clickId
        LogCacheUtils.setRegisterRequest(register)
    }

    private fun build(event: String?, fromPage: String?, toPage: String?, extend: String? = null,
                      params: String? = null, duration: Long = 0): LogRequest {
        val request = LogRequest()
        request.event = event
        request.fromPage = fromPage
        request.toPage = toPage
        request.extend = extend
        request.params = params
        request.duration = duration
        request.id = mId
        request.cKey = mCKey
        // A null or empty configured key gives a null userId instead of reading MMKV; the apd id
        // below follows the same rule.
        request.userId = if (TextUtils.isEmpty(config.userIdCacheKey)) null else MMKVManager.getString(config.userIdCacheKey)
        request.apdId = if (TextUtils.isEmpty(config.ulinkApdIdCacheKey)) null else MMKVManager.getString(config.ulinkApdIdCacheKey)
        request.deviceId = SystemMMKV.deviceId()
        request.release = config.isReleaseEnv
        // Time is taken when the entry is built, so the order of sending does not change it.
        request.time = System.currentTimeMillis()
        return request
    }

    private fun send(request: LogRequest) {
        // A new presenter and a one-item list for each entry, so each report carries exactly one
        // entry.
        LogPresenter().logReport(listOf(request))
    }

    private fun currentPage(): String? {
        // The ?. chain yields null when no activity is current.
        return ActivityUtils.getCurrent()?.javaClass?.simpleName
    }
}
