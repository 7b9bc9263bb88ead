/*
 * Base activity whose page comes from a view binding of the type given as its generic argument.
 * viewBinding is built on first use by reflection, calling the binding class's static
 * inflate(LayoutInflater), and initPage returns its root. initRootView forwards to initPage, init
 * runs base setup, initViews and initViewModel in that order, and the older layout, event and data
 * hooks are empty.
 */
package net.kd.appjetpack.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import net.kd.appbase.activity.BaseActivity
import net.kd.appjetpack.holder.BaseViewHolder2
import net.kd.appjetpack.listener.IPage2

abstract class BaseActivity2b<V:ViewBinding> : BaseActivity<BaseViewHolder2>(), IPage2 {

    /**
     * 框架自动绑定
     */
    val viewBinding: V by lazy {
        // Reads only the immediate superclass's first type argument, so the concrete activity must
        // extend BaseActivity2b directly with a concrete binding class; a type variable there
        // fails the Class cast.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        val method = (type as Class<*>).getDeclaredMethod("inflate", LayoutInflater::class.java)
        // The receiver is null because inflate on a generated binding class is static, and the
        // activity's own layoutInflater is passed.
        return@lazy method.invoke(null, layoutInflater) as V
    }

    /**
     * 此函数已经重写。需要执行 initPage()，不再需要执行initLayout() + initRootView
     */
    @Deprecated(message = "请实现initPage函数")
    override fun initRootView(inflater: LayoutInflater, container: ViewGroup?): Any {
        return initPage()
    }

    /**
     * 此函数已经重写。需要执行 initViews()，不再需要执行initEvent + initData
     */
    override fun init(data: Any?) {
        // Order matters: base init, then initViews, then initViewModel.
        super.init(data)

        initViews(data)

        //初始化 ViewModel
        initViewModel()
    }

    /**
     * 具体的页面实现
     */
    override fun initPage(): Any {
        // The first access runs the lazy inflation, and later reads return the same binding and
        // root.
        return viewBinding.root
    }

    /**
     * 不用实现
     */
    @Deprecated(message = "请实现initViews函数")
    override fun initLayout() {}
    @Deprecated(message = "请实现initViews函数")
    override fun initEvent() {}
    @Deprecated(message = "请实现initViews函数")
    override fun initData() {}

}
