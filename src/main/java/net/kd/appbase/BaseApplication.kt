package net.kd.appbase

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.CallSuper
import java.util.HashMap
import net.kd.appbase.listener.OnVisibleChangedListener
import net.kd.appbase.utils.Data
import net.kd.basedata.IBaseData
import net.kd.basenetwork.bean.NetWorkBindInfo
import net.kd.basenetwork.listener.OnNetWorkBindListener
import net.kd.basepresenter.IPresenter
import net.kd.baseproxy.annotation.LifecycleNavigation
import net.kd.baseproxy.base.IBaseLifeData
import net.kd.baseproxy.base.IBaseProxyData
import net.kd.baseproxy.bean.ProcessInfo
import net.kd.baseproxy.lifecycle.ILifecycleApplicationProxy
import net.kd.baseproxy.utils.Proxy
import net.kd.baseproxy.utils.ProxyData
import net.kd.baseunittest.listener.IUnitTest
import net.kd.baseutils.utils.AnnotationUtils
import net.kd.baseutils.utils.ProcessUtils

open class BaseApplication : Application(), IBaseProxyData, IBaseData, IBaseLifeData<ILifecycleApplicationProxy>, IUnitTest, OnNetWorkBindListener, OnVisibleChangedListener {
    //代理
    override fun getProxys(): java.util.HashMap<java.lang.Class<*>?, Any?> {
            if (proxysMap == null) {
                proxysMap = java.util.HashMap<Class<*>?, Any?>()
            }
            return proxysMap!!
        }
    private var proxysMap: HashMap<Class<*>?, Any?>? = null

    //当前生命周期对应的代理
    private var lifeProxy: ILifecycleApplicationProxy? = null
    override fun getLifeProxy(): ILifecycleApplicationProxy? = lifeProxy
    override fun setLifeProxy(proxy: ILifecycleApplicationProxy?) { lifeProxy = proxy }

    //数据
    private var dataMap: HashMap<String?, Any?>? = null
    override fun getData(): HashMap<String?, Any?> {
            if (dataMap == null) {
                dataMap = java.util.HashMap<String?, Any?>()
            }
            return dataMap!!
        }

    override fun <P> contain(clazz: Class<P>, vararg args: Any?): Boolean {
        return Data.contain(this, clazz, *args)
    }

    override fun <P> save(clazz: Class<P>, value: Any?, vararg args: Any?): Boolean {
        return Data.save(this, clazz, value, *args)
    }

    override fun <P> `$`(clazz: Class<P>, vararg  args: Any?): P? {
        if (AnnotationUtils.containClass(clazz, LifecycleNavigation::class.java)) {
            return lifeProxy?.navigation(this, clazz, null)
        } else if (Proxy.isProxyClass(clazz)) {
            return if (args.isEmpty() || args[0] == null) Proxy.`$`(this, clazz) else Proxy.`$`(args[0], clazz)
        } else {
            val value = Data.`$`(this, clazz, *args)
            if (value is IPresenter<*> && (value.view == null || value.view != this)) {
                value.javaClass.getMethod("onAttach", Object::class.java).invoke(value, this)
            }
            return value
        }
    }

    override fun <P> `$`(clazz: Class<P>): P? {
        return `$`(clazz, *arrayOf<Any?>())
    }

    @CallSuper
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        Proxy.init(this, this)
        val clazz = ProxyData.findDefault(Application::class.java)!!
        Proxy.`$`(this, ProxyData.find(this, clazz))
        lifeProxy?.attachBaseContext(base)
    }

    @CallSuper
    override fun onCreate() {
        super.onCreate()
        var process = ProcessInfo()
        var name = ProcessUtils.getProcessName(android.os.Process.myPid())
        process.isMain = !TextUtils.isEmpty(name) && packageName == name
        process.pid = android.os.Process.myPid()
        process.name = name
        if (!isUnitTestEnvironment() && process.isMain) {
            lifeProxy?.onCreate(null as Bundle?)
        }
        lifeProxy?.onCreate(process)
    }

    @CallSuper
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        lifeProxy?.onTrimMemory(level)
    }

    @CallSuper
    override fun onTerminate() {
        //释放
        lifeProxy?.onDestroy()
        super.onTerminate()
    }

    override fun onVisibleChanged(isVisible: Boolean) {
        lifeProxy?.onVisibleChanged(isVisible)
    }

    //订阅绑定
    override fun onBind(type: String?, bind: Any?, info: NetWorkBindInfo<*>?, data: Any?, response: Any?, success: Boolean): Boolean {
        lifeProxy?.onBind(type, bind, info, data, response, success)
        return false
    }

    override fun isUnitTestEnvironment(): Boolean {
        return false
    }

    override fun isMockTestEnvironment(): Boolean {
        return false
    }
}
