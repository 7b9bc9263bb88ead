package net.kd.appjetpack.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import net.kd.appbase.activity.BaseActivity
import net.kd.appjetpack.holder.BaseViewHolder2
import net.kd.appjetpack.listener.IPage2

/**
 * Base activity whose page comes from initPage and whose setup comes from initViews.
 */
abstract class BaseActivity2 : BaseActivity<BaseViewHolder2>(), IPage2 {

    /**
     * 此函数已经重写。需要执行 initPage()，不再需要执行initLayout() + initRootView
     */
    @Deprecated(message = "请实现initPage函数")
    override fun initRootView(inflater: LayoutInflater, container: ViewGroup?): Any? {
        // The base class receives initPage's result as the root view, so initLayout is not needed.
        return initPage()
    }

    /**
     * 此函数已经重写。需要执行 initViews()，不再需要执行initEvent + initData
     */
    override fun init(data: Any?) {
        // Base setup runs first, then initViews, then initViewModel, so views exist before the
        // ViewModel is wired.
        super.init(data)

        initViews(data)

        //初始化 ViewModel
        initViewModel()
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
