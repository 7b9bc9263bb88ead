package net.kd.appbase.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import java.lang.reflect.InvocationTargetException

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
import net.kd.basedata.ILazy
import net.kd.basedata.ITag
import net.kd.basedialog.listener.OnDialogListener
import net.kd.baseevent.IEvent
import net.kd.baseevent.listener.OnEventListener
import net.kd.baseholder.listener.IHolder
import net.kd.baseholder.listener.OnHolderListener
import net.kd.baseintent.data.Intents
import net.kd.baseintent.listener.IBaseBundleData
import net.kd.baseintent.listener.IBaseIntentData
import net.kd.baseintent.utils.IntentData
import net.kd.basenetwork.bean.NetWorkBindInfo
import net.kd.basenetwork.listener.OnNetWorkBindListener
import net.kd.basepresenter.IPresenter
import net.kd.baseproxy.annotation.LifecycleNavigation
import net.kd.baseproxy.base.IBaseLifeData
import net.kd.baseproxy.base.IBaseProxyData
import net.kd.baseproxy.lifecycle.ILifecycleActivityProxy
import net.kd.baseproxy.lifecycle.ILifecycleFragmentProxy
import net.kd.baseproxy.utils.Proxy
import net.kd.basesource.bean.SourceInfo
import net.kd.basesource.listener.IBaseSourceInfoData
import net.kd.baseutils.utils.AnnotationUtils
import net.kd.baseutils.utils.ClassUtils
import net.kd.baseutils.utils.ScreenUtils
import net.kd.baseview.IView
import net.kd.baseview.listener.ISavedInstanceState
import net.kd.baseview.listener.IScreenOrientation
import net.kd.baseview.listener.IVisible
import net.kd.basewindow.IWindow
import net.kd.basewindow.OnWindowListener

import org.json.JSONException

/**
 * 数据交互的dialog提示框的基类，提供了其生命周期方法
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
abstract class BaseDialogFragment<V : ViewHolder<View, V>> : DialogFragment()
    , IView<V>, IViewHolder<V>, IBaseData
    , IBaseProxyData, IBaseActivityData, IBaseLifeData<ILifecycleFragmentProxy>
    , IBaseIntentData<BaseDialogFragment<V>>, IBaseBundleData<BaseDialogFragment<V>>
    , IBaseSourceInfoData, ISavedInstanceState, ITag<BaseDialogFragment<V>>, ILazy<BaseDialogFragment<V>>, IVisible
    , IInit<BaseDialogFragment<V>>, View.OnClickListener, IHandler, OnHandlerListener, OnEventListener, OnDialogListener, OnWindowListener
    , OnAdapterLongListener, OnNetWorkBindListener, OnHolderListener, IClear, IScreenOrientation {

    private var isInit = false
    private var isInitLayout = false
    private var isInitEvent = false
    private var isInitData = false
    private var isShow = true
    private var mLazyRange = 0
    private var isClear: Boolean? = false
    private var rootView: View? = null
    private var holder: V? = null
    private var isViewCreated = false
    private var isSavedFromSystem = false
    private var mSaveBundle: Bundle? = null
    private var handler: Handler? = null
    private var isHadInitHandler = false
    private var bundle: Bundle? = null
    private var mTag = -1L
    private var lifeProxy: ILifecycleFragmentProxy? = null
    private var currentOrientation = -1
    private var lastOrientation = -1
    private var isFirstOrientation = true
    private var isOrientationChanged = false

    fun setRootView(root: View?) {
        if (rootView != root) this.setHolder(null) // 根视图变化后，旧的ViewHolder失效
        this.rootView = root
    }

    override fun getRootView() = rootView

    fun setHolder(holder: V?) {this.holder = holder}
    override fun getHolder(): V? {
        if (null == this.holder) {
            val rootView = this.getRootView()
            if (null != rootView) {
                val instance = ClassUtils.createGenericInstance(this, ViewHolder::class.java, arrayOf(View::class.java), rootView)
                this.setHolder(instance as V)
                return getHolder()
            }
        }
        return holder
    }

    /**
     * 此为fragment初始化函数，按懒加载范围依次执行initLayout->initEvent->initData
     */
    override fun init(savedInstanceState: Any?) {
        when (initLazyRange()) {
            3 -> {
                this.isInitLayout = false
                this.isInitEvent = false
                this.isInitData = false
            }

            2 -> {
                this.initLayout()
                this.isInitLayout = true

                this.isInitEvent = false
                this.isInitData = false
            }

            1 -> {
                this.initLayout()
                this.isInitLayout = true

                this.initEvent()
                this.isInitEvent = true

                this.isInitData = false
            }

            else -> {
                this.initLayout()
                this.isInitLayout = true

                this.initEvent()
                this.isInitEvent = true

                this.initData()
                this.isInitData = true

                this.setInit(true)
            }
        }
    }

    fun isViewCreated() = isViewCreated
    fun setViewCreated(isViewCreated: Boolean) { this.isViewCreated = isViewCreated }

    private var data: HashMap<String, Any?>? = null
    fun setData(data: HashMap<String, Any?>?) {this.data = data }
    override fun getData() = data ?: HashMap<String, Any?>().also { data = it }

    override fun setTag(tag: Long): BaseDialogFragment<V> { mTag = tag; return this }
    override fun getTagData() = mTag

    override fun setLazyRange(lazyRange: Int): BaseDialogFragment<V> { mLazyRange = lazyRange; return this }
    override fun initLazyRange() = mLazyRange

    override fun isInit() = this.isInit
    override fun isInitLayout() = this.isInitLayout
    override fun isInitEvent() = this.isInitEvent
    override fun isInitData() = this.isInitData
    override fun setInit(isInit: Boolean): BaseDialogFragment<V> { this.isInit = isInit; return this }

    /**
     * 仓库：如果仓库中，存在了此key，将返回true，否则返回false
     */
    override fun <P : Any?> contain(clazz: Class<P>, vararg args: Any?): Boolean = Data.contain(this, clazz, *args)

    /**
     * 仓库：存储数据到仓库
     */
    override fun <P : Any?> save(clazz: Class<P>, value: Any?, vararg args: Any?): Boolean = Data.save(this, clazz, value, *args)

    /**
     * 仓库：获取仓库中的数据
     */
    override fun <P : Any?> `$`(clazz: Class<P>, vararg args: Any?): P? {
        if (AnnotationUtils.containClass(clazz, LifecycleNavigation::class.java)) { // 类上有LifecycleNavigation注解时，由生命周期代理导航
            val proxy: Any? = getLifeProxy()?.navigation(this, clazz, *args)
            this.save(clazz, proxy, *args)
            return proxy as P
        }

        if (Proxy.isProxyClass(clazz)) { // 此为接口版本的动态代理
            return if (args.isNullOrEmpty() || args[0] == null) Proxy.`$`(this, clazz)
                   else Proxy.`$`(args[0], clazz)
        }

        return Data.`$`(this, clazz, *args).also { // 创建数据后，第1步就进行绑定presenter的view
            if (it is IPresenter<*> && (it.getView() == null || it.getView() != this)) {
                if (isClear() != true) it.javaClass.getMethod("onAttach", Any::class.java).invoke(it, this)
            }
        }
    }

    private var proxys : HashMap<Class<*>, Any?>? = null
    fun setProxys(proxys: HashMap<Class<*>, Any?>?) { this.proxys = proxys }
    override fun getProxys(): HashMap<Class<*>, Any?> = proxys ?: HashMap<Class<*>, Any?>().also { proxys = it }
    override fun getLifeProxy(): ILifecycleFragmentProxy? { return lifeProxy }
    override fun setLifeProxy(proxy: ILifecycleFragmentProxy?) { lifeProxy = proxy }

    /**
     * 获取数据仓库中Intent中的数据
     */
    @Throws(JSONException::class)
    override fun <I : Any> i(key: Class<I>, vararg default: Any?) = IntentData.`$`(activity?.intent, key, *default)

    /**
     * 往数据仓库中Intent中存放数据
     */
    override fun saveIntent(key: Class<*>, value: Any?) = this.also { IntentData.saveIntent(activity?.intent, key, value) }

    /**
     * 往数据仓库中Intent中存放数据
     */
    override fun saveIntent(key: String, value: Any?) = this.also { IntentData.saveIntent(activity?.intent, key, value) }

    override fun setBundle(bundle: Bundle?) {this.bundle = bundle}
    override fun getBundle() = bundle ?: Bundle().also { this.bundle = it }

    /**
     * 获取数据仓库中Bundle中的数据
     */
    @Throws(JSONException::class)
    override fun <I : Any> b(key: Class<I>, vararg default: Any?) = IntentData.`$`(getBundle(), key, *default)

    /**
     * 往数据仓库中保存的Bundle中存放数据
     */
    override fun saveBundle(key: Class<*>, value: Any?) = this.also { IntentData.saveBundle(getBundle(), key, value) }

    /**
     * 往数据仓库中保存的Bundle中存放数据
     */
    override fun saveBundle(key: String, value: Any?) = this.also { IntentData.saveBundle(getBundle(), key, value) }

    /**
     * 和代码重启有关的数据存储
     * 是否是系统数据重建数据
     */
    override fun isSavedBySystem(): Boolean { return this.isSavedFromSystem }
    override fun getSavedBundle() = this.mSaveBundle
    override fun getActivityData() = activity as Activity?

    override fun <P : Any?> `$`(clazz: Class<P>): P? = `$`(clazz, *arrayOf<Any?>())    // 仓库：获取仓库中的数据
    override fun f(viewId: Int) = this.getHolder()?.f<View>(viewId)
    override fun f(parent: Any?, childId: Int) = when (parent) {
        is Int -> this.getHolder()?.f<View>(parent, childId)

        is View -> this.getHolder()?.f<View>(parent, childId)

        else -> null
    }
    override fun <P : View> f(viewId: Int, clazz: Class<P>) = this.getHolder()?.f<P>(viewId)
    override fun <P : View> f(parent: Any?, childId: Int, clazz: Class<P>) = when (parent) {
        is Int -> this.getHolder()?.f<P>(parent, childId)

        else -> this.getHolder()?.f<P>(parent as View, childId)
    }
    override fun `$`(viewId: Int) = this.getHolder()?.`$`(viewId)
    override fun `$`(parent: Any?, childId: Int) = when (parent) {
        is Int -> this.getHolder()?.`$`(parent, childId)

        else -> this.getHolder()?.`$`(parent as View, childId)
    }
    @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun <P : View, V : ViewHolder<P, V>> `$`(viewId: Int, clazz: Class<V>) = this.getHolder()?.`$`(viewId, clazz)
    @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun <P : View, V : ViewHolder<P, V>> `$`(parent: Any?, childId: Int, clazz: Class<V>) = when (parent) {
        is Int -> this.getHolder()?.`$`(parent, childId, clazz)

        else -> this.getHolder()?.`$`(parent as View, childId, clazz)
    }

    /**
     * 下边属于Fragment生命周期方法覆盖方法
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.setClear(false)

        if (this.isUnAbleBindLifeProxy()) return           // 无法绑定到Activity的动态代理时直接返回

        (context as IBaseLifeData<*>).getLifeProxy()?.let {
            (it as ILifecycleActivityProxy).onAttachFragment(this)     // 将此Fragment绑定到Activity的动态代理上
        }
        this.getLifeProxy()?.onAttach(context)
    }

    /**
     * 下边属于Fragment生命周期方法覆盖方法
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setClear(false)
        this.currentOrientation = resources.configuration.orientation
        this.lastOrientation = this.currentOrientation
        this.isFirstOrientation = false
        this.getLifeProxy()?.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.setClear(false)
        this.isSavedFromSystem = null != savedInstanceState
        this.mSaveBundle = savedInstanceState

        if (this.getLifeProxy() == null) {

            if (null == this.getRootView()) {
                var res = this.initRootView(LayoutInflater.from(getContext()), container)
                if (null != res) this.setRootView(if (res is Int) LayoutInflater.from(getContext()).inflate(res, null)
                                                  else res as View)
                this.isViewCreated = true
                this.setInit(false)
                this.init(savedInstanceState)
            } else {
                this.getHolder()?.setClear(false)

                if (this.getRootView()?.parent is ViewGroup) (this.getRootView()?.parent as ViewGroup?)!!.removeView(this.getRootView())
                if (!this.isInit()) this.init(savedInstanceState)
            }

        } else {

            if (null == this.getRootView()) {
                this.setClear(false)
                this.isInitLayout = false
                this.isInitEvent = false
                this.isInitData = false
                this.setInit(false)
                this.getLifeProxy()?.onCreateView(inflater, container, savedInstanceState)
            } else {
                this.getHolder()?.setClear(false)

                if (this.getRootView()?.parent is ViewGroup) (this.getRootView()?.parent as ViewGroup).removeView(this.getRootView())
                if (!this.isInit()) this.init(savedInstanceState)
            }

        }
        return this.getRootView()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        this.getLifeProxy()?.onViewStateRestored(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.getLifeProxy()?.onActivityCreated(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        this.getLifeProxy()?.onStart()
    }

    override fun onResume() {
        super.onResume()
        this.isShow = this.isVisible
        this.isVisibleOnScreen()

        this.getLifeProxy()?.onResume()
    }

    override fun onPause() {
        super.onPause()
        this.getLifeProxy()?.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        this.getLifeProxy()?.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        this.getLifeProxy()?.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.getLifeProxy()?.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        this.onClear()
    }

    override fun onDetach() {
        super.onDetach()
        this.getLifeProxy()?.onDetach()
        this.setLifeProxy(null)
    }

    /**
     * 由Fragment的onHiddenChanged
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        this.isShow = !hidden
        this.onVisibleChanged(this.isVisibleOnScreen())
    }

    /**
     * Fragment而产生，是否在屏幕中即正在呈现在用户眼里,VISIBLE
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isShow = isVisibleToUser
        this.onVisibleChanged(isVisibleOnScreen())
    }

    /**
     * Fragment而产生，请求权限回调
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        this.getLifeProxy()?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Fragment而产生，startActivityForResult回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        this.getLifeProxy()?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 设置点击事件
     * @param viewOrRes View或其资源id
     */
    fun setOnClickListener(vararg viewOrRes: Any) {
        if (viewOrRes.isEmpty()) return

        for (view in viewOrRes) when (view) {
            is View -> view.setOnClickListener(this)

            is Int -> this.getRootView()?.findViewById<View>(view)?.setOnClickListener(this)
        }
    }

    /**
     * 点击监听
     */
    override fun onClick(v: View) {
        this.getLifeProxy()?.onClick(v)
    }

    fun setHandler(handler: Handler?) { this.handler = handler }
    override fun getHandler(): Handler? {
        if (null == handler && !isHadInitHandler() && !isRemoving) {
            setHadInitHandler(true)
            handler = object: Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) { onHandler(msg) }
            }
        }
        return handler
    }

    override fun isHadInitHandler() = isHadInitHandler

    fun setHadInitHandler(isHadInitHandler: Boolean) { this.isHadInitHandler = isHadInitHandler }

    /**
     * Handler 事件处理
     */
    override fun onHandler(msg: Message?) {
        this.getLifeProxy()?.onHandler(msg)
    }

    override fun onEvent(event: IEvent) {
        this.getLifeProxy()?.onEvent(event)
    }

    override fun onDialog(event: IEvent, view: View?, dialog: Dialog?) {
        this.getLifeProxy()?.onDialog(event, view, dialog)
    }

    override fun onWindow(event: IEvent, view: View?, window: IWindow?) {
        this.getLifeProxy()?.onWindow(event, view, window)
    }

    override fun onBind(type: String?, bind: Any?, info: NetWorkBindInfo<*>?
                        , data: Any?, response: Any?, success: Boolean): Boolean {
        this.getLifeProxy()?.onBind(type, bind, info, data, response, success)
        return false
    }

    override fun getSourceInfo() = (activity?.intent)?.let { activity?.intent?.getSerializableExtra(Intents.Key.Source) as SourceInfo? }

    override fun setSourceInfo(info: SourceInfo?) = this

    override fun isClear(): Boolean? { return this.isClear }
    override fun setClear(isClear: Boolean?) { this.isClear = isClear }

    override fun onClear() {
        if (this.isClear() == true) return
        this.setClear(true)

        this.getLifeProxy()?.onDestroy()
        if (this.getLifeProxy() == null) Proxy.clear(this)

        this.setRootView(null)
        this.isInitLayout = false
        this.isInitEvent = false
        this.isInitData = false
        this.isInit = false
    }

    override fun onVisibleChanged(isVisible: Boolean) {
        this.getLifeProxy()?.onVisibleChanged(isVisible)

        if (!isAdded) return

        for (fragment in childFragmentManager.fragments) {
            if (!fragment.isAdded || !fragment.isResumed || !fragment.isVisible || !fragment.userVisibleHint) continue
            if (fragment !is BaseFragment<*>) continue

            (fragment as BaseFragment<*>).let { if (!it.isInit()) { it.lazyInit(true); it.onVisibleChanged(true) } }
        }
    }

    /**
     * 是否处于显示状态
     * @return true：可视
     */
    @Deprecated(message = "已过时，请使用请使用isVisibleToUser()代替") @Suppress("DEPRECATION")
    override fun isVisibleOnScreen(): Boolean = this.isVisibleToUser.also { this.lazyInit(it) }

    /**
     * 是否处于显示状态
     * @return true：可视
     */
    val isVisibleToUser :Boolean get() {
        if (this.isShow && this.userVisibleHint && this.isVisible) {
            return if (null == this.parentFragment) true
            else (this.parentFragment as? BaseFragment<*>)?.isVisibleToUser ?: this.parentFragment?.isVisible == true
        }
        return false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        lastOrientation = currentOrientation
        currentOrientation = newConfig.orientation
        if (isFirstOrientation) { isFirstOrientation = false; return }

        isOrientationChanged = lastOrientation != currentOrientation
        if (!isOrientationChanged) return

        this.onOrientationChange(isLandscape(), currentOrientation, null != getRootView())
    }

    override fun onOrientationChange(isLandscape: Boolean, currentOrientation: Int, hadInitLayout: Boolean) {}

    override fun isOrientationChanged(): Boolean = lastOrientation != currentOrientation

    override fun isLandscape(): Boolean = ScreenUtils.isLandscape(context)

    fun isUnAbleBindLifeProxy() = !((getActivityData() is IBaseLifeData<*>) && (getActivityData() as IBaseLifeData<*>).getLifeProxy() is ILifecycleActivityProxy && this.getLifeProxy() == null)

    override fun onClickItemView(position: Int, item: Any, viewType: Int, itemView: View, adapter: Any, listView: View?) { }

    override fun onLongClickItemView(position: Int, item: Any, viewType: Int, itemView: View, adapter: Any, listView: View?): Boolean { return false }

    override fun onClickItemChildView(position: Int, item: Any, viewType: Int, view: View, adapter: Any, listView: View?) { }

    override fun onLongClickItemChildView(position: Int, item: Any, viewType: Int, view: View, adapter: Any?, listView: View?): Boolean { return false }

    override fun onHolderClick(type: Int, view: View?, holder: IHolder?) { }

    override fun onHolderShowHide(type: Int, view: View?, holder: IHolder?, isShow: Boolean): Boolean { return false }

    private fun lazyInit(isVisibleOnScreen: Boolean) {
        if (this.isInit() || !isVisibleOnScreen || initLazyRange() == 0) return else this.setInit(true)

        if (initLazyRange() == 3) {
            this.initLayout()
            this.isInitLayout = true

            this.initEvent()
            this.isInitEvent = true

            this.initData()
            this.isInitData = true

        } else if (initLazyRange() == 2) {
            this.initEvent()
            this.isInitEvent = true

            this.initData()
            this.isInitData = true

        } else if (initLazyRange() == 1) {
            this.initData()
            this.isInitData = true

        }
    }
}
