/*
 * Gives a popup window its content view through the ViewBinding class given as V. initRootView
 * saves the inflater and container, then initPage reads viewBinding.root, which inflates the
 * binding by reflection on first access. init runs the base setup, then initViews, then
 * initViewModel.
 */
package net.kd.appjetpack.window

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import net.kd.appbase.window.BasePopUpWindow
import net.kd.appjetpack.holder.BaseViewHolder2
import net.kd.appjetpack.listener.IPage2

/**
 * ViewBinding  泛型为ViewBinding
 * */
abstract class BasePopupWindow2b<V : ViewBinding> : BasePopUpWindow<BaseViewHolder2>(),
    IPage2 {
    @Deprecated("请实现initPage函数")
    override fun initRootView(inflater: LayoutInflater, container: ViewGroup?): Any {
        // Set before initPage, because the lazy viewBinding reads both fields only on its first
        // access.
        this.layoutInflater = inflater
        this.container = container
        return initPage()
    }

    @Deprecated("请实现initViews函数")
    override fun initLayout() {
        super.initLayout()
    }

    @Deprecated("请实现initViews函数")
    override fun initData() {
    }

    @Deprecated("请实现initViews函数")
    override fun initEvent() {
    }

    override fun init(viewHolder: BaseViewHolder2?) {
        super.init(viewHolder)
        initViews(viewHolder)
        initViewModel()
    }

    var layoutInflater: LayoutInflater? = null

    var container: ViewGroup? = null

    val viewBinding: V by lazy {
        // Requires the runtime class to extend BasePopupWindow2b<SomeBinding> directly, so its
        // superclass is parameterized and the first type argument is a Class.
        val bindingType =
            (this.javaClass
                .genericSuperclass as ParameterizedType)
                .actualTypeArguments[0] as Class<*>
        // The lookup uses the ViewGroup parameter type that generated bindings declare for inflate,
        // so container may be any ViewGroup or null.
        val inflateMethod =
            bindingType.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
            )
        @Suppress("UNCHECKED_CAST")
        val rootVB =
            inflateMethod.invoke(null, layoutInflater, container, false) as V
        rootVB
    }


    override fun initPage(): Any {
        return viewBinding.root
    }
}
