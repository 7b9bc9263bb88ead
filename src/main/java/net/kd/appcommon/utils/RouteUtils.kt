package net.kd.appcommon.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import net.kd.baselog.LogUtils
import net.kd.baseutils.utils.ActivityUtils

/**
 * 一个最简单的路由工具类，只能作转发，具体配置工作应由业务开发人员手动配置；
 *
 * 已过时，不推荐新项目使用
 */
@Deprecated(message = "已过时，不推荐新项目使用")
object RouteUtils {

    fun checkRoute(start: Activity?, intent: Intent?, cycle: String) {
        if (checkSchemeInit(start, intent, true)) {
            val targetRouteArray: ArrayList<Any> = isTargetRoute(start, intent)
            // isTargetRoute always puts a Boolean at index 0, so this cast holds. Index 1, the
            // matched route, is present only when that Boolean is true, and it is not read here.
            val isOnTarget = targetRouteArray[0] as Boolean
            //如果已到达目标路由
            if (isOnTarget) {
                // An activity that implements neither listener gets no callback. Each listener
                // gets the intent, its Uri, the query map from checkSchemeData (or null) and the
                // cycle after RouteFactory.filterCycle.
                if (start is RouteFactory.TargetRouteListener) start?.updateTargetRoute(
                    intent,
                    intent?.data,
                    checkSchemeData(intent),
                    RouteFactory.filterCycle(cycle)
                )
            } else { //如果仍在跳转过程中
                if (start is RouteFactory.PassRouteListener) start?.updatePassRoute(
                    intent,
                    intent?.data,
                    checkSchemeData(intent),
                    RouteFactory.filterCycle(cycle)
                )
            }
        }
    }

    /**
     * 检索路由
     */
    private fun checkSchemeInit(start: Activity?, intent: Intent?, init: Boolean): Boolean {
        LogUtils.d("app-common", "检查路由--checkSchemeInit-start=${start?.javaClass}")
        // This is the gate shared by both entry points. It rejects intents that isInvalidScheme
        // refuses. With init it then rejects the launch activity. Last it hands over to the
        // private checkRoute, which either tests the source extra or builds and starts the chain.
        val isInvalidScheme: Boolean = isInvalidScheme(start, intent)
        LogUtils.d("app-common", "检查路由--是否无效的scheme=$isInvalidScheme" + "_init=$init")

        if (isInvalidScheme) return false

        LogUtils.d("app-common", "检查路由--是否为启动路由=${init && RouteFactory.isLanuchRoute(start)}")
        // With init=true the launch activity is skipped here, because its routing is done through
        // checkScheme, where init is false.
        if (init && RouteFactory.isLanuchRoute(start)) return false

        LogUtils.d("app-common", "检查路由--检索目标路由=$init")
        // The Boolean argument picks the private three-argument overload, not the public one that
        // takes a String cycle.
        return checkRoute(start, intent, init)

    }

    /**
     * 检查scheme,并且决定是否路由
     * 此操作应在StartActivity中实现
     */
    fun checkScheme(start: Activity?, intent: Intent?): Boolean {
        LogUtils.d("app-common", "收到唤醒--checkScheme-StartActivity-start")
        // Passing false skips the launch-route check, so the private checkRoute builds and starts
        // the route chain. True means activities were started.
        val checkSchemeInit = checkSchemeInit(start, intent, false)
        LogUtils.d("app-common", "收到唤醒--checkScheme-StartActivity-end=$checkSchemeInit")
        return checkSchemeInit
    }

    /**
     * 获取scheme中path携带数据
     */
    private fun checkSchemeData(intent: Intent?): HashMap<String, Any>? {
        val queryParameterNames: Set<String>? = intent?.data?.queryParameterNames
        val schemeData: HashMap<String, Any> = HashMap()
        queryParameterNames?.forEach {
            schemeData.put(it, intent?.data?.getQueryParameter(it) ?: "")
        }
        // With no Uri or no query parameters the result is null, not an empty map.
        return if ((queryParameterNames?.size ?: 0) <= 0) null else schemeData


    }

    /**
     * 检验是目标路由
     */
    private fun isTargetRoute(start: Activity?, intent: Intent?): ArrayList<Any> {
        // Route matching uses host, path and port, the same three values that startTargetRoute
        // passes to isTarget.
        val host = intent?.data?.host
        val path = intent?.data?.path
        val port = intent?.data?.port ?: 8000
        val source = intent?.getIntExtra(RouteFactory.SOURCE_ROUTE, 0)
        val onTargetArray = ArrayList<Any>()

        // The first route that passes four checks wins, and the break ignores any later routes. It
        // must match the Uri, its class must equal this activity's class, that class must be on
        // top of the activity's task, and the intent must carry source 2. The result is either
        // [true, route] or [false].
        for (route: RouteFactory.RouteBuilder in RouteFactory.routeMap) {
            if (route.isTarget(
                    host,
                    path,
                    port
                )
            ) {
                LogUtils.d("app-common", "进入目标路由——isTarget")
                if (route.isTargetClass(start?.javaClass)) {
                    LogUtils.d("app-common", "进入目标路由——isTargetClass=${ActivityUtils.getTop(start!!.taskId).javaClass}_start?.javaClass=${start.javaClass}")
                    if (ActivityUtils.getTop(start.taskId).javaClass == start.javaClass) {
                        LogUtils.d("app-common", "进入目标路由——getTop")
                        //来源为目标路由
                        if (source != null && source == 2) {
                            LogUtils.d("app-common", "IS_TARGET_ROUTE")
                            onTargetArray.add(true)
                            onTargetArray.add(route)
                            break
                        }
                    }
                }
            }
        }

        if (onTargetArray.size == 0)
            onTargetArray.add(false)

        return onTargetArray
    }

    /**
     * 检验是过路路由
     */
    private fun isPassRoute(start: Activity?, intent: Intent?): ArrayList<Any> {
        val host = intent?.data?.host
        val path = intent?.data?.path
        val port = intent?.data?.port ?: 8000
        val source = intent?.getIntExtra(RouteFactory.SOURCE_ROUTE, 0)
        val onPassArray = ArrayList<Any>()

        // The search is the same as in isTargetRoute, but only routes that have a father route are
        // considered. The result is either [true, route] or [false].
        for (route: RouteFactory.RouteBuilder in RouteFactory.routeMap) {
            if (route.isTarget(
                    host,
                    path,
                    port
                ) && route.getFather() != null
            ) {
                LogUtils.d("app-common", "进入过路路由——isTarget")
                if (route.isTargetClass(start?.javaClass)) {
                    LogUtils.d("app-common", "进入过路路由——isTargetClass=${ActivityUtils.getTop(start!!.taskId).javaClass}_start?.javaClass=${start.javaClass}")
                    if (ActivityUtils.getTop(start.taskId).javaClass == start.javaClass) {
                        LogUtils.d("app-common", "进入过路路由——getTop")
                        //来源为目标路由
                        if (source != null && source == 2) {
                            LogUtils.d("app-common", "IS_TARGET_ROUTE")
                            onPassArray.add(true)
                            onPassArray.add(route)
                            break
                        }
                    }
                }
            }
        }

        if (onPassArray.size == 0)
            onPassArray.add(false)

        return onPassArray
    }

    /**
     * 判断是否需要转发
     */
    private fun checkRoute(start: Activity?, intent: Intent?, init: Boolean): Boolean {
        // A missing extra reads as 0, the first-entry value.
        val source = intent?.getIntExtra(RouteFactory.SOURCE_ROUTE, 0)
        LogUtils.d("app-common", "checkRoute-source=$source" + "_init=$init")
        // With init, this only reports whether a chain opened the activity (source 1 or 2), so
        // that the public checkRoute can notify listeners. Without init it starts the chain.
        return if (init) {
            LogUtils.d("app-common", "source == IS_PASS_ROUTE || source == IS_TARGET_ROUTE")
            //来源为过路路由(1)或目标路由(2)
            (source == 1) || (source == 2)
        } else {
            LogUtils.d("app-common", "startTargetRoute")
            startTargetRoute(start, intent, init)
        }

    }

    /**
     * scheme跳转第二步，该关闭的界面需要在这一步操作
     */
    private fun startTargetRoute(start: Activity?, intent: Intent?, init: Boolean): Boolean {
        // Only the first route whose isTarget matches is handled, because every path inside
        // returns. If no route matches, the result is false.
        val host = intent?.data?.host
        val path = intent?.data?.path
        val port = intent?.data?.port ?: 8000
        var targetIntent: Intent? = null
        val intents = ArrayList<Intent?>()

        // The return inside forEach exits startTargetRoute itself, because forEach is inline. So a
        // route marked as not needing scheme routing stops the search with false.
        RouteFactory.routeMap.forEach { route: RouteFactory.RouteBuilder ->
            if (route.isTarget(host, path, port)) {
                //目标页无需scheme路由时不处理
                if (RouteFactory.isNoNeedSchemeRoute(route?.getClazz()?.name)) return false
                LogUtils.d("app-common", "startTargetRoute-(!route.isTarget(host, path, port))_route=${route.getClazz()}")
                //获取目标页路由intent，来源为目标路由
                targetIntent = getTargetIntent(
                    start,
                    route,
                    intent,
                    2
                )//目标intent放在最后一个，最后执行
                //当前页面符合目标页条件，且无需登录即可进入目标页
                val noNeedLogin = !route.needLogin()
                LogUtils.d("app-common", "startTargetRoute-------------noNeedLogin=$noNeedLogin")
                // Three shortcuts launch only the target: start is already the target class, the
                // route has no father, or a history activity exists for the route. Each shortcut
                // also needs the route to require no login.
                if (route.isTargetClass(
                        start?.javaClass
                    ) && noNeedLogin
                ) {
                    LogUtils.d("app-common", "startTargetRoute-route.isTargetClass(start?.javaClass)")
                    intents.add(targetIntent)
                    return startActivitys(start, intents)
                }
                //路由没有父路由，即路由没有前驱，不需要过路由，且无需登录即可进入目标页
                if (route.getFather() == null && noNeedLogin) {
                    LogUtils.d("app-common", "startTargetRoute-route.father == null")
                    intents.add(targetIntent)
                    return startActivitys(start, intents)
                }
                //查询目标HISTORY是否存在
                if (RouteFactory.queryHistoryActivity(
                        start,
                        route
                    ) != null && noNeedLogin
                ) {
                    LogUtils.d("app-common", "startTargetRoute_queryHistoryActivity(start, route, intent) != null")
                    intents.add(targetIntent)
                    return startActivitys(start, intents)
                }

                //主动赋值的原因是避免没有找到父路由
                val father = route.getFather()
                    ?: RouteFactory.getHolderFatherRoute(route?.getClazz())
                father?.setNextChild(route)//为路由链指定后路由
                //无需登录时，将此目标页Intent添加到集合中
                if (noNeedLogin) intents.add(targetIntent)
                LogUtils.d("app-common", "startTargetRoute_targetIntent=$targetIntent")
                LogUtils.d("app-common", "startTargetRoute_father=$father")
                // intents is non-empty exactly when the target was added. So the flag is true only
                // when login kept the target out.
                intents.addAll(
                    //目标intent在第一次过滤中，是否将过路Intent添加到集合中
                    filterFatherRoute(
                        start,
                        intent,
                        father,
                        if (intents.size == 0) true else false //防止目标页在第一个，将过路集合添加到目标intent前
                    )
                )
                LogUtils.d("app-common", "startTargetRoute_intents=${intents.getOrNull(0)}")
                // The order is the target first, then the fathers up to the root. With target T
                // whose father is A, then B, then a root with no father, this gives [T, A, B,
                // root]. startActivitys reverses that.
                return startActivitys(start, intents)
            }
        }
        return false
    }

    /**
     * 筛选父路由，并判断依次往上层路由，最终构建路由链
     */
    private fun filterFatherRoute(
        start: Activity?,
        intent: Intent?,
        father: RouteFactory.RouteBuilder?,
        noTargetIntent: Boolean
    ): ArrayList<Intent> {

        //来源为过路路由
        val fatherIntentPart = getFatherIntent(
            start,
            intent,
            father,
            1
        )
        // A null father counts as needing no login. The walk goes up recursively and returns
        // intents ordered from child to root. It stops when the father is start's class (empty
        // list), when a history activity exists for the father, or when the father has no father.
        val noNeedLogin = !(father?.needLogin() ?: false)
        LogUtils.d("app-common", "filterFatherRoute-------------noNeedLogin=$noNeedLogin")
        //终点直接返回
        //需要登录时无视if前两个条件要求
        if (father != null && father.isTargetClass(start?.javaClass) && noNeedLogin) return ArrayList()
        //查询目标HISTORY是否存在
        if (RouteFactory.queryHistoryActivity(start, father) != null && noNeedLogin) return if (noTargetIntent
            && !RouteFactory.isTopRoute(start, father?.getClazz() as Class<Activity>?)
        ) arrayListOf<Intent>(fatherIntentPart)//需要登录时无视前面条件要求
        else{
            // In the history case, the father intent is returned only if the target was held back
            // and the father's class is not on top. Otherwise the existing activity is reused and
            // nothing is added.
            ArrayList()
        }

        //终点直接放入intent,并返回
        //需要登录时无视if前两个条件要求
        if (father?.getFather() == null && noNeedLogin) return arrayListOf(
            getFatherIntent(
                start,
                intent,
                father,
                1
            )
        )
        //主动赋值的原因是避免没有找到父路由
        val fatherOfFather = father?.getFather() ?: RouteFactory.getHolderFatherRoute(father?.getClazz())
        // The recursion goes on with the father's father, or RouteFactory's holder when that is
        // unset, and links it with setNextChild. A father that needs login adds no intent, but the
        // walk still goes up so the chain is complete.
        fatherOfFather.setNextChild(father)//为路由链指定后路由

        //构造但是不启动路由intent
        val intents = if (noNeedLogin) arrayListOf<Intent>(
            getFatherIntent(
                start,
                intent,
                father,
                1
            )
        ) else arrayListOf<Intent>()
        //建立路由链，调用者需要启动----------------------------------------------------------------------------------------------------------------
        intents.addAll(
            //由于为了创建正确的路由链，本文认为路由到登录不能作为结束
            //为了完成上面构造intent的任务，所以这一步完成创建路由链
            filterFatherRoute(
                start,
                intent,
                fatherOfFather,
                noTargetIntent
            )
        )
        // Worked example: with no login and no history, a walk from A whose father is B, whose
        // father is root, returns [A, B, root]. The last entry comes from the no-father branch.
        return intents
    }

    /**
     * 获取目标路由链intent
     */
    private fun getTargetIntent(
        start: Activity?,
        route: RouteFactory.RouteBuilder?,
        intent: Intent?,
        source: Int
    ): Intent? {

        intent?.putExtra(
            RouteFactory.SOURCE_ROUTE,
            source
        )
        // If route or its class is null, the target class falls back to the launch class.
        intent?.setClass(
            start as Context,
            route?.getClazz() ?: RouteFactory.getLanuchClass()
        )
        // The action and flags replace whatever the incoming intent had. This matters because this
        // object is the intent the activity was started with.
        intent?.action = getIntentAction(route)
        intent?.flags = getIntentFlags(route)
        if (needCategories(route)) intent?.addCategory(Intent.CATEGORY_LAUNCHER)

        return intent
    }

    /**
     * 启动路由链，并关闭StartActivity
     */
    private fun startActivitys(start: Activity?, intents: ArrayList<Intent?>):Boolean {
        //反转
        val revesedIntents = intents.reversed().toTypedArray()
        // After the reversal the root of the chain is first and the target is last.
        LogUtils.d("app-common", "startActivitys_revesedIntents=${revesedIntents.getOrNull(0)}")

        // Nothing starts when the list is empty, or when the first intent to launch names a class
        // that RouteFactory marks as not needing scheme routing.
        if(revesedIntents.isEmpty()){
            return false
        }else if(revesedIntents.isNotEmpty()){
            val className: String? = revesedIntents[0]?.component?.className
            if(RouteFactory.isNoNeedSchemeRoute(className)){
                return false
            }
        }
        // The launch activity is finished and removed from ActivityUtils before startActivities
        // runs. startActivities launches the array in order, which leaves the target on top.
        if (RouteFactory.isLanuchRoute(start)) {
            LogUtils.d("app-common", "收到唤醒--已完成检索，销毁StartActivity-start")
            start?.finish()
            ActivityUtils.remove(start)
        }

        start?.startActivities(revesedIntents)
        return true
    }


    private fun getFatherIntent(
        start: Activity?,
        intent: Intent?,
        father: RouteFactory.RouteBuilder?,
        isPassRoute: Int
    ): Intent {
        // Unlike getTargetIntent, this builds a fresh Intent and copies only the Uri. The original
        // extras are not carried over. isPassRoute becomes the source extra, and every call here
        // passes 1.
        val intentPara = Intent()
        //设置路由来源
        intentPara.putExtra(
            RouteFactory.SOURCE_ROUTE,
            isPassRoute
        )
        intentPara.setClass(
            start as Context,
            father?.getClazz() ?: RouteFactory.getLanuchClass()
        )
        intentPara.data = intent?.data
        intentPara.action = getIntentAction(father)
        intentPara.flags = getIntentFlags(father)
        if (needCategories(father))
            intentPara.addCategory(Intent.CATEGORY_LAUNCHER)
        return intentPara
    }

    /**
     * The launcher category goes on exactly when getIntentAction picks ACTION_MAIN, which is for
     * isOnlyRouse routes.
     */
    private fun needCategories(route: RouteFactory.RouteBuilder?): Boolean =
        if (route != null && route.isOnlyRouse()) true else false

    /**
     * 获取Intent的action
     */
    private fun getIntentAction(route: RouteFactory.RouteBuilder?): String {
        return if (route != null && route.isOnlyRouse()) Intent.ACTION_MAIN else Intent.ACTION_VIEW
    }


    /**
     * 获取Intent的flags
     */
    private fun getIntentFlags(route: RouteFactory.RouteBuilder?): Int {
        // This scratch Intent exists only to collect flags with addFlags and read them back.
        val intent = Intent()

        //如果为非再启模式，则需新开任务栈
        if (route == null || !route.isUseRousedTask()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // Only the first true option in the order clearTask, clearTop, clearReuseTop, reUseTop
        // adds flags. Restart and onlyRouse add none.
        if (route != null && route.isClearTask()) {
            //在新开的 Task 中启动目标 Activity，并清除原来已经存在的 Task。
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)//清空任务栈
        } else if (route != null && route.isClearTop()) {
            //清除目标 Activity 之上的所有 Activity
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        } else if (route != null && route.isClearReuseTop()) {
            //当 activity 启动时，如果已经有了一个实例在运行，那么这个 Activity 会被重用来处理请求。
            // onNewIntent() 会被调用。
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        } else if (route != null && route.isReUseTOP()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)//重复使用栈顶
        } else if (route != null && route.isRestart()) {
        } else if (route != null && route.isOnlyRouse()) {
        }
        return intent.flags
    }

    /**
     * The result is false (valid) only when start and intent are non-null, the intent is
     * ACTION_VIEW or has a non-zero source, and its scheme is "kdapp" with a Uri. Anything else is
     * invalid. For example, an ACTION_MAIN launch with no source extra is rejected.
     */
    private fun isInvalidScheme(start: Activity?, intent: Intent?): Boolean {
        if (start != null && intent != null) {
            val action = intent.action
            //默认来源为首次进入
            val source = intent.getIntExtra(
                RouteFactory.SOURCE_ROUTE,
                0
            )
            LogUtils.d("app-common", "action=${action}_source=$source")
            LogUtils.d("app-common", "Intent.ACTION_VIEW != action && source == FIRST_ENTER=${Intent.ACTION_VIEW != action && source == 0}")
            // Intents built by this object carry source 1 or 2. So chain intents that use
            // ACTION_MAIN for onlyRouse routes still get past this check.
            if (Intent.ACTION_VIEW != action && source == 0) return true
            val scheme = intent.scheme
            LogUtils.d("app-common", "scheme=$scheme")
            // Only this scheme is accepted. Any other scheme, or a missing Uri, falls through to
            // the final return true.
            if ("kdapp" == scheme && intent.data != null) {
                val uri = intent.data
                if (TextUtils.isEmpty(scheme)) return true
                LogUtils.d("app-common", "uri=$uri")
                LogUtils.d("app-common", "host=" + uri?.host)
                LogUtils.d("app-common", "port=" + uri?.port)
                LogUtils.d("app-common", "path=" + uri?.path)
                LogUtils.d("app-common", "id=" + uri?.getQueryParameter("id"))
                LogUtils.d("app-common", "type=" + uri?.getQueryParameter("type"))
                return false
            }
        }
        return true

    }
}
