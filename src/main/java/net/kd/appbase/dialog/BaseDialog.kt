package net.kd.appbase.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import net.kd.appbase.utils.Data
import net.kd.baseadapter.holder.IViewHolder
import net.kd.baseadapter.holder.ViewHolder
import net.kd.baseadapter.listener.OnAdapterLongListener
import net.kd.basebind.IBind
import net.kd.basebind.IHandler
import net.kd.basebind.listener.OnHandlerListener
import net.kd.basedata.IBaseActivityData
import net.kd.basedata.IBaseData
import net.kd.basedata.IClear
import net.kd.basedata.IInit
import net.kd.basedialog.listener.IBaseDialogListenerData
import net.kd.basedialog.listener.OnDialogListener
import net.kd.baseevent.IEvent
import net.kd.baseevent.listener.OnEventListener
import net.kd.baseholder.listener.IHolder
import net.kd.baseholder.listener.OnHolderListener
import net.kd.baseintent.data.Intents
import net.kd.baseintent.listener.IBaseIntentData
import net.kd.baseintent.utils.IntentData
import net.kd.basenetwork.bean.NetWorkBindInfo
import net.kd.basenetwork.listener.OnNetWorkBindListener
import net.kd.basepresenter.IPresenter
import net.kd.baseproxy.annotation.LifecycleNavigation
import net.kd.baseproxy.base.IBaseLifeData
import net.kd.baseproxy.base.IBaseProxyData
import net.kd.baseproxy.lifecycle.ILifecycleActivityProxy
import net.kd.baseproxy.lifecycle.ILifecycleDialogProxy
import net.kd.baseproxy.utils.Proxy
import net.kd.basesource.bean.SourceInfo
import net.kd.basesource.listener.IBaseSourceInfoData
import net.kd.baseutils.utils.AnnotationUtils
import net.kd.baseutils.utils.ClassUtils
import net.kd.baseutils.utils.DialogUtils
import net.kd.baseutils.utils.ScreenUtils
import net.kd.baseview.IView
import net.kd.baseview.listener.IScreenOrientation
import net.kd.baseview.listener.OnDestroyListener
import net.kd.basewindow.IWindow
import net.kd.basewindow.OnWindowListener
import org.json.JSONException
import java.lang.reflect.InvocationTargetException

/**
 * 提供 Activity 中实现的接口能力，具体使用参考各个接口说明
 *
 * @see OnHolderListener
 * @see IScreenOrientation
 */
abstract class BaseDialog<V : ViewHolder<View, V>>(context: Context, themeResId: Int) : Dialog(context, themeResId), IView<V>,
    IViewHolder<V>,
    IBaseData,
    IBaseProxyData,
    IBaseActivityData,
    IBaseLifeData<ILifecycleDialogProxy>,
    OnDestroyListener,
    View.OnClickListener,
    IBaseIntentData<BaseDialog<V>>,
    IBaseDialogListenerData,
    IBaseSourceInfoData,
    IBind<Context>,
    IHandler,
    OnHandlerListener,
    OnEventListener,
    OnDialogListener,
    OnWindowListener,
    OnAdapterLongListener,
    IInit<BaseDialog<V>>,
    OnNetWorkBindListener,
    OnHolderListener,
    IClear,
    IScreenOrientation {

    private var isClear: Boolean? = false

    private var lifeProxy: ILifecycleDialogProxy? = null

    private var rootView: View? = null
    private var holder: V? = null

    private var handler: Handler? = null
    private var  isHadInitHandler = false

    private var proxys: HashMap<Class<*>, Any?>? = null
    private var data: HashMap<String, Any?>? = null
    private var onDialogListener: OnDialogListener? = null

    //----------------------------------------IScreenOrientation----------------------------------------//
    private var currentOrientation = -1
    private var lastOrientation = -1
    private var isOrientationChanged = false
    override fun isOrientationChanged() = lastOrientation != currentOrientation

    override fun isLandscape(): Boolean = ScreenUtils.isLandscape(context)


    private var isFirstOrientation = true
    //----------------------------------------IScreenOrientation----------------------------------------//

    override fun getRootView() = rootView

    open fun setRootView(value: View?) {
        if (rootView != value) {
            setHolder(null)
        }

        rootView = value
        rootView?.apply {
            super.setContentView(this)
        }
    }

    open fun setHolder(holder: V?) {
        this.holder = holder
    }

    override fun getHolder(): V? {
        if (holder == null) {
            getRootView()?.run {
                setHolder(ClassUtils.createGenericInstance(this@BaseDialog,
                    ViewHolder::class.java,
                    arrayOf<Class<*>>(View::class.java),
                    this) as V)
            }
        }

        return holder
    }

    override fun getOnDialogListener(): OnDialogListener? = onDialogListener

    override fun setOnDialogListener(onDialogListener: OnDialogListener?) {
        this.onDialogListener = onDialogListener
    }

    constructor(context: Context) : this(context, 0) {
    }

    /**
     * 第一步初始化，创建及获取依赖的
     *
     * @param context
     */
    override fun onAttach(context: Context) {
        setClear(false)

        isInit = false

        if (context is Activity) {
            setOwnerActivity(context)
        } else if (getActivityData() != null) {
            setOwnerActivity(getActivityData()!!)
        }

        if (context is OnDialogListener) {
            if (getOnDialogListener() == null) {
                setOnDialogListener(context as OnDialogListener)
            }
        }

        if (isUnAbleBindLifeProxy()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            var rootViewObj: Any? = initRootView(LayoutInflater.from(context), null)

            if (rootViewObj != null) {
                if (rootViewObj is Int) {
                    rootViewObj = LayoutInflater.from(context).inflate((rootViewObj as Int?)!!, null)
                }

                if (rootViewObj is ViewGroup) {
                    (rootViewObj as ViewGroup)!!.setMotionEventSplittingEnabled(false)
                }

                setRootView(rootViewObj as View)
            }

        } else {
            (context as IBaseLifeData<ILifecycleActivityProxy> ).getLifeProxy()?.onAttachDialog(this)
            getLifeProxy()?.onAttach(context)
        }
    }

    /**
     * 初始化，获取必要参数
     *
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setClear(false)
        getLifeProxy()?.onCreate(savedInstanceState)

        init(savedInstanceState)
    }

    override fun setContentView(layoutResID: Int) {
        getLifeProxy()?.setContentView(layoutResID)
        super.setContentView(layoutResID)
    }

    override fun setContentView(view: View) {
        getLifeProxy()?.setContentView(view)
        super.setContentView(view)
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        getLifeProxy()?.setContentView(view, params)
        super.setContentView(view, params)
    }

    override fun addContentView(view: View, params: ViewGroup.LayoutParams?) {
        getLifeProxy()?.addContentView(view, params)
        super.addContentView(view, params)
    }

    override fun onStart() {
        super.onStart()
        getLifeProxy()?.onStart()
    }

    override fun show() {
        super.show()

        if (ownerActivity != null) {
            DialogUtils.add(ownerActivity!!, this)
        }

        getLifeProxy()?.show()
        onVisibleChanged(true)
    }

    override fun cancel() {
        super.cancel()
        getLifeProxy()?.cancel()
    }

    override fun dismiss() {
        super.dismiss()

        if (ownerActivity != null) {
            DialogUtils.remove(ownerActivity!!, this)
        }

        getLifeProxy()?.dismiss()
        onVisibleChanged(false)
    }

    open fun onVisibleChanged(isVisible: Boolean) {
        getLifeProxy()?.onVisibleChanged(isVisible)
    }

    private var isInit = false
    override fun isInit() = isInit

    private var isInitLayout: Boolean = false
    override fun isInitLayout() = isInitLayout
    private var isInitEvent: Boolean = false
    override fun isInitEvent() = isInitEvent
    private var isInitData: Boolean = false
    override fun isInitData() = isInitData

    init {
        onAttach(context)
    }

    override fun setInit(isInit: Boolean): BaseDialog<V> {
        this.isInit = isInit
        return this
    }

    override fun init(data: Any?) {
        initLayout()
        isInitLayout = true

        initEvent()
        isInitEvent = true

        initData()
        isInitData = true

        setInit(true)
    }

    open fun setData(data: HashMap<String, Any?>?) {
        this.data = data
    }

    override fun getData(): HashMap<String, Any?> {
        if (null == data) {
            data = HashMap()
        }

        return data!!
    }

    open fun setProxys(proxys: HashMap<Class<*>, Any?>?) {
        this.proxys = proxys
    }

    override fun getProxys(): HashMap<Class<*>, Any?> {
        if (null == proxys) {
            proxys = HashMap()
        }

        return proxys!!
    }

    override fun getLifeProxy(): ILifecycleDialogProxy? = lifeProxy

    override fun setLifeProxy(value: ILifecycleDialogProxy?){
        lifeProxy = value
    }

    override fun getActivityData(): Activity? = ownerActivity

    override fun getSourceInfo(): SourceInfo? {
        return ownerActivity?.intent?.getSerializableExtra(Intents.Key.Source) as SourceInfo?
    }

    override fun setSourceInfo(info: SourceInfo?): BaseDialog<V> {
        return this
    }

    override fun isClear(): Boolean? = isClear

    override fun setClear(isClear: Boolean?) {
        this.isClear = isClear
    }

    override fun onClear() {
        if (isClear() == true) {
            return
        }

        setClear(true)

        getLifeProxy()?.onDestroy()

        if (null == getLifeProxy()) {
            Proxy.clear(this)
        }

        setRootView(null)
    }

    fun isUnAbleBindLifeProxy(): Boolean {
        return !((getActivityData() is IBaseLifeData<*> && (getActivityData() as IBaseLifeData<*>).getLifeProxy() is ILifecycleActivityProxy)
                && getLifeProxy() == null)
    }

    fun setOnClickListener(vararg viewOrRes: Any) {
        if (viewOrRes.isEmpty()) {
            return
        }

        for (obj in viewOrRes) {
            when (obj) {
                is View ->
                    obj.setOnClickListener(this)
                is Int -> {
                    getRootView()?.let {
                        it.findViewById<View?>(obj)?.setOnClickListener(this)
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        getLifeProxy()?.onClick(v)
    }

    open fun setHandler(handler: Handler?) {
        this.handler = handler
    }

    override fun getHandler(): Handler? {
        if (handler == null
            && !isHadInitHandler()) {
            setHadInitHandler(true)

            handler = object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    onHandler(msg)
                }
            }
        }

        return handler
    }

    override fun isHadInitHandler() = isHadInitHandler

    open fun setHadInitHandler(isHadInitHandler: Boolean) {
        this.isHadInitHandler = isHadInitHandler
    }

    override fun onHandler(msg: Message?) {
        getLifeProxy()?.onHandler(msg)
    }

    override fun onEvent(event: IEvent) {
        getLifeProxy()?.onEvent(event)
    }

    override fun onDialog(event: IEvent, view: View?, dialog: Dialog?) {
        getLifeProxy()?.onDialog(event, view, dialog)
    }

    override fun onWindow(event: IEvent, view: View?, window: IWindow?) {
        getLifeProxy()?.onWindow(event, view, window)
    }

    override fun onBind(
        type: String?,
        bind: Any?,
        info: NetWorkBindInfo<*>?,
        data: Any?,
        response: Any?,
        success: Boolean
    ): Boolean {
        getLifeProxy()?.onBind(type, bind, info, data, response, success)
        return false
    }

    @Throws(JSONException::class)
    override fun <I> i(key: Class<I>, vararg os: Any?): I? {
        return IntentData.`$`(ownerActivity?.intent, key, *os)
    }

    override fun saveIntent(key: Class<*>, value: Any?): BaseDialog<V> {
        IntentData.saveIntent(ownerActivity?.intent, key, value)

        return this
    }

    override fun saveIntent(key: String, value: Any?): BaseDialog<V> {
        IntentData.saveIntent(ownerActivity?.intent, key, value)

        return this
    }

    override fun <P : Any?> contain(clazz: Class<P>, vararg args: Any?): Boolean {
        return Data.contain(this, clazz, *args)
    }

    override fun <P : Any?> save(clazz: Class<P>, value: Any?, vararg args: Any?): Boolean {
        return Data.save(this, clazz, value, *args)
    }

    override fun <P : Any?> `$`(clazz: Class<P>): P? {
        return `$`(clazz, *arrayOf<Any?>())
    }

    override fun <P : Any?> `$`(clazz: Class<P>, vararg args: Any?): P? {
        var any: Any?
        if (AnnotationUtils.containClass(clazz, LifecycleNavigation::class.java)) {
            any = getLifeProxy()?.navigation(this, clazz, *args)
            save(clazz, any, *args)
        } else if (Proxy.isProxyClass(clazz)) {
            any = if (args.isNotEmpty() && args[0] != null) {
                Proxy.`$`(args[0], clazz)
            } else {
                Proxy.`$`(this, clazz)
            }
        } else {
            any = Data.`$`(this, clazz, *args)
            // 将当前弹窗绑定为 Presenter 的 View
            if (any is IPresenter<*>
                && isClear() != true) {
                if ((any as IPresenter<Any>).view == null || (any as IPresenter<Any>).view != this) {
                    any.javaClass.getMethod("onAttach", Any::class.java).invoke(any, this)
                }
            }
        }

        return if (any == null) null else any as P
    }

    //----------------------------------------IScreenOrientation----------------------------------------//

    override fun onContentChanged() {
        super.onContentChanged()

        lastOrientation = currentOrientation
        currentOrientation = context.resources.configuration.orientation

        if (isFirstOrientation) {
            isFirstOrientation = false
            return
        }

        isOrientationChanged = lastOrientation != currentOrientation

        if (!isOrientationChanged) {
            return
        }

        onOrientationChange(isLandscape(), currentOrientation, getRootView() != null)
    }

    override fun onOrientationChange(isLandscape: Boolean, currentOrientation: Int, hadInitLayout: Boolean) {
    }

    open fun setOwnerActivitySelf(activity: Activity?): BaseDialog<V> {
        if (activity == null) {
            return this
        }

        setOwnerActivity(activity)

        return this
    }
    //----------------------------------------IScreenOrientation----------------------------------------//

    override fun onHolderClick(type: Int, view: View?, holder: IHolder?) {
    }

    override fun onHolderShowHide(type: Int, view: View?, holder: IHolder?, isShow: Boolean): Boolean {
        return false
    }

    override fun f(targetId: Int): View? {
        return getHolder()?.f(targetId)
    }

    override fun f(parent: Any?, targetId: Int): View? {
        return if (parent is View) getHolder()?.f(parent, targetId) else if (parent is Int) getHolder()?.f(parent, targetId) else null
    }

    override fun <P : View> f(targetId: Int, clazz: Class<P>): P? {
        return getHolder()?.f(targetId) as P?
    }

    override fun <P : View> f(parent: Any?, targetId: Int, clazz: Class<P>): P? {
        return if (parent is Int) getHolder()?.f(parent, targetId) as P? else getHolder()?.f(parent as View, targetId) as P?
    }

    override fun `$`(targetId: Int): V? {
        return getHolder()?.`$`(targetId)
    }

    override fun `$`(parent: Any?, targetId: Int): V? {
        return if (parent is Int) getHolder()?.`$`(parent, targetId) else getHolder()?.`$`(parent as View, targetId)
    }

    @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun <P : View, T : ViewHolder<P, T>> `$`(targetId: Int, clazz: Class<T>): T? {
        return getHolder()?.`$`(targetId, clazz)
    }

    @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun <P : View, T : ViewHolder<P, T>> `$`(parent: Any?, targetId: Int, clazz: Class<T>): T? {
        return if (parent is Int) {
            getHolder()?.`$`(parent, targetId, clazz)
        } else getHolder()?.`$`(parent as View, targetId, clazz)
    }

    /**
     * targetId对应的Holder，同 `$`(targetId)
     */
    fun getHolder(targetId: Int): V? {
        return `$`(targetId)
    }

    /**
     * targetId对应的View，同 f(targetId, clazz)
     */
    fun <P : View> findViewAs(targetId: Int, clazz: Class<P>): P? {
        return f(targetId, clazz)
    }

    /**
     * 仓库中的数据(适配器、代理等)，同 `$`(clazz)
     */
    fun <P : Any?> obtain(clazz: Class<P>): P? {
        return `$`(clazz)
    }

    override fun onClickItemChildView(position: Int, item: Any, viewType: Int, view: View, adapter: Any, listView: View?) {
    }

    override fun onClickItemView(position: Int, item: Any, viewType: Int, itemView: View, adapter: Any, listView: View?) {
    }

    override fun onLongClickItemView(position: Int, item: Any, viewType: Int, itemView: View, adapter: Any, listView: View?): Boolean {
        return false
    }

    override fun onLongClickItemChildView(position: Int, item: Any, viewType: Int, view: View, adapter: Any?, listView: View?): Boolean {
        return false
    }

    override fun onDetach() {
        getLifeProxy()?.onDetach()
        setLifeProxy(null)
    }

    override fun onDestroy() {
        onClear()
    }
}
