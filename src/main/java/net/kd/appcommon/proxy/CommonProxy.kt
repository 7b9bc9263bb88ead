package net.kd.appcommon.proxy

import net.kd.appbase.utils.Data
import net.kd.basedata.IBaseData
import net.kd.basedata.IClear
import net.kd.baselog.LogUtils
import net.kd.basepresenter.IPresenter
import net.kd.baseproxy.annotation.LifecycleNavigation
import net.kd.baseproxy.base.BaseProxy
import net.kd.baseproxy.base.IBaseLifeData
import net.kd.baseproxy.utils.Proxy
import net.kd.baseutils.utils.AnnotationUtils

/**
 * function: 初始化代理
 */
open class CommonProxy<T> : BaseProxy<T>(),
    IBaseData {

    private var data: HashMap<String, Any>? = null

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

    override fun<P> `$`(clazz: Class<P>): P? {
        return `$`(clazz, *arrayOf<Any?>())
    }
    override fun<P> `$`(clazz: Class<P>, vararg args: Any?): P? {
        //生命周期特殊操作
        if (AnnotationUtils.containClass(clazz, LifecycleNavigation::class.java) &&
            entrust != null &&
            entrust is IBaseLifeData<*>){
            //获取数据
            val value = if ((entrust as IBaseLifeData<*>).lifeProxy != null) {
                (entrust as IBaseLifeData<*>).lifeProxy!!.navigation(this, clazz, *args)
            } else {
                null
            }
            //保存数据
                save(clazz, value,*args)
                LogUtils.d("app-base","data="+getData())
            return value as P?
        }

        //key为代理类时操作
        if (Proxy.isProxyClass(clazz)){
            return if (args.isNotEmpty() && args[0] != null){
                Proxy.`$`(args[0], clazz)
            }
                //当代理类需要使用本类数据时(有局限性)
                else{
                Proxy.`$`(this, clazz)
            }
        }
        //普通key操作
        val value = Data.`$`(this,clazz,*args)
        val cleared = this is IClear && this.isClear!!
        //presenter操作检验是否注入view
        if (value is IPresenter<*> &&
            !cleared &&
            (value.view == null || value.view !== this)){
            value!!::class.java.getMethod("onAttach", Any::class.java)
                .invoke(value, this)
        }

        return value

    }





}
