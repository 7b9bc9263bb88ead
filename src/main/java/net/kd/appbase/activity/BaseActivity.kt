package net.kd.appbase.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import net.kd.appbase.listener.OnVisibleChangedListener
import net.kd.appbase.utils.Data
import net.kd.baseadapter.holder.IViewHolder
import net.kd.baseadapter.holder.ViewHolder
import net.kd.baseadapter.listener.OnAdapterLongListener
import net.kd.basebind.IHandler
import net.kd.basebind.listener.OnHandlerListener
import net.kd.basedata.IBaseActivityData
import net.kd.basedata.IBaseData
import net.kd.basedata.IClear
import net.kd.basedata.IInit
import net.kd.basedialog.listener.OnDialogListener
import net.kd.baseerrorreport.ErrorReportManager
import net.kd.baseevent.IEvent
import net.kd.baseevent.listener.OnEventListener
import net.kd.baseholder.listener.IHolder
import net.kd.baseholder.listener.OnHolderListener
import net.kd.baseintent.data.Intents
import net.kd.baseintent.listener.IBaseIntentData
import net.kd.baseintent.utils.IntentData
import net.kd.baselog.LogUtils
import net.kd.basenetwork.bean.NetWorkBindInfo
import net.kd.basenetwork.listener.OnNetWorkBindListener
import net.kd.basepresenter.IPresenter
import net.kd.baseproxy.annotation.LifecycleNavigation
import net.kd.baseproxy.base.IBaseLifeData
import net.kd.baseproxy.base.IBaseProxyData
import net.kd.baseproxy.lifecycle.ILifecycleActivityProxy
import net.kd.baseproxy.utils.Proxy
import net.kd.basesource.bean.SourceInfo
import net.kd.basesource.listener.IBaseSourceInfoData
import net.kd.baseutils.manager.ActivityManager
import net.kd.baseutils.utils.AnnotationUtils
import net.kd.baseutils.utils.ClassUtils
import net.kd.baseutils.utils.ScreenUtils
import net.kd.baseview.IView
import net.kd.baseview.listener.ISavedInstanceState
import net.kd.baseview.listener.IScreenOrientation
import net.kd.basewindow.IWindow
import net.kd.basewindow.OnWindowListener
import org.json.JSONException
import java.lang.reflect.InvocationTargetException

/**
 * 基础Activity，提供大量常用接口实现
 */
abstract class BaseActivity<V : ViewHolder<View, V>> : AppCompatActivity(), IView<V>, IViewHolder<V>,
    IBaseData, IBaseProxyData, IBaseLifeData<ILifecycleActivityProxy>, IBaseIntentData<BaseActivity<V>>,
    IInit<BaseActivity<V>>, IBaseActivityData, IBaseSourceInfoData, ISavedInstanceState,
    View.OnClickListener, IHandler, OnHandlerListener, OnEventListener,
    OnDialogListener, OnWindowListener, OnAdapterLongListener,
    OnNetWorkBindListener, OnHolderListener, IClear, IScreenOrientation {
    private var holder: V? = null
    private var rootView: View? = null

    /**
     * Activity对应的根布局View
     */
    override fun getRootView(): View? {
        return rootView
    }

    open fun setRootView(rootView: View?) {
        this.rootView = rootView
        if (rootView != null) {
            super.setContentView(rootView)
        }
    }

    /**
     * 设置holder
     */
    open fun setHolder(holder: V?) {
        this.holder = holder
    }

    /**
     * 获取holder，为空时根据根布局创建
     */
    override fun getHolder(): V? {
        if (holder == null) {
            getRootView()?.let {
                val holder = ClassUtils.createGenericInstance(
                    this, ViewHolder::class.java,
                    arrayOf(View::class.java), it
                ) as V
                setHolder(holder)
                return getHolder()
            }
            return null
        }
        return holder
    }

    private var isInit: Boolean = false
    override fun isInit(): Boolean {
        return isInit
    }

    private var isInitLayout: Boolean = false
    override fun isInitLayout(): Boolean {
        return isInitLayout
    }

    private var isInitEvent: Boolean = false
    override fun isInitEvent(): Boolean {
        return isInitEvent
    }

    private var isInitData: Boolean = false
    override fun isInitData(): Boolean {
        return isInitData
    }

    override fun setInit(flag: Boolean): BaseActivity<V> {
        isInit = flag
        return this
    }

    override fun init(bundle: Any?) {
        initLayout()
        isInitLayout = true
        initEvent()
        isInitEvent = true
        initData()
        isInitData = true
        setInit(true)
    }

    private var data: HashMap<String, Any?>? = null

    open fun setData(data: HashMap<String, Any?>?) {
        this.data = data
    }

    override fun getData(): HashMap<String, Any?> {
        if (data == null) {
            data = HashMap()
        }
        data?.let {
            return it
        }
        return HashMap()
    }

    override fun <P : Any?> contain(clazz: Class<P>, vararg args: Any?): Boolean {
        return Data.contain(this, clazz, *args)
    }

    override fun <P : Any?> save(clazz: Class<P>, value: Any?, vararg args: Any?): Boolean {
        return Data.save(this, clazz, value, *args)
    }

    override fun <P : Any?> `$`(clazz: Class<P>, vararg args: Any?): P? {
        if (AnnotationUtils.containClass(clazz, LifecycleNavigation::class.java) == true) {
            val obj = getLifeProxy()?.navigation(this, clazz, *args)
            save(clazz, obj, *args)
            return obj
        }
        if (Proxy.isProxyClass(clazz) == true) {
            if (args.isEmpty() || args[0] == null) {
                return Proxy.`$`(this, clazz)
            }
            return Proxy.`$`(args[0], clazz)
        }
        val obj = Data.`$`(this, clazz, *args)
        if (obj is IPresenter<*>) {
            if (!isFinishing && !isDestroyed
                && (obj.getView() == null || obj.getView() != this)
            ) {
                obj.javaClass.getMethod("onAttach", Any::class.java).invoke(obj, this)
            }
        }
        return obj
    }

    private var proxys: HashMap<Class<*>, Any?>? = null
    override fun getProxys(): HashMap<Class<*>, Any?> {
        if (proxys == null) {
            proxys = HashMap()
        }
        proxys?.let {
            return it
        }
        return HashMap()
    }

    open fun setProxys(proxys: HashMap<Class<*>, Any?>?) {
        this.proxys = proxys
    }

    private var lifeProxy: ILifecycleActivityProxy? = null
    override fun getLifeProxy(): ILifecycleActivityProxy? {
        return lifeProxy
    }

    override fun setLifeProxy(proxy: ILifecycleActivityProxy?) {
        this.lifeProxy = proxy
    }

    @Throws(JSONException::class)
    override fun <I : Any?> i(key: Class<I>, vararg defaultValues: Any?): I? {
        return IntentData.`$`(getIntent(), key, *defaultValues)
    }

    override fun saveIntent(key: Class<*>, value: Any?): BaseActivity<V> {
        IntentData.saveIntent(getIntent(), key, value)
        return this
    }

    override fun saveIntent(key: String, value: Any?): BaseActivity<V> {
        IntentData.saveIntent(getIntent(), key, value)
        return this
    }

    private var isSavedFromSystem = false
    override fun isSavedBySystem(): Boolean {
        return isSavedFromSystem
    }

    private var mSaveBundle: Bundle? = null

    override fun getSavedBundle(): Bundle? {
        return mSaveBundle
    }

    override fun getActivityData(): Activity? {
        return this
    }

    override fun <P : Any?> `$`(clazz: Class<P>): P? {
        return `$`(clazz, *arrayOf<Any?>())
    }

    override fun f(targetId: Int): View? {
        return getHolder()?.f(targetId)
    }

    override fun f(parent: Any?, targetId: Int): View? {
        if (parent is View)
            return getHolder()?.f(parent, targetId)
        else if (parent is Int)
            return getHolder()?.f(parent, targetId)
        return null
    }

    override fun <P : View?> f(targetId: Int, clazz: Class<P>): P? {
        return getHolder()?.f(targetId)
    }

    override fun <P : View?> f(parent: Any?, targetId: Int, clazz: Class<P>): P? {
        return if (parent is Int) {
            getHolder()?.f(parent, targetId)
        } else {
            getHolder()?.f(parent as View, targetId)
        }
    }

    /**
     * targetId对应的View，同 f(targetId, clazz)
     */
    fun <P : View?> findViewAs(targetId: Int, clazz: Class<P>): P? {
        return f(targetId, clazz)
    }

    override fun `$`(targetId: Int): V? {
        return getHolder()?.`$`(targetId)
    }

    override fun `$`(parent: Any?, targetId: Int): V? {
        return if (parent is Int) {
            getHolder()?.`$`(parent as Int, targetId)
        } else {
            getHolder()?.`$`(parent as View, targetId)
        }
    }

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun <P : View, V : ViewHolder<P, V>> `$`(
        targetId: Int,
        clazz: Class<V>
    ): V? {
        return getHolder()?.`$`(targetId, clazz)
    }

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun <P : View, V : ViewHolder<P, V>> `$`(
        parent: Any?,
        targetId: Int,
        clazz: Class<V>
    ): V? {
        return if (parent is Int) {
            getHolder()?.`$`(parent, targetId, clazz)
        } else {
            getHolder()?.`$`(parent as View, targetId, clazz)
        }
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setClear(false)
        isInit = false
        isSavedFromSystem = savedInstanceState != null
        this.mSaveBundle = savedInstanceState
        if (getLifeProxy() != null) {
            getLifeProxy()?.onCreate(savedInstanceState)
        } else {
            IntentData.restoreIntent<Any>(getIntent(), savedInstanceState)
            var layout = initRootView(LayoutInflater.from(this), null)
            if (layout != null) {
                (if (layout is Int) {
                    LayoutInflater.from(this).inflate(layout, null)
                } else {
                    (layout as View?)
                })?.let {
                    try {
                        javaClass.getMethod("setRootView", View::class.java).invoke(this, it)
                    } catch (e: Exception) {
                        LogUtils.e("app-base", e)
                    } catch (e: Throwable) {
                        LogUtils.e("app-base", e)
                        ErrorReportManager.report(e)
                    }
                }
            }
            init(savedInstanceState)
        }
    }

    open override fun setContentView(resId: Int) {
        getLifeProxy()?.setContentView(resId)
        super.setContentView(resId)
    }

    open override fun setContentView(view: View) {
        getLifeProxy()?.setContentView(view)
        super.setContentView(view)
    }

    open override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        getLifeProxy()?.setContentView(view, params)
        super.setContentView(view, params)
    }

    open override fun addContentView(view: View, params: ViewGroup.LayoutParams?) {
        getLifeProxy()?.addContentView(view, params)
        super.addContentView(view, params)
    }

    /**
     * 当系统恢复页面的时候
     */
    open override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        getLifeProxy()?.onRestoreInstanceState(savedInstanceState, null)
    }

    protected override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setClear(false)
        getLifeProxy()?.onNewIntent(intent)
    }

    protected override fun onStart() {
        super.onStart()
        getLifeProxy()?.onStart()
    }

    private var isFirstResume: Boolean = true
    protected override fun onResume() {
        super.onResume()
        getLifeProxy()?.onResume()
        onVisibleChanged(true)
        //首次onResume时，若首个Fragment含有子Fragment，则手动触发其onResume
        if (isFirstResume == true) {
            isFirstResume = false
            if (supportFragmentManager.fragments.size > 0
                && supportFragmentManager.fragments[0].childFragmentManager.fragments.size > 0
            ) {
                onResumeToFragment(supportFragmentManager.fragments[0])
            }
        }
    }

    protected override fun onPause() {
        super.onPause()
        getLifeProxy()?.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        getLifeProxy()?.onSaveInstanceState(outState, null)
    }

    protected override fun onStop() {
        super.onStop()
        getLifeProxy()?.onStop()
        onVisibleChanged(false)
        if (!isFinishing && !isDestroyed) {
            return
        }
        onClear()
    }

    protected override fun onDestroy() {
        super.onDestroy()
        onClear()
    }

    open fun onVisibleChanged(visible: Boolean) {
        getLifeProxy()?.onVisibleChanged(visible)
        if (application is OnVisibleChangedListener) {
            if (visible == true && ActivityManager.stopActivityCount == 1) {
                (application as? OnVisibleChangedListener)?.onVisibleChanged(true)
            } else if (visible == false && ActivityManager.activityCount == 1) {
                (application as? OnVisibleChangedListener)?.onVisibleChanged(false)
            }
        }
    }

    open override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        getLifeProxy()?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    public override fun onBackPressed() {
        getLifeProxy()?.onBackPressed()
        super.onBackPressed()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        getLifeProxy()?.dispatchTouchEvent(ev)
        try {
            return super.dispatchTouchEvent(ev)
        } catch (e: Exception) {
            LogUtils.e("app-base", e)
        } catch (e: Throwable) {
            LogUtils.e("app-base", e)
            ErrorReportManager.report(e)
        }
        return false
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        this.curRequestCode = requestCode
        this.curResultCode = resultCode
        this.curResultIntent = data
        getLifeProxy()?.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach {
            onActivityResultToFragment(it, requestCode, resultCode, data)
        }
    }

    var curRequestCode = -1
    var curResultCode = -1
    var curResultIntent: Intent? = null

    fun setOnClickListener(vararg viewOrRes: Any?) {
        if (viewOrRes.isNullOrEmpty()) {
            return
        }
        viewOrRes.forEach {
            if (it is View) {
                it.setOnClickListener(this)
            } else if (it is Int) {
                getRootView()?.findViewById<View>(it)?.setOnClickListener(this)
            }
        }
    }

    open override fun onClick(v: View) {
        getLifeProxy()?.onClick(v)
    }

    private var handler: Handler? = null
    open fun setHandler(handler: Handler?) {
        this.handler = handler
    }

    private var isHadInitHandler = false
    override fun isHadInitHandler(): Boolean {
        return isHadInitHandler
    }

    open fun setHadInitHandler(isHadInitHandler: Boolean) {
        this.isHadInitHandler = isHadInitHandler
    }

    override fun getHandler(): Handler? {
        if (handler == null) {
            if (!isHadInitHandler() && !isFinishing) {
                setHadInitHandler(true)
                handler = object : Handler(Looper.getMainLooper()) {
                    override fun handleMessage(msg: Message) {
                        onHandler(msg)
                    }
                }
            }
        }
        return handler
    }

    open override fun onHandler(msg: Message?) {
        getLifeProxy()?.onHandler(msg)
    }

    open override fun onEvent(event: IEvent) {
        getLifeProxy()?.onEvent(event)
    }

    open override fun onDialog(event: IEvent, sender: View?, dialog: Dialog?) {
        getLifeProxy()?.onDialog(event, sender, dialog)
    }

    open override fun onWindow(event: IEvent, sender: View?, window: IWindow?) {
        getLifeProxy()?.onWindow(event, sender, window)
    }

    open override fun onClickItemView(
        position: Int,
        item: Any,
        viewType: Int,
        itemView: View,
        adapter: Any,
        listView: View?
    ) {
    }

    open override fun onClickItemChildView(
        position: Int,
        item: Any,
        viewType: Int,
        childView: View,
        adapter: Any,
        listView: View?
    ) {
    }

    open override fun onLongClickItemView(
        position: Int,
        item: Any,
        viewType: Int,
        itemView: View,
        adapter: Any,
        listView: View?
    ): Boolean {
        return false
    }

    open override fun onLongClickItemChildView(
        position: Int,
        item: Any,
        viewType: Int,
        childView: View,
        adapter: Any?,
        listView: View?
    ): Boolean {
        return false
    }

    override fun onHolderClick(type: Int, sender: View?, holder: IHolder?) {

    }

    override fun onHolderShowHide(
        type: Int,
        sender: View?,
        holder: IHolder?,
        value: Boolean
    ): Boolean {
        return false
    }

    override fun onBind(
        tag: String?, sender: Any?, bindInfo: NetWorkBindInfo<*>?,
        data: Any?, extra: Any?, success: Boolean
    ): Boolean {
        getLifeProxy()?.onBind(tag, sender, bindInfo, data, extra, success)
        return false
    }

    override fun setSourceInfo(data: SourceInfo?): BaseActivity<V> {
        if (data == null) return this
        if (getSourceInfo() == null) {
            getIntent()?.putExtra(Intents.Key.Source, data)
        }
        return this
    }

    override fun getSourceInfo(): SourceInfo? {
        return getIntent()?.getSerializableExtra(Intents.Key.Source) as? SourceInfo
    }

    private var isClear: Boolean? = false
    override fun isClear(): Boolean? {
        return isClear
    }

    override fun setClear(isClear: Boolean?) {
        this.isClear = isClear
    }

    override fun onClear() {
        if (isClear() == true) {
            return
        }
        setClear(true)
        getLifeProxy()?.onDestroy()
        if (getLifeProxy() == null) {
            Proxy.clear(this)
        }
    }

    private var currentOrientation: Int = -1
    private var lastOrientation: Int = -1
    private var isOrientationChanged: Boolean = false
    private var isFirstOrientation = true
    override fun onContentChanged() {
        super.onContentChanged()
        lastOrientation = currentOrientation
        currentOrientation = getResources().configuration.orientation
        if (isFirstOrientation == true) {
            isFirstOrientation = false
            return
        }
        isOrientationChanged = lastOrientation != currentOrientation
        if (!isOrientationChanged) {
            return
        }
        onOrientationChange(isLandscape(), currentOrientation, getRootView() != null)
    }

    override fun isOrientationChanged(): Boolean {
        return lastOrientation != currentOrientation
    }

    override fun isLandscape(): Boolean {
        return ScreenUtils.isLandscape(this)
    }

    open override fun onOrientationChange(
        isLandscape: Boolean,
        value: Int,
        isHadInitLayout: Boolean
    ) {
    }

    fun isFullScreen(): Boolean {
        return isFullScreen
    }

    private var isFullScreen = false

    fun setFullScreen(isFullScreen: Boolean) {
        this.isFullScreen = isFullScreen
    }

    /**
     * 触发fragment的onResume
     */
    private fun onResumeToFragment(fragment: Fragment?) {
        fragment?.onResume()
    }

    /**
     * 递归触发fragment的onActivityResult
     */
    private fun onActivityResultToFragment(
        fragment: Fragment?, requestCode: Int,
        resultCode: Int, data: Intent?
    ) {
        fragment?.onActivityResult(requestCode, resultCode, data)
        fragment?.childFragmentManager?.fragments?.forEach { item ->
            onActivityResultToFragment(item, requestCode, resultCode, data)
        }
    }
}
