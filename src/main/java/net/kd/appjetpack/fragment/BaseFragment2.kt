package net.kd.appjetpack.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import net.kd.appbase.fragment.BaseFragment
import net.kd.appjetpack.holder.BaseViewHolder2
import net.kd.appjetpack.listener.IPage2

/**
 * fragment基类,根布局由initPage提供,
 * 视图创建后依次调用initViews和initViewModel
 *
 * 在BaseFragment的基础上修改
 */
abstract class BaseFragment2 : BaseFragment<BaseViewHolder2>(), IPage2 {

    /**
     * 无需再需要实现initLayout方法,由initPage方法取而代之
     **/
    @Deprecated("请实现initViews函数")
    override fun initLayout() {
    }

    @Deprecated("请使用initPage函数")
    override fun initRootView(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): Any? {
        // Subclasses provide the root through initPage; the inflater and container are ignored.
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
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restored state is not passed on, so initViews always receives null.
        initViews(null)
        // Called after initViews so view model observers find views ready.
        initViewModel()
    }

    /**
     * 有需要的话重写此方法
     * */
    override fun onDetach() {
        super.onDetach()
    }
}
