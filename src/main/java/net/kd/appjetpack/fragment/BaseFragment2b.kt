/*
 * Adds a ViewBinding of generic type V to BaseFragment under the IPage2 flow. initRootView stores
 * the container and then asks initPage for the root, which comes from a lazily inflated binding.
 * The binding is found by reflection on the direct superclass's type argument. Afterwards, init
 * passes the saved state to initViews and then calls initViewModel.
 */
package net.kd.appjetpack.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import net.kd.appbase.fragment.BaseFragment
import net.kd.appjetpack.holder.BaseViewHolder2
import net.kd.appjetpack.listener.IPage2

/**
 * 在BaseFragment 的基础上添加viewbinding
 */
abstract class BaseFragment2b<V : ViewBinding> : BaseFragment<BaseViewHolder2>(), IPage2 {

    /**
     * 无需再需要实现initLayout方法,由initPage方法取而代之
     **/
    @Deprecated("请实现initViews函数")
    override fun initLayout() {
    }

    /**
     * This field must be assigned before viewBinding is first read, since the inflate call
     * captures it then.
     */
    var container: ViewGroup? = null

    // 反射调用泛型V的静态inflate方法创建viewbinding
    val viewBinding: V by lazy {
        (javaClass.genericSuperclass as ParameterizedType).let {
            // This works only when the concrete class extends BaseFragment2b<SomeBinding>
            // directly; otherwise a cast throws.
            it.actualTypeArguments[0].let { type ->
                val any =
                    (type as Class<*>).getDeclaredMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java,
                        Boolean::class.java
                    )
                        .invoke(null, layoutInflater, container, false)
                // The static inflate is called with attachToParent false, so the fragment
                // framework adds the returned root itself.
                any as V
            }
        }
    }

    @Deprecated("请使用initPage函数")
    override fun initRootView(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): Any? {
        // Assigning this before initPage lets the lazy inflate see the real parent.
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

        initViews(savedInstanceState)
        // initViewModel follows initViews so that its observers can use the initialized views.
        initViewModel()
    }

    override fun initPage(): Any? {
        return viewBinding.root
    }

    /**
     * 有需要的话重写此方法
     * */
    override fun onDetach() {
        super.onDetach()
    }
}
