/*
 * Extends the dialog flow with a ViewBinding whose type is the generic argument V. initRootView
 * first stores the container and then calls initPage, which reads the lazy viewBinding; that
 * inflates V through reflection and returns its root. Setup then runs in init, which passes the
 * saved state to initViews before calling initViewModel. The show overloads tag the dialog with
 * the runtime class's simple name.
 */
package net.kd.appjetpack.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import net.kd.appbase.fragment.BaseDialogFragment
import net.kd.appjetpack.holder.BaseViewHolder2
import net.kd.appjetpack.listener.IFragmentDialog2
import net.kd.appjetpack.listener.IPage2

/**
 * 继承的dialog2添加viewbinding
 *
 * 在 fragment 的基础上修改
 *
 */
abstract class BaseDialogFragment2b<V : ViewBinding> : BaseDialogFragment<BaseViewHolder2>(),
    IPage2, IFragmentDialog2 {
    /**
     * 无需再需要实现initLayout方法,由initPage方法取而代之
     **/
    @Deprecated("请实现initViews函数")
    override fun initLayout() {
    }

    /**
     * This field is read only on the first access to viewBinding, so it must be set before that
     * access.
     */
    var container: ViewGroup? = null

    // 反射调用泛型V的静态inflate方法创建viewbinding
    val viewBinding: V by lazy {
        (javaClass.genericSuperclass as ParameterizedType).let {
            // The concrete class must extend this class directly with a real binding class as its
            // argument, for example BaseDialogFragment2b<DialogMainBinding>. An intermediate
            // generic subclass makes the ParameterizedType or Class cast fail.
            it.actualTypeArguments[0].let { type ->
                val any =
                    (type as Class<*>).getDeclaredMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java,
                        Boolean::class.java
                    )
                        .invoke(null, layoutInflater, container, false)
                // invoke is given null because inflate is static on the binding class.
                // Boolean::class.java is the primitive boolean class that the generated signature
                // expects. Passing false leaves the root unattached to the container.
                any as V
            }
        }
    }

    @Deprecated("请使用initPage函数")
    override fun initRootView(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): Any? {
        // This must come before initPage, because the lazy binding captures the container only
        // once, on its first evaluation.
        this.container = container

        return initPage()
    }

    /**
     * 无需再需要实现initEvent方法,由initViews方法取而代之
     **/
    @Deprecated("请实现initViews函数")
    override fun initEvent() {
    }

    /**
     * 无需再需要实现initData方法,由initViews方法取而代之
     **/
    @Deprecated("请实现initViews函数")
    override fun initData() {
    }

    /**
     * 有需要的话实现此方法
     * */
    override fun init(savedInstanceState: Any?) {
        super.init(savedInstanceState)

        // Unlike BaseDialogFragment2, the saved state reaches initViews here.
        initViews(savedInstanceState)
        // initViewModel runs after initViews so that observers find the views ready.
        initViewModel()
    }

    override fun initPage(): Any? {
        // Calls after the first one return the same binding instance for the life of this fragment
        // object.
        return viewBinding.root
    }

    /**
     * 有需要的话重写此方法
     * */
    override fun onDetach() {
        super.onDetach()
    }

    override fun show(activity: FragmentActivity) {
        show(activity.supportFragmentManager, this::class.java.simpleName)
    }

    override fun show(fragment: Fragment) {
        show(fragment.childFragmentManager, this::class.java.simpleName)
    }

    override fun show(manager: FragmentManager) {
        show(manager, this::class.java.simpleName)
    }

}
