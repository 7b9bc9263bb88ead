package net.kd.appjetpack.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import net.kd.appbase.dialog.BaseDialog
import net.kd.appjetpack.holder.BaseViewHolder2
import net.kd.appjetpack.listener.IPage2

/**
 * Dialog counterpart of BaseActivity2: page from initPage, setup from initViews.
 */
abstract class BaseDialog2(context: Context) : BaseDialog<BaseViewHolder2>(context), IPage2 {

    /**
     * 此函数已经重写。需要执行 initPage()，不再需要执行initLayout() + initRootView
     */
    @Deprecated(message = "请实现initPage函数")
    override fun initRootView(inflater: LayoutInflater, container: ViewGroup?): Any? {
        // The base dialog receives initPage's result as the root view, so initLayout is not
        // needed.
        return initPage()
    }

    /**
     * 此函数已经重写。需要执行 initViews()，不再需要执行initEvent + initData
     */
    override fun init(data: Any?) {
        // Base init runs before initViews, and initViewModel runs last so views already exist.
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
