package net.kd.appbase.window

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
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
import net.kd.baseevent.IEvent
import net.kd.baseevent.listener.OnEventListener
import net.kd.basenetwork.bean.NetWorkBindInfo
import net.kd.basenetwork.listener.OnNetWorkBindListener
import net.kd.basepresenter.IPresenter
import net.kd.baseproxy.annotation.LifecycleNavigation
import net.kd.baseproxy.base.IBaseLifeData
import net.kd.baseproxy.base.IBaseProxyData
import net.kd.baseproxy.lifecycle.ILifecycleActivityProxy
import net.kd.baseproxy.lifecycle.ILifecycleWindowProxy
import net.kd.baseproxy.utils.Proxy
import net.kd.basesource.bean.SourceInfo
import net.kd.basesource.listener.IBaseSourceInfoData
import net.kd.baseutils.utils.ActivityUtils
import net.kd.baseutils.utils.AnnotationUtils
import net.kd.baseutils.utils.ClassUtils
import net.kd.baseview.IView
import net.kd.basewindow.IWindow
import net.kd.basewindow.OnWindowListener
import java.lang.reflect.InvocationTargetException

/**
 * 弹窗基类：创建时加载布局，首次显示时依次执行 initLayout -> initEvent -> initData；
 * 所在的Activity有生命周期代理时，绑定弹窗的生命周期代理
 */
abstract class BasePopUpWindow<V : ViewHolder<View, V>>(context: Context?) : PopupWindow(context), IView<V>,
    IViewHolder<V>,
    IBaseData,
    IBaseProxyData,
    IBaseActivityData,
    IBaseLifeData<ILifecycleWindowProxy>,
    IBaseSourceInfoData,
    IInit<BasePopUpWindow<V>>,
    IWindow,
    View.OnClickListener,
    IHandler,
    OnHandlerListener,
    OnEventListener,
    OnDialogListener,
    OnWindowListener,
    OnAdapterLongListener,
    OnNetWorkBindListener,
    IClear {

    constructor() : this(ActivityUtils.getCurrentActivity())

    private val mContext: Context? = context ?: ActivityUtils.getCurrentActivity()
    private var rootView: View? = null
    private var holder: V? = null
    private var lifeProxy: ILifecycleWindowProxy? = null
    private var proxys: HashMap<Class<*>, Any?>? = null
    private var data: HashMap<String, Any?>? = null
    private var handler: Handler? = null
    private var isHadInitHandler = false
    private var isClear: Boolean? = false
    private var isInit = false
    private var isInitLayout = false
    private var isInitEvent = false
    private var isInitData = false

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        onAttach(mContext)
    }

    /**
     * 绑定生命周期代理并加载布局
     */
    private fun onAttach(context: Context?) {
        if (context == null) {
            return
        }
        val activity = ActivityUtils.getActivity(context)
        if (activity is IBaseLifeData<*> && activity.getLifeProxy() is ILifecycleActivityProxy) {
            (activity.getLifeProxy() as ILifecycleActivityProxy).onAttachOther(this)
        }
        val layout = initRootView(LayoutInflater.from(context), FrameLayout(context))
        val view = if (layout is Int) LayoutInflater.from(context).inflate(layout, FrameLayout(context), false) else layout as View?
        setRootView(view)
        getLifeProxy()?.onCreate(null)
    }

    open fun setRootView(value: View?) {
        if (rootView != value) {
            setHolder(null)
        }
        rootView = value
        contentView = value
    }

    override fun getRootView(): View? = rootView

    open fun setHolder(holder: V?) {
        this.holder = holder
    }

    override fun getHolder(): V? {
        if (holder == null) {
            getRootView()?.let {
                setHolder(ClassUtils.createGenericInstance(this, ViewHolder::class.java, arrayOf<Class<*>>(View::class.java), it) as V?)
            }
        }
        return holder
    }

    //----------------------------------------初始化----------------------------------------//

    override fun isInit(): Boolean = isInit

    override fun isInitLayout(): Boolean = isInitLayout

    override fun isInitEvent(): Boolean = isInitEvent

    override fun isInitData(): Boolean = isInitData

    override fun setInit(isInit: Boolean): BasePopUpWindow<V> {
        this.isInit = isInit
        return this
    }

    override fun init(data: Any?) {
        init(getHolder())
    }

    /**
     * 依次执行 initLayout -> initEvent -> initData
     */
    open fun init(holder: V?) {
        initLayout()
        isInitLayout = true
        initEvent()
        isInitEvent = true
        initData()
        isInitData = true
        setInit(true)
    }

    override fun initLayout() {
    }

    private fun checkInit() {
        if (!isInit() && getRootView() != null) {
            init(getHolder())
        }
    }

    //----------------------------------------显示----------------------------------------//

    /**
     * 显示：没有参照View时在所在界面居中显示，否则显示在第一个参照View的下方
     */
    open fun show(vararg views: View) {
        if (views.isEmpty()) {
            val activity = ActivityUtils.getActivity(mContext) ?: return
            showAtLocation(activity.window.decorView, Gravity.CENTER, 0, 0)
        } else {
            showAsDropDown(views[0])
        }
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        checkInit()
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        checkInit()
        super.showAtLocation(parent, gravity, x, y)
    }

    /**
     * 是否正在显示
     */
    open fun isShow(): Boolean = isShowing

    //----------------------------------------数据----------------------------------------//

    open fun setData(data: HashMap<String, Any?>?) {
        this.data = data
    }

    override fun getData(): HashMap<String, Any?> {
        if (data == null) {
            data = HashMap()
        }
        return data!!
    }

    open fun setProxys(proxys: HashMap<Class<*>, Any?>?) {
        this.proxys = proxys
    }

    override fun getProxys(): HashMap<Class<*>, Any?> {
        if (proxys == null) {
            proxys = HashMap()
        }
        return proxys!!
    }

    override fun getLifeProxy(): ILifecycleWindowProxy? = lifeProxy

    override fun setLifeProxy(proxy: ILifecycleWindowProxy?) {
        lifeProxy = proxy
    }

    override fun getActivityData(): Activity? = ActivityUtils.getActivity(mContext)

    override fun getSourceInfo(): SourceInfo? = null

    override fun setSourceInfo(info: SourceInfo?): BasePopUpWindow<V> = this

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
        if (AnnotationUtils.containClass(clazz, LifecycleNavigation::class.java)) {
            val value = getLifeProxy()?.navigation(this, clazz, *args)
            save(clazz, value, *args)
            return value
        }
        if (Proxy.isProxyClass(clazz)) {
            return if (args.isNotEmpty() && args[0] != null) Proxy.`$`(args[0], clazz) else Proxy.`$`(this, clazz)
        }
        val value = Data.`$`(this, clazz, *args)
        // 将当前弹窗绑定为 Presenter 的 View
        if (value is IPresenter<*> && isClear() != true && (value.getView() == null || value.getView() != this)) {
            value.javaClass.getMethod("onAttach", Any::class.java).invoke(value, this)
        }
        return value
    }

    //----------------------------------------视图----------------------------------------//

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
        return if (parent is Int) getHolder()?.`$`(parent, targetId, clazz) else getHolder()?.`$`(parent as View, targetId, clazz)
    }

    //----------------------------------------事件----------------------------------------//

    fun setOnClickListener(vararg viewOrRes: Any) {
        for (obj in viewOrRes) {
            when (obj) {
                is View -> obj.setOnClickListener(this)
                is Int -> getRootView()?.findViewById<View?>(obj)?.setOnClickListener(this)
            }
        }
    }

    override fun onClick(v: View) {
    }

    open fun setHandler(handler: Handler?) {
        this.handler = handler
    }

    override fun getHandler(): Handler? {
        if (handler == null && !isHadInitHandler()) {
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
    }

    override fun onWindow(event: IEvent, view: View?, window: IWindow?) {
    }

    override fun onBind(type: String?, bind: Any?, info: NetWorkBindInfo<*>?, data: Any?, response: Any?, success: Boolean): Boolean {
        getLifeProxy()?.onBind(type, bind, info, data, response, success)
        return false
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

    //----------------------------------------清除----------------------------------------//

    override fun isClear(): Boolean? = isClear

    override fun setClear(isClear: Boolean?) {
        this.isClear = isClear
    }

    override fun onClear() {
        if (isClear() == true) {
            return
        }
        setClear(true)
        if (isShowing) {
            dismiss()
        }
        getLifeProxy()?.onDestroy()
        if (getLifeProxy() == null) {
            Proxy.clear(this)
        }
    }
}
