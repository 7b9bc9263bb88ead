/*
 * Fetches the update descriptor for this app from a remote endpoint and hands it to an update
 * strategy chosen by its updateModel. init stores the appId and channel that go into the query
 * string, and the setters store icon and debug flags in this singleton. checkForUpdate(context,
 * isForce) queries on a pool thread, parses the JSON into UpdateInfo, posts the result to the main
 * thread and then runs execute. The overload that takes a callback stops after delivering the
 * result. The last context passed in is kept and exposed through getContext.
 */
package net.kd.businessyunxiupdate

import android.content.Context
import android.os.Handler
import android.os.Looper
import net.kd.baselog.LogUtils
import net.kd.businessyunxiupdate.listener.UpdateInfoCallBack
import net.kd.businessyunxiupdate.proxy.IAppUpdateImpl
import net.kd.businessyunxiupdate.proxy.impl.FullUpdateImpl
import net.kd.businessyunxiupdate.proxy.impl.HotFixUpdateImpl
import net.kd.businessyunxiupdate.proxy.impl.IncrementalUpdateImpl
import net.kd.businessyunxiupdate.util.PackageUtil
import net.kd.librarygson.utils.GsonUtils
import net.kd.librarythreadpool.ThreadPoolManager
import net.kd.modelyunxiupdate.UpdateInfo
import net.kd.serviceyunxiupdate.utils.UpdateMMKV
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * 云息更新：向更新服务查询本应用（appId、渠道、当前版本号）的更新信息，按更新方式执行更新
 */
object YunxiUpdateManager {

    private const val Tag = "business-yunxiupdate"
    private const val Update_Url = "https://yunxi.service-four.example/api/app/update"
    private const val Time_Out = 10000

    private var mContext: Context? = null
    private var mAppId: String? = null
    private var mChannelName: String? = null
    private var mNotificationIcon = 0
    private var isDebug = false
    private var isForceDebug = false
    /**
     * Bound to the main looper, so callbacks posted from the pool thread run on the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Call this before checking; if it is skipped, the query sends empty appId and channelName
     * values.
     */
    fun init(appId: String, channelName: String) {
        mAppId = appId
        mChannelName = channelName
    }

    /**
     * @param intervalTime 两次提示更新的最短间隔，单位秒
     */
    fun setUpdateInterval(intervalTime: Long) {
        UpdateMMKV.setUpdateInterval(intervalTime)
    }

    fun setNotificationIcon(notificationIcon: Int) {
        mNotificationIcon = notificationIcon
    }

    fun setDebug(enable: Boolean) {
        isDebug = enable
    }

    /**
     * 调试包也查询更新（默认调试时不查询）
     */
    fun forceDebug(enable: Boolean) {
        isForceDebug = enable
    }

    @JvmStatic
    fun getContext(): Context? = mContext

    @JvmStatic
    fun getAppId(): String? = mAppId

    @JvmStatic
    fun getChannelName(): String? = mChannelName

    /**
     * 查询并执行更新
     *
     * @param isForce 忽略提示间隔
     */
    fun checkForUpdate(context: Context, isForce: Boolean) {
        if (isForce) {
            // Forcing works by zeroing the stored last update time rather than by passing a flag
            // down to the update strategy.
            UpdateMMKV.setLastUpdateTime(0)
        }
        queryUpdateInfo(context, object : UpdateInfoCallBack {
            override fun onUpdateInfo(updateInfo: UpdateInfo) {
                execute(updateInfo)
            }

            override fun onFailed(msg: String) {
                LogUtils.processError(this@YunxiUpdateManager, "\u4e91\u606f->\u66f4\u65b0", msg)
                LogUtils.processEnd(this@YunxiUpdateManager, "\u4e91\u606f->\u66f4\u65b0")
            }
        })
    }

    /**
     * 只查询更新信息，交给调用者处理
     */
    fun checkForUpdate(context: Context, updateInfoCallBack: UpdateInfoCallBack) {
        queryUpdateInfo(context, updateInfoCallBack)
    }

    /**
     * 增量更新无法完成时改为全量更新
     */
    fun executePriority(updateInfo: UpdateInfo) {
        // Skips the updateModel switch and goes straight to FullUpdateImpl.
        FullUpdateImpl().checkLocalApk(updateInfo)
    }

    private fun execute(updateInfo: UpdateInfo) {
        // updateModel 0 selects IncrementalUpdateImpl and 1 selects HotFixUpdateImpl; any other
        // value, including unexpected ones, falls back to FullUpdateImpl.
        val impl: IAppUpdateImpl = when (updateInfo.updateModel) {
            0 -> IncrementalUpdateImpl()
            1 -> HotFixUpdateImpl()
            else -> FullUpdateImpl()
        }
        if (mNotificationIcon != 0 && updateInfo.configuration?.download != null) {
            updateInfo.configuration.download.notificationIcon = mNotificationIcon
        }
        // The red tag and the prompt words reach the strategy before checkLocalApk is called;
        // markedWords is skipped when null.
        impl.notifyRedTag(updateInfo.redTag)
        updateInfo.markedWords?.let { impl.notifyMakeWords(it) }
        impl.checkLocalApk(updateInfo)
    }

    private fun queryUpdateInfo(context: Context, callBack: UpdateInfoCallBack) {
        mContext = context
        // mContext is already stored at this point, but in debug mode the method returns without
        // calling the callback, so the caller gets neither onUpdateInfo nor onFailed unless
        // forceDebug(true) was set.
        if (isDebug && !isForceDebug) {
            LogUtils.d(Tag, "debug mode, update is not checked")
            return
        }
        LogUtils.processStart(this, "\u4e91\u606f->\u66f4\u65b0")
        // Example: appId "a b" is sent as appId=a+b, and versionCode is sent as 0 when the package
        // info cannot be read.
        val url = Update_Url +
                "?appId=" + URLEncoder.encode(mAppId ?: "", "UTF-8") +
                "&channelName=" + URLEncoder.encode(mChannelName ?: "", "UTF-8") +
                "&versionCode=" + PackageUtil.getVersionCode(context)
        ThreadPoolManager.get().execute {
            try {
                val conn = URL(url).openConnection() as HttpURLConnection
                conn.connectTimeout = Time_Out
                conn.readTimeout = Time_Out
                val body = conn.inputStream.bufferedReader().use { it.readText() }
                val json = JSONObject(body)
                val data = json.optJSONObject("data")
                // A missing or non-zero code, or a missing data object, counts as failure; optInt
                // defaults to -1, so a missing code never passes.
                if (json.optInt("code", -1) != 0 || data == null) {
                    val msg = json.optString("msg")
                    mHandler.post { callBack.onFailed(msg) }
                    return@execute
                }
                val updateInfo = GsonUtils.creatObject<UpdateInfo>(data.toString(), UpdateInfo::class.java)
                mHandler.post { callBack.onUpdateInfo(updateInfo) }
            } catch (e: Exception) {
                LogUtils.e(Tag, e)
                // Connection errors, HTTP error statuses thrown by inputStream and JSON parse
                // errors all end up here and are reported through onFailed, with an empty message
                // when the exception has none.
                mHandler.post { callBack.onFailed(e.message ?: "") }
            }
        }
    }
}
