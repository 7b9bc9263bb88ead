package net.kd.appcommon.holder

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import net.kd.appbase.utils.Data
import net.kd.baseadapter.listener.OnAdapterListener
import net.kd.baseadapter.listener.OnAdapterLongListener
import net.kd.basebind.IHandler
import net.kd.basebind.listener.OnHandlerListener
import net.kd.basedata.IBaseActivityData
import net.kd.basedata.IBaseContextData
import net.kd.basedata.IBaseData
import net.kd.basedialog.listener.IBaseDialogListenerData
import net.kd.basedialog.listener.OnDialogListener
import net.kd.basepresenter.IPresenter
import net.kd.baseproxy.annotation.LifecycleNavigation
import net.kd.baseproxy.base.IBaseLifeData
import net.kd.baseproxy.base.IBaseProxyData
import net.kd.baseproxy.utils.Proxy
import net.kd.baseutils.utils.AnnotationUtils
import net.kd.baseview.IView
import net.kd.libraryarouter.RouteManager

class WidgetHolder : CommonHolder,
    IBaseData , IBaseActivityData , IBaseProxyData, IBaseContextData,
    IHandler, OnAdapterLongListener {

    private var data: HashMap<String,Any>? = null
    private var mContext: Context? = null

    companion object{
        @JvmStatic
        fun initRootView(root: View?):WidgetHolder{
            return WidgetHolder(root)

        }
        @JvmStatic
        fun initRootView(layoutId:Int, container: ViewGroup?):WidgetHolder{
            return WidgetHolder(container?.context,layoutId,container,true)
        }

        /**
         * 获取holder
         */
        @JvmStatic
        fun getHolder(holder: WidgetHolder?, iView: IView<*>?): WidgetHolder? {
            return holder?:iView?.initRootView(null, null) as WidgetHolder?
        }
    }

    constructor(root: View?) : super(root!!){
        this.mContext = root?.context
    }

    constructor(context: Context?, layout: Int) : super(context!!, layout){
        this.mContext = context
    }

    constructor(
        context: Context?,
        layout: Int,
        parent: ViewGroup?,
        attachToRoot: Boolean?
    ) : super(context!!, layout, parent, attachToRoot!!){
        this.mContext = context
    }

    override fun getContextData(): Any? {
        return mContext
    }

    override fun getActivityData(): Any? {
        return mContext
    }

    fun setData(data: HashMap<String, Any>?){
        this.data = data
    }

    override fun getData(): HashMap<String, Any> {
        if (data == null){
            this.data = hashMapOf()
        }
        return data!!
    }

    override fun<P> contain(clazz: Class<P>, vararg args: Any?): Boolean {
        return Data.contain(this,clazz,*args)
    }

    override fun<P> save(clazz: Class<P>, value: Any?, vararg args: Any?): Boolean {
        return Data.save(this,clazz,value,*args)
    }

    override fun<P> `$`(clazz: Class<P>, vararg args: Any?): P? {
        //生命周期特殊操作
        if (AnnotationUtils.containClass(clazz,LifecycleNavigation::class.java)){
            //获取数据
            var value:Any? = null
            if (mContext is IBaseLifeData<*>){
                value = if ((mContext as IBaseLifeData<*>).lifeProxy != null) {
                    (mContext as IBaseLifeData<*>).lifeProxy!!.navigation(mContext, clazz,*args)
                } else {
                    null
                }
            }else{
                val path = args[0] as String?
                value = RouteManager.navigation(path, clazz)
            }
            //保存数据
            if (mContext is IBaseData) {
                (mContext as IBaseData).save(clazz, value,*args)
            }
            return value as P?
        }
        if (Proxy.isProxyClass(clazz)){
            return if (args.isNotEmpty() && args[0] != null){
                Proxy.`$`(args[0], clazz)
            } else{
                //当代理类需要使用本类数据时(有局限性)
                Proxy.`$`(this, clazz)
            }
        }

        //普通数据
        val value = Data.`$`(this, clazz, *args)
        //presenter操作
        //注入view
        if (value is IPresenter<*> &&
            value.view == null){
            value!!::class.java.getMethod("onAttach", Any::class.java)
                .invoke(value, this.itemView)
        }
        else if (value is IBaseDialogListenerData && itemView is OnDialogListener){
            value.setOnDialogListener(itemView as OnDialogListener)
        }
        return value
    }

    private var proxys: HashMap<Class<*>?, Any?>? = null

    fun setProxys(proxys: HashMap<Class<*>?, Any?>?){
        this.proxys = proxys
    }

    override fun getProxys(): HashMap<Class<*>?, Any?> {
        if (proxys == null){
            this.proxys = hashMapOf()
        }
        return proxys!!
    }

    override fun<P> `$`(clazz: Class<P>): P? {
        return `$`(clazz, *arrayOf<Any?>())
    }

    private var handler: Handler? = null

    fun setHandler(handler: Handler?){
        this.handler = handler
    }

    override fun getHandler(): Handler? {
        if (handler == null &&
                !isHadInitHandler &&
                isClear == false){
            isHadInitHandler = true
            handler = object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    when(this@WidgetHolder.itemView){
                        is OnHandlerListener ->  (this@WidgetHolder.itemView as OnHandlerListener).onHandler(
                            msg
                        )
                    }
                }
            }
        }
        return handler
    }

    private var isHadInitHandler = false
    override fun isHadInitHandler(): Boolean {
        return isHadInitHandler
    }

    fun setHadInitHandler(isHadInitHandler: Boolean){
        this.isHadInitHandler = isHadInitHandler
    }

    override fun onClickItemView(
        position: Int,
        item: Any,
        viewType: Int,
        view: View,
        adapter: Any,
        parent: View?
    ) {
        if (itemView is OnAdapterListener) {
            (itemView as OnAdapterListener).onClickItemView(position,item,viewType,view,adapter,parent)
        }
    }

    override fun onClickItemChildView(
        position: Int,
        item: Any,
        viewType: Int,
        view: View,
        adapter: Any,
        parent: View?
    ) {
        if (itemView is OnAdapterListener) {
            (itemView as OnAdapterListener).onClickItemChildView(position,item,viewType,view,adapter,parent)
        }
    }

    override fun onLongClickItemView(
        position: Int,
        item: Any,
        viewType: Int,
        view: View,
        adapter: Any,
        parent: View?
    ): Boolean {
        if (itemView is OnAdapterLongListener)
            return (itemView as OnAdapterLongListener).onLongClickItemView(position, item, viewType, view, adapter, parent)
        return false
    }

    override fun onLongClickItemChildView(
        position: Int,
        item: Any,
        viewType: Int,
        view: View,
        adapter: Any?,
        parent: View?
    ): Boolean {
        if (itemView is OnAdapterLongListener)
            return (itemView as OnAdapterLongListener).onLongClickItemChildView(position, item, viewType, view, adapter, parent)
        return false
    }

    fun finishActivity() {
        val activity = getActivityData()
        if (activity is Activity) {
            activity.finish()
        }
    }

    /**
     * finish activity
     *
     * @param requestCode onActivityForResult code
     */
    fun finishActivity(requestCode: Int) {
        val activity = getActivityData()
        if (activity is Activity) {
            activity.finishActivity(requestCode)
        }
    }

    override fun onClear() {
        getHandler()?.removeCallbacksAndMessages(null)
        super.onClear()
    }
}
