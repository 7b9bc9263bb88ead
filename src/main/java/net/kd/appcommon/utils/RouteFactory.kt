/*
 * Holds the app's route table and helpers that map a route to an Activity class and a launch
 * behaviour. init stores the route array, fallback start and main routes and a login proxy; it
 * must run before the launch or home route is read when no routeMap entry is flagged, because the
 * fallbacks are lateinit. Each RouteBuilder describes one route by host, path and port, where the
 * port value selects one of the launch-mode constants declared here. Two helpers read the activity
 * stack through ActivityUtils, and the listener interfaces let implementers receive a route's
 * intent, uri, query parameters and cycle code.
 */
package net.kd.appcommon.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import kotlin.jvm.JvmStatic

import net.kd.appcommon.proxy.impl.IRouteLoginProxy
import net.kd.baselog.LogUtils
import net.kd.baseutils.utils.ActivityUtils

/**
 * 路由构建类
 */
@Deprecated("已过时，不推荐新项目使用")
object RouteFactory {

    const val IS_PASS_ROUTE = 1
    const val IS_TARGET_ROUTE = 2
    const val INVALID_POSITION = -1
    const val FIRST_ENTER = 0
    /**
     * URL中查询参数对应的key值
     */
    var SOURCE_ROUTE = "source_route"
    /**
     * 根据url标识设置请求的生命周期 默认onCreate
     */
    const val ON_CREATE = 1
    const val ON_START = 2
    const val ON_PAUSE = 3
    const val ON_RESUME = 4
    const val On_Create_Text = "onCreate"
    const val On_Resume_Text = "onResume"
    const val On_New_Intent_Text = "onNewIntent"
    const val On_Pause_Text = ""
    /**
     * Maps a lifecycle name to its code for filterCycle; onNewIntent shares the onCreate code.
     */
    val CYCLES = hashMapOf(
            On_Create_Text to ON_CREATE,
            On_New_Intent_Text to ON_CREATE,
            On_Pause_Text to ON_PAUSE,
            On_Resume_Text to ON_RESUME)
    const val SCHEME = "kdapp"
    /**
     * activity启动的模式根据url标识设置不同的port
     */
    const val USE_ROUSED_TASK = 5000
    const val CLEAR_TASK = 6000
    const val CLEAR_TOP = 7000
    const val CLEAR_REUSE_TOP = 7700
    /**
     * Also the default port of a RouteBuilder, so a route with no port set reports isRestart.
     */
    const val REPEAT = 8000
    const val REUSE_TOP = 9000
    const val ONLY_ROUSE = 10000


    @JvmStatic
    fun init(routeMap: Array<RouteBuilder>, startRoute: RouteBuilder, mainRoute: RouteBuilder, proxy: IRouteLoginProxy) {
        this.routeMap = routeMap
        start = startRoute
        main = mainRoute
        loginProxy = proxy
    }

    var routeMap: Array<RouteBuilder> = arrayOf()
    lateinit var start: RouteBuilder
    lateinit var main: RouteBuilder
    var loginProxy: IRouteLoginProxy? = null

    /**
     * Names missing from CYCLES fall back to ON_CREATE: "onResume" gives 4, while "onStart" gives
     * 1 because ON_START has no name in the map.
     */
    @JvmStatic
    fun filterCycle(cycle: String): Int {
        val cycleId = CYCLES[cycle]
        if (null == cycleId) {
            return ON_CREATE
        } else {
            return cycleId
        }
    }

    /**
     * With no proxy set this reports not logged in.
     */
    private fun isLogin(): Boolean {
        return loginProxy?.isLogin() ?: false
    }

    fun isLanuchRoute(start: Activity?): Boolean {
        return if (start != null) {
            getLanuchClass() == start.javaClass
        } else {
            false
        }
    }

    private fun isHomeRoute(clazz: Class<*>?): Boolean {
        return if (clazz != null) {
            clazz == getHomeRoute().getClazz()
        } else {
            false
        }
    }

    /**
     * Throws if the chosen launch route has no class set.
     */
    fun getLanuchClass(): Class<*> {
        return getLanuchRoute().getClazz()!!
    }

    /**
     * The first routeMap entry flagged as launch route wins; otherwise the start route from init
     * is used.
     */
    fun getLanuchRoute(): RouteBuilder {
        for (forEach in routeMap) {
            if (forEach.isLanuchRoute()) {
                return forEach
            }
        }
        return start
    }

    /**
     * The first entry flagged as home wins; otherwise the main route from init is used.
     */
    fun getHomeRoute(): RouteBuilder {
        for (forEach in routeMap) {
            if (forEach.isHomeRoute()) {
                return forEach
            }
        }
        return main
    }

    /**
     * A null class or the home route's class gets the launch route as parent; any other class gets
     * the home route, so a detail page's parent is home and home's parent is launch.
     */
    fun getHolderFatherRoute(clazz: Class<*>?): RouteBuilder {
        return if (null == clazz || isHomeRoute(clazz)) {
            getLanuchRoute()
        } else {
            getHomeRoute()
        }
    }

    /**
     * Compares the full class name with the launch class's name; a null name counts as needing no
     * scheme.
     */
    fun isNoNeedSchemeRoute(clazz: String?): Boolean {
        return if (null == clazz) {
            true
        } else {
            clazz == getLanuchClass().name
        }
    }

    /**
     * 判断指定的activity是否置顶在栈顶
     */
    fun isTopRoute(activity: Activity?, clazz: Class<Activity>?): Boolean {
        // activity must be non-null; the top activity of its task is compared with clazz by exact
        // class.
        if (ActivityUtils.getTop(activity!!.taskId) != null) {
            return ActivityUtils.getTop(activity.taskId).javaClass == clazz
        }
        return false
    }

    /**
     * 查询栈中是否存在相同任务栈的指定位置的activity，如果存在，直接返回
     */
    fun queryHistoryActivity(activity: Activity?, route: RouteBuilder?): Activity? {
        // Scans the task's list from its last entry backwards and returns the last activity whose
        // class equals the route's class, or null when none does or route is null.
        val activates = ActivityUtils.getActivates(activity!!.taskId)
        var index = activates.size - 1
        LogUtils.d("app-common", "queryHistoryActivity_activities=" + activates)
        while (index >= 0 && activates[index].javaClass != route?.getClazz()) {
            index--
        }
        if (index >= 0) {
            return activates[index]
        }
        return null
    }

    /**
     * Configured through chained setters that each return the same builder; the fields are plain
     * vars with no checks on their values.
     */
    class RouteBuilder {
        /**
         * 路由跳转的目标地址
         */
        private var clazz: Class<*>? = null
        /**
         * 路由跳转的类型
         */
        private var schemeType = 0
        private var scheme: String = "kdapp"
        private var host: String? = null
        /**
         * The default 8000 equals REPEAT; setPort with one of the mode constants picks the launch
         * mode that the is... checks below test for.
         */
        private var port: Int = 8000
        private var path: String? = null
        /**
         * 路由节点的父级路由
         */
        private var father: RouteBuilder? = null
        /**
         * 路由节点节点的下一个的节点
         */
        private var child: RouteBuilder? = null
        /**
         * 是否需要登录，若为true，打开当前页面之前必须保证已经登录
         */
        private var needLogin = false
        /**
         * 表示当前路由是否是首页的路由
         */
        private var isHomeRoute = false
        /**
         * 表示当前路由是否是入口启动页的路由
         */
        private var isLanuchRoute = false

        fun getClazz(): Class<*>? = clazz

        fun isLanuchRoute(): Boolean = isLanuchRoute

        fun isHomeRoute(): Boolean = isHomeRoute

        /**
         * Unlike setHomeRoute_2 this does not return the builder for chaining.
         */
        fun setHomeRoute(booean: Boolean) {
            isHomeRoute = booean
        }

        fun getPort() = port

        fun getFather(): RouteBuilder? = father

        fun getChild(): RouteBuilder? = child

        fun setClass(clazz: Class<*>?): RouteBuilder {
            this.clazz = clazz
            return this
        }

        fun setLanuchRoute(starter: Boolean): RouteBuilder {
            isLanuchRoute = starter
            return this
        }

        fun setHomeRoute_2(starter: Boolean): RouteBuilder {
            isHomeRoute = starter
            return this
        }

        fun setSchemeType(schemeType: Int): RouteBuilder {
            this.schemeType = schemeType
            return this
        }

        fun setScheme(scheme: String): RouteBuilder {
            this.scheme = scheme
            return this
        }

        fun setHost(host: String?): RouteBuilder {
            this.host = host
            return this
        }

        fun setPort(port: Int): RouteBuilder {
            this.port = port
            return this
        }

        fun setPath(path: String?): RouteBuilder {
            this.path = path
            return this
        }

        fun setFather(father: RouteBuilder?): RouteBuilder {
            this.father = father
            return this
        }

        fun setNextChild(child: RouteBuilder?): RouteBuilder {
            this.child = child
            return this
        }

        fun setNeedLogin(needLogin: Boolean): RouteBuilder {
            this.needLogin = needLogin
            return this
        }

        /**
         * True only when the route requires login and the login proxy reports the user is not
         * logged in.
         */
        fun needLogin(): Boolean {
            return if (needLogin) {
                !isLogin()
            } else {
                false
            }
        }

        /**
         * A route with no host never matches, not even a null host.
         */
        private fun isTargetHost(host: String?): Boolean {
            return this.host?.let {
                it == host
            } ?: false
        }

        private fun isTargetPath(path: String?): Boolean {
            // Null and empty paths count as equal, so a route without a path matches a request
            // without one; otherwise both must be the same string.
            if (TextUtils.isEmpty(this.path) && TextUtils.isEmpty(path)) {
                return true
            }
            return this.path?.let {
                it == path
            } ?: false
        }

        private fun isTargetPort(port: Int): Boolean {
            return this.port == port
        }

        fun isUseRousedTask(): Boolean {
            return this.port == USE_ROUSED_TASK
        }

        fun isClearTask(): Boolean {
            return this.port == CLEAR_TASK
        }

        fun isClearTop(): Boolean {
            return this.port == CLEAR_TOP
        }

        fun isClearReuseTop(): Boolean {
            return this.port == CLEAR_REUSE_TOP
        }

        fun isRestart(): Boolean {
            return this.port == REPEAT
        }

        fun isReUseTOP(): Boolean {
            return this.port == REUSE_TOP
        }

        fun isOnlyRouse(): Boolean {
            return this.port == ONLY_ROUSE
        }

        fun isTargetClass(clazz: Class<*>?): Boolean {
            if (null != clazz) {
                return this.clazz == clazz
            } else {
                return false
            }
        }

        /**
         * All three parts must match: a route with host "user", no path and port 9000 matches
         * ("user", "", 9000) but not ("user", "", 8000).
         */
        fun isTarget(host: String?, path: String?, port: Int): Boolean {
            return isTargetHost(host) && isTargetPath(path) && isTargetPort(port)
        }
    }

    /**
     * This and TargetRouteListener receive the intent, its uri, the query parameters and a cycle
     * code; the Fragment variants below also pass the alias they report through getAlias.
     */
    interface PassRouteListener {

        fun updatePassRoute(intent: Intent?, uri: Uri?, schemeQueryParams: HashMap<String, Any>?, cycle: Int)

    }

    interface TargetRouteListener {

        fun updateTargetRoute(intent: Intent?, uri: Uri?, schemeQueryParams: HashMap<String, Any>?, cycle: Int)

    }

    interface FragmentTargetRouteListener {

        fun getAlias(): String

        fun updateTargetRoute(intent: Intent?, uri: Uri?, schemeQueryParams: HashMap<String, Any>?, cycle: Int, alias: String)

    }

    interface FragmentPassRouteListener {

        fun getAlias(): String

        fun updatePassRoute(intent: Intent?, uri: Uri?, schemeQueryParams: HashMap<String, Any>?, cycle: Int, alias: String)

    }
}
