package net.kd.appbase.presenter

import androidx.annotation.CallSuper
import java.util.HashMap
import net.kd.basedata.IBaseActivityData
import net.kd.basedata.IClear
import net.kd.baseerrorreport.ErrorReportManager
import net.kd.baseevent.IEvent
import net.kd.baseevent.listener.OnEventListener
import net.kd.baselog.LogUtils
import net.kd.basenetwork.bean.Response
import net.kd.basenetwork.listener.INetWork
import net.kd.basenetwork.listener.OnNetWorkCallback
import net.kd.basepresenter.IPresenter
import net.kd.baseproxy.annotation.LifecycleNavigation
import net.kd.baseproxy.base.IBaseLifeData
import net.kd.baseproxy.base.IBaseProxyData
import net.kd.baseproxy.lifecycle.ILifecyclePresenterProxy
import net.kd.baseproxy.utils.Proxy
import net.kd.baseproxy.utils.ProxyData
import net.kd.baseutils.utils.AnnotationUtils

abstract class BasePresenter<T> : IPresenter<T>, IBaseProxyData, IBaseLifeData<ILifecyclePresenterProxy>, IBaseActivityData, INetWork, OnNetWorkCallback, OnEventListener, IClear {
    //视图基类
    private var view: T? = null
    override fun getView(): T? = view
    override fun setView(view: T?) { this.view = view }
    //代理
    override fun getProxys(): java.util.HashMap<java.lang.Class<*>?, Any?> {
            return if (proxysMap == null) {
                java.util.HashMap<Class<*>?, Any?>().also { proxysMap = it }
            } else {
                proxysMap!!
            }
        }
    private var proxysMap: HashMap<Class<*>?, Any?>? = null

    //当前生命周期对应的代理
    private var lifeProxy: ILifecyclePresenterProxy? = null
    override fun getLifeProxy(): ILifecyclePresenterProxy? = lifeProxy
    override fun setLifeProxy(proxy: ILifecyclePresenterProxy?) { lifeProxy = proxy }

    override fun getActivityData(): Any? {
        return if (view == null || view is IBaseActivityData) {
            (view as IBaseActivityData?)?.getActivityData()
        } else {
            view
        }
    }

    override fun <P> `$`(clazz: Class<P>): P? {
        return if (AnnotationUtils.containClass(clazz, LifecycleNavigation::class.java)) {
            lifeProxy?.navigation(this, clazz, null)
        } else {
            Proxy.`$`(this, clazz)
        }
    }

    @CallSuper
    override fun onAttach(view: T?) {
        this.view = view
        if (view is IBaseLifeData<*>) {
            (view.lifeProxy)?.onAttachOther(this)
        } else {
            val clazz = ProxyData.findDefault(BasePresenter::class.java)!!
            Proxy.`$`(this, ProxyData.find(this, clazz))
        }
        lifeProxy?.onCreate(null)
    }

    @CallSuper
    override fun onDetach() {
        onClear()
    }

    override fun subscribe(subscription: Any?) {
        lifeProxy?.subscribe(subscription)
    }

    override fun unSubscribe() {
        lifeProxy?.unSubscribe()
    }

    override fun clearSubscribe() {
        lifeProxy?.clearSubscribe()
    }

    @CallSuper
    override fun onSuccess(api: String, data: Any?, response: Response<*>?) {
        try {
            if (view != null) {
                lifeProxy?.onSuccess(api, data, response)
                onSuccessAfter(api, data, response)
            }
        } catch (e: Exception) {
            LogUtils.e("app-base", e)
        } catch (e: Throwable) {
            LogUtils.e("app-base", e)
            ErrorReportManager.report(e)
        }
    }

    @CallSuper
    override fun onFailed(api: String, code: Int, msg: String?, response: Response<*>?) {
        try {
            if (view != null) {
                lifeProxy?.onFailed(api, code, msg, response)
                onFailedAfter(api, code, msg, response)
            }
        } catch (e: Exception) {
            LogUtils.e("app-base", e)
        } catch (e: Throwable) {
            LogUtils.e("app-base", e)
            ErrorReportManager.report(e)
        }
    }

    @CallSuper
    override fun onTokenError(api: String, msg: String?, response: Response<*>?) {
        try {
            if (view != null) {
                lifeProxy?.onTokenError(api, msg, response)
            }
        } catch (e: Exception) {
            LogUtils.e("app-base", e)
        } catch (e: Throwable) {
            LogUtils.e("app-base", e)
            ErrorReportManager.report(e)
        }
    }

    @CallSuper
    override fun onEvent(event: IEvent) {
        lifeProxy?.onEvent(event)
    }

    open fun onSuccessAfter(api: String, data: Any?, response: Response<*>?) {
    }

    open fun onFailedAfter(api: String, code: Int, msg: String?, response: Response<*>?) {
    }

    private var isClear: Boolean? = false
    override fun isClear(): Boolean? = isClear
    override fun setClear(isClear: Boolean?) { this.isClear = isClear }

    @CallSuper
    override fun onClear() {
        if (isClear == true) {
            return
        }
        isClear = true
        lifeProxy?.onDestroy()
        if (lifeProxy == null) {
            Proxy.clear(this)
        }
    }
}
