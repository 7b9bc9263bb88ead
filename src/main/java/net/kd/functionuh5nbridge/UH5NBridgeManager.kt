/*
 * Runs a bridge between native code and web pages shown in a WebView or in another View that the
 * registered manager listeners handle. registerBridge attaches a JavaScript interface named
 * "usH5NBridge" and stores the view's ProTerSysInfo under its hashCode(). When a page loads,
 * onPageFinished or injectActAndSto sends one init message per view and host. nativeToH5 builds
 * that message as URL-encoded JSON that carries the stored ProTerSysInfo, and calls
 * window.nativeToH5 with it. Cookie listeners are grouped by the hash of each view's context, and
 * the activity hooks set up in init drop them when that activity finishes.
 */
package net.kd.functionuh5nbridge

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebView
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.jvm.JvmStatic
import net.kd.baselog.LogUtils
import net.kd.baselog.bean.LogArgumentsInfo
import net.kd.baseutils.manager.ActivityManager
import net.kd.functionuh5nbridge.bean.InitUH5NBridgeArgInfo
import net.kd.functionuh5nbridge.data.ActInfos
import net.kd.functionuh5nbridge.data.StoInfos
import net.kd.functionuh5nbridge.listener.OnInjectCookieListener
import net.kd.functionuh5nbridge.listener.OnUH5NBridgeManagerListener
import net.kd.functionuh5nbridge.listener.OnUH5NListener
import net.kd.functionuh5nbridge.listener.UH5NJavascriptInterface
import net.kd.librarygson.utils.GsonUtils
import net.kd.modeluh5nbridge.bean.ActInfo
import net.kd.modeluh5nbridge.bean.CookieInfo
import net.kd.modeluh5nbridge.bean.ProTerSysInfo
import net.kd.modeluh5nbridge.bean.StoInfo
import net.kd.modeluh5nbridge.bean.UH5NInfo

/**
 * Every map here is keyed by hashCode() values or strings built from them, so entries hold no
 * references to the views or contexts themselves.
 */
object UH5NBridgeManager {

    const val Tag = "function-uh5nbridge"

    /**
     * Default version name and code that registerBridge writes into a ProTerSysInfo that arrives
     * without them.
     */
    val vn = "1.0.0"
    val vc = 100

    val uh5nProTerSysInfo =
        ProTerSysInfo(
            "pro1007", "ter1001",
            vn, vc
        )

    private var isDebug = false
    private val proTerSysInfoMap = HashMap<Int, ProTerSysInfo>() // WebView.hashCode, WebView请求信息

    private val injectWebViewHashCodeMap = HashMap<Int, ArrayList<Int>>() // Context.hashCode, WebView.hashCode
    private val injectCookieListenerMap = HashMap<Int, OnInjectCookieListener>() // WebView.hashCode, WebView的注入回调

    /**
     * Holds a flag for each view-and-host key whose init message has been sent; onPageStarted
     * removes the key so the next finished load sends the message again.
     */
    private val initUH5NBridgeMap = HashMap<String, Boolean>() // ( WebView.hashCode + host ), 初始化
    /**
     * The payload of every init message. putAct and putSto append their ids to it, but pages that
     * were already sent the message do not receive those ids until their key is cleared.
     */
    private val initUH5NBridge =
        InitUH5NBridgeArgInfo().addActs(
            "act1000", "act1001", "act2001",
            "act2002", "act2003", "act2004",
            "act4001", "act2005", "act4002",
            "act5001"
        ).addStos("sto1000")
    /**
     * Handles views that are not WebViews. Every registered listener receives each interface and
     * script call, so with two listeners the same script is evaluated twice.
     */
    private var managerListeners = ArrayList<OnUH5NBridgeManagerListener>()

    /**
     * Returns this so calls can be chained. The activity hooks are the only code that calls
     * removeInjectCookieListener.
     */
    fun init(isDebug: Boolean): UH5NBridgeManager {
        LogUtils.d(Tag, "init")
        this.isDebug = isDebug

        LogUtils.e(this, "The method is unsupported above v1.2.0 !")
        ActivityManager.setLisiener(this, object : ActivityManager.SimpleActivityListener() {
            override fun stoped(activity: Activity?, count: Int) {
                super.stoped(activity, count)
                // A stopped activity is cleaned up only if it is finishing or already destroyed,
                // so an activity that merely goes to the background keeps its cookie listeners.
                if (activity != null && activity.isFinishing || activity != null && activity.isDestroyed) removeInjectCookieListener(activity)
            }

            override fun destoryed(activity: Activity?, count: Int) {
                super.destoryed(activity, count)
                if (activity != null) removeInjectCookieListener(activity)
            }
        })
        return this
    }

    fun registerListener(managerListener: OnUH5NBridgeManagerListener): UH5NBridgeManager {
        managerListeners.add(managerListener)
        return this
    }

    fun unregisterListener(managerListener: OnUH5NBridgeManagerListener): UH5NBridgeManager {
        managerListeners.remove(managerListener)
        return this
    }

    /**
     * Ignores null and already-known ids and only logs them, so the first ActInfo stored for an id
     * is kept and a later one with the same id is dropped.
     */
    fun putAct(actInfo: ActInfo?): UH5NBridgeManager {
        LogUtils.d(Tag, LogArgumentsInfo.build().put("actInfo", actInfo))
        if (actInfo == null) {
            LogUtils.w(Tag, "The actInfo is Null！")
            return this
        }
        if (ActInfos.contain(actInfo.id)) {
            LogUtils.d(
                Tag, LogArgumentsInfo.build().put("old add", ActInfos.get(actInfo.id))
                    .put("new add", actInfo)
            )
            LogUtils.w(Tag, "The actInfo had Add！")
            return this
        }
        // Adds the id to the init payload as well as to ActInfos, so pages learn of it in their
        // next init message.
        initUH5NBridge.addActs(actInfo.id)
        ActInfos.add(actInfo)
        return this
    }

    fun putActs(actInfos: Collection<ActInfo>?): UH5NBridgeManager {
        if (actInfos == null) {
            LogUtils.w(Tag, "The actInfos is Null！")
            return this
        }
        actInfos.forEach { putAct(it) }
        return this
    }

    /**
     * Same as putSto; it only passes the call on.
     */
    fun addSto(stoInfo: StoInfo?): UH5NBridgeManager {
        return putSto(stoInfo)
    }

    fun putSto(stoInfo: StoInfo?): UH5NBridgeManager {
        LogUtils.d(Tag, LogArgumentsInfo.build().put("stoInfo", stoInfo))
        if (stoInfo == null) {
            LogUtils.w(Tag, "The stoInfo is Null！")
            return this
        }
        if (StoInfos.contain(stoInfo.id)) {
            LogUtils.d(
                Tag, LogArgumentsInfo.build().put("old add", StoInfos.get(stoInfo.id))
                    .put("new add", stoInfo)
            )
            LogUtils.w(Tag, "The stoInfo had Add！")
            return this
        }
        initUH5NBridge.addStos(stoInfo.id)
        StoInfos.add(stoInfo)
        return this
    }

    fun putStos(stoInfos: Collection<StoInfo>?): UH5NBridgeManager {
        if (stoInfos == null) {
            LogUtils.w(Tag, "The stoInfos is Null！")
            return this
        }
        stoInfos.forEach { putSto(it) }
        return this
    }

    /**
     * Entry point for WebViews only; registerBridge also accepts any View.
     */
    fun startUH5NBridge(webView: WebView?, reqPro: ProTerSysInfo, vararg listeners: OnUH5NListener): UH5NBridgeManager {
        return registerBridge(webView, reqPro, *listeners)
    }

    fun registerBridge(
        webView: View?,
        reqPro: ProTerSysInfo,
        vararg listeners: OnUH5NListener
    ): UH5NBridgeManager {
        // Changes the caller's object in place. A vc of 0 becomes 100, and a null or empty vn
        // becomes "1.0.0".
        if (reqPro.vc == 0) reqPro.vc = vc
        if (TextUtils.isEmpty(reqPro.vn)) reqPro.vn = vn
        LogUtils.processStart(Tag, "统一桥接启动")
        LogUtils.processInnerArguments(
            Tag, "统一桥接启动", LogArgumentsInfo.build().put("webView", webView?.toString())
                .put("reqPro", reqPro).put("listeners", listeners)
        )

        if (webView == null) {
            LogUtils.processError(Tag, "统一桥接启动", "The webView is Null!")
            LogUtils.processEnd(Tag, "统一桥接启动")
            return this
        }

        // Only the first listener is passed to the interface and any others are ignored; with no
        // listeners the interface gets null.
        val listener = if (listeners.isNotEmpty()) listeners[0] else null
        if (webView is WebView) {
            // This name must match the one removed in unregisterBridge and the name the page's
            // script calls.
            webView.addJavascriptInterface(UH5NJavascriptInterface(webView, listener), "usH5NBridge")
        } else {
            managerListeners.forEach {
                it.addJavascriptInterface(
                    webView,
                    UH5NJavascriptInterface(
                        webView,
                        listener
                    ), "usH5NBridge"
                )
            }
        }
        // Registering the same view again replaces its ProTerSysInfo, and nativeToH5 reads it from
        // here.
        proTerSysInfoMap[webView.hashCode()] = reqPro
        LogUtils.processEnd(Tag, "统一桥接启动")
        return this
    }

    /**
     * Takes only a WebView. After this call nativeToH5 finds no ProTerSysInfo for the view and
     * passes null to setProTerSysInfo.
     */
    fun unregisterBridge(webView: WebView?): UH5NBridgeManager {
        LogUtils.processStart(Tag, "统一桥接启动")
        LogUtils.processInnerArguments(Tag, "统一桥接启动", LogArgumentsInfo.build().put("webView", webView?.toString()))

        if (webView == null) {
            LogUtils.processError(Tag, "统一桥接启动", "The webView is Null!")
            LogUtils.processEnd(Tag, "统一桥接启动")
            return this
        }

        webView.removeJavascriptInterface("usH5NBridge")
        proTerSysInfoMap.remove(webView.hashCode())
        LogUtils.processEnd(Tag, "统一桥接启动")

        return this
    }

    /**
     * Accepts any object and answers by its hashCode() alone.
     */
    fun isRegisterBridge(webView: Any?): Boolean {
        LogUtils.d(
            Tag,
            LogArgumentsInfo.build().put("isRegisterBridge", "").put("webView.hashCode()", webView?.hashCode() ?: 0)
        )
        if (webView == null) return false
        return proTerSysInfoMap.containsKey(webView.hashCode())
    }

    /**
     * Records the view under its context's hash so that removeInjectCookieListener(activity) can
     * find it. A repeated registration does not add a second list entry, but it does replace the
     * listener.
     */
    fun registerInjectCookie(webView: View?, listener: OnInjectCookieListener): UH5NBridgeManager {
        if (webView == null) return this

        val webViewHashCode = webView.hashCode()
        if (webView.context != null) {
            val contextHashCode = webView.context.hashCode()
            if (injectWebViewHashCodeMap.containsKey(contextHashCode)) {
                if (injectWebViewHashCodeMap[contextHashCode]?.contains(webViewHashCode) == false) injectWebViewHashCodeMap[contextHashCode]?.add(
                    webViewHashCode
                )
            } else {
                injectWebViewHashCodeMap[contextHashCode] = ArrayList<Int>().apply { add(webViewHashCode) }
            }
        }
        injectCookieListenerMap[webViewHashCode] = listener
        return this
    }

    fun unregisterInjectCookie(webView: WebView?): UH5NBridgeManager {
        if (webView == null) return this

        val webViewHashCode = webView.hashCode()
        if (webView.context != null) {
            val contextHashCode = webView.context.hashCode()
            if (injectWebViewHashCodeMap.containsKey(contextHashCode)) {
                // An emptied list stays in the map until removeInjectCookieListener drops the
                // whole entry for that context.
                injectWebViewHashCodeMap[contextHashCode]?.remove(webViewHashCode)
            }
        }
        injectCookieListenerMap.remove(webViewHashCode)
        return this
    }

    fun isRegisterInjectCookie(webView: WebView?): Boolean {
        LogUtils.d(
            Tag,
            LogArgumentsInfo.build().put("isRegisterInjectCookie", "").put("webView.hashCode()", webView?.hashCode() ?: 0)
        )
        if (webView == null) return false

        return injectCookieListenerMap.containsKey(webView.hashCode())
    }

    /**
     * Only passes the call to injectCookie.
     */
    fun shouldInterceptRequest(context: Context, url: String, listener: OnInjectCookieListener) {
        injectCookie(context, url, listener)
    }

    /**
     * 设置 cookie
     * 第三方网站通用注入方法
     */
    fun injectCookie(context: Context, url: String, listener: OnInjectCookieListener) {
        LogUtils.d(Tag, LogArgumentsInfo.build().put("url", url))

        // Asks StoInfos for the entries that match this url; when none match, no cookie is
        // written.
        val stoInfos = StoInfos.find(url)
        if (stoInfos != null && stoInfos.size == 0) {
            LogUtils.d(Tag, "The stoInfos is Not find, url=$url !")
            return
        }

        val cookies = ArrayList<CookieInfo>()
        // Each matching StoInfo asks the listener for a cookie, and null answers are skipped, so
        // setCookies runs only when at least one cookie came back.
        stoInfos.forEach { stoInfo ->
            val cookieInfo = listener.getCookie(url, stoInfo)
            if (cookieInfo != null) cookies.add(cookieInfo)
        }
        if (cookies.isEmpty()) {
            LogUtils.d(Tag, "The cookies is Empty, url=$url !")
            return
        }

        setCookies(context, cookies)

        LogUtils.processInfo(
            Tag, "统一桥接启动", "注入桥接动作", LogArgumentsInfo.build().put("context", context.toString())
                .put("url", url).put("cookies", cookies)
        )
    }

    // A page that starts loads a new script context, which gets the init message again when it finishes
    fun onPageStarted(webView: View?, url: String) {
        // A null view hashes to 0 in Kotlin, and a url without a host adds the text "null", so
        // such calls remove the key "0null".
        initUH5NBridgeMap.remove(webView.hashCode().toString() + Uri.parse(url).host)
    }

    // Act
    @Throws(UnsupportedEncodingException::class, MalformedURLException::class)
    fun onPageFinished(webView: WebView?, url: String) {
        if (TextUtils.isEmpty(url)) return

        // Throws MalformedURLException for a url that is not empty but cannot be parsed. For a
        // view whose hash is 12345 and a page on host "shop", the key is "12345shop", and a second
        // call with that key returns here until onPageStarted clears it.
        val pageUrl = URL(url)
        val initUH5NBridgeMapKey = webView.hashCode().toString() + pageUrl.host
        if (initUH5NBridgeMap[initUH5NBridgeMapKey] == true) return

        // The flag is set only after the message is sent, so if nativeToH5 throws, the next call
        // tries again.
        nativeToH5(webView, UH5NInfo.build(ActInfos.Init_UH5N_Bridge, GsonUtils.creatJsonString(initUH5NBridge)))
        initUH5NBridgeMap[initUH5NBridgeMapKey] = true

        LogUtils.processInfo(
            Tag, "统一桥接启动", "注入桥接动作",
            LogArgumentsInfo.build().put("webView", webView?.toString()).put("url", url).put("initUH5NBridge", initUH5NBridge)
        )
    }

    // Act and Sto
    fun injectActAndSto(webView: View?, url: String) {
        // Does the same as onPageFinished, but it accepts any View, so non-WebView views reach the
        // page through the manager listeners.
        LogUtils.d(Tag, LogArgumentsInfo.build().put("injectActAndSto", "").put("url", url))
        if (TextUtils.isEmpty(url)) return

        val pageUrl = URL(url)
        val initUH5NBridgeMapKey = webView.hashCode().toString() + pageUrl.host
        if (initUH5NBridgeMap[initUH5NBridgeMapKey] == true) return

        nativeToH5(webView, UH5NInfo.build(ActInfos.Init_UH5N_Bridge, GsonUtils.creatJsonString(initUH5NBridge)))
        initUH5NBridgeMap[initUH5NBridgeMapKey] = true

        LogUtils.processInfo(
            Tag, "统一桥接启动", "注入桥接动作",
            LogArgumentsInfo.build().put("webView", webView?.toString()).put("url", url).put("initUH5NBridge", initUH5NBridge)
        )
    }

    @Throws(UnsupportedEncodingException::class)
    fun nativeToH5(webView: View?, info: UH5NInfo?) {

        if (webView == null) {
            LogUtils.e(Tag, "The webView is Null!")
            return
        }
        if (info == null) {
            LogUtils.e(Tag, "The UH5NInfo is Null!")
            return
        }

        val reqPro = proTerSysInfoMap[webView.hashCode()]
        info.setProTerSysInfo(reqPro)

        val infoJsonStr = GsonUtils.creatJsonString(info)
        // Form encoding turns quotes into %22 and spaces into "+", so the text fits inside the
        // double-quoted JavaScript literal below. For example {"a":"b c"} becomes
        // %7B%22a%22%3A%22b+c%22%7D, and the page must decode it.
        val infoEncodeStr = URLEncoder.encode(infoJsonStr, "UTF-8")

        LogUtils.d(
            Tag, LogArgumentsInfo.build().put("reqPro", reqPro).put("info", info).put("infoJsonStr", infoJsonStr)
                .put("infoEncodeStr", infoEncodeStr)
        )

        if (webView is WebView) {
            // The script's return value is discarded because no callback is passed.
            webView.evaluateJavascript("window.nativeToH5(\"$infoEncodeStr\")", null)
        } else {
            managerListeners.forEach {
                it.evaluateJavascript(
                    webView,
                    "window.nativeToH5(\"$infoEncodeStr\")", null
                )
            }
        }

    }

    /**
     * infoEncodeStr 是编码的字符串
     */
    fun analysis(infoEncodeStr: String?): UH5NInfo? {
        // Reverses what nativeToH5 does: URL-decode, then Gson. A null string, a malformed string
        // or bad JSON ends in the catch and returns null.
        var info: UH5NInfo? = null
        try {
            val infoJsonStr = URLDecoder.decode(infoEncodeStr, "UTF-8")
            info = GsonUtils.creatObject(infoJsonStr, UH5NInfo::class.java)
            if (info != null) info.reqArg = info.reqArg
            LogUtils.d(
                Tag,
                LogArgumentsInfo.build().put("infoEncodeStr", infoEncodeStr).put("info", info).put("infoJsonStr", infoJsonStr)
            )
        } catch (e: Exception) {
            LogUtils.e(Tag, e)
        }

        return info
    }

    /**
     * Returns the listener stored by registerInjectCookie, or null when there is none.
     */
    fun getOnInjectCookieListener(webView: WebView?): OnInjectCookieListener? {
        LogUtils.d(Tag, LogArgumentsInfo.build().put("getOnInjectCookieListener", ""))
        if (webView == null) return null
        return injectCookieListenerMap[webView.hashCode()]
    }

    /**
     * 设置新的cookie
     */
    @JvmStatic
    private fun setCookies(context: Context, cookies: List<CookieInfo>) {
        LogUtils.d(Tag, LogArgumentsInfo.build().put("setCookies", ""))
        try {
            CookieSyncManager.createInstance(context)
            CookieManager.getInstance().apply {

                setAcceptCookie(true)
                for (cookie in cookies) {
                    val urlHost = URL(cookie.url)
                    setCookie(urlHost.host, "${cookie.key}=${cookie.value}")

                    LogUtils.d(Tag, urlHost.host)
                    LogUtils.d(Tag, cookie.key)
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) flush() else CookieSyncManager.getInstance().sync()

            }
        } catch (e: Exception) {
            LogUtils.e(Tag, e)
        }
    }

    /**
     * Does the same steps as setCookies, but passes an empty string to setCookie for each cookie's
     * host.
     */
    private fun removeCookies(context: Context, cookies: List<CookieInfo>) {
        try {
            CookieSyncManager.createInstance(context)
            CookieManager.getInstance().apply {

                setAcceptCookie(true)
                for (cookie in cookies) {
                    val urlHost = URL(cookie.url)
                    setCookie(urlHost.host, "")

                    LogUtils.d(Tag, urlHost.host)
                    LogUtils.d(Tag, cookie.key)
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) flush() else CookieSyncManager.getInstance().sync()

            }
        } catch (e: Exception) {
            LogUtils.e(Tag, e)
        }
    }

    /**
     * Finds entries only when a view's context hash equals this activity's hash, that is, when the
     * view was created with the activity itself as its context.
     */
    internal fun removeInjectCookieListener(activity: Activity) {
        LogUtils.d(Tag, LogArgumentsInfo.build().put("removeInjectCookieListener", ""))
        val webViewHashCodeList = injectWebViewHashCodeMap[activity.hashCode()]
        if (webViewHashCodeList != null) {
            webViewHashCodeList.forEach {
                injectCookieListenerMap.remove(it)
            }
            injectWebViewHashCodeMap.remove(activity.hashCode())
        }
    }

}
