/*
 * Dialog base whose page comes from a view binding of the type given as its generic argument. The
 * binding is inflated lazily by reflection with the dialog's layoutInflater, and initPage returns
 * its root. initRootView forwards to initPage, init runs base setup, initViews and initViewModel
 * in that order, and the older layout, event and data hooks are empty.
 */
package net.kd.appjetpack.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import net.kd.appbase.dialog.BaseDialog
import net.kd.appjetpack.holder.BaseViewHolder2
import net.kd.appjetpack.listener.IPage2

abstract class BaseDialog2b<V : ViewBinding>(context: Context) :
    BaseDialog<BaseViewHolder2>(context), IPage2 {

    /**
     * 框架自动绑定
     */
    val viewBinding: V by lazy {
        // Only the immediate superclass's first type argument is read, so the concrete dialog must
        // extend BaseDialog2b directly with a concrete binding class.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        val method = (type as Class<*>).getDeclaredMethod("inflate", LayoutInflater::class.java)
        // inflate is static on generated binding classes, hence the null receiver.
        return@lazy method.invoke(null, layoutInflater) as V
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * 此函数已经重写。需要执行 initPage()
     */
    @Deprecated(message = "请实现initPage函数")
    override fun initRootView(inflater: LayoutInflater, container: ViewGroup?): Any {
        return initPage()
    }

    /**
     * 此函数已经重写。需要执行 initViews()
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
        // The first call inflates the binding through the lazy delegate, and later calls return
        // the same root.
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
