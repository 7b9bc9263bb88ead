package net.kd.appjetpack.window

import android.view.LayoutInflater
import android.view.ViewGroup
import net.kd.appbase.window.BasePopUpWindow
import net.kd.appjetpack.holder.BaseViewHolder2
import net.kd.appjetpack.listener.IPage2

/**
 * 泛型为ViewHolder
 * */
abstract class BasePopupWindow2 : BasePopUpWindow<BaseViewHolder2>(),
    IPage2 {
    @Deprecated("请实现initPage函数")
    override fun initRootView(inflater: LayoutInflater, container: ViewGroup?): Any? {
        // The page returned by initPage becomes the root view, so subclasses build their layout
        // there instead of overriding this.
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


    /**
     * Runs the base setup first, then initViews and initViewModel in that order, so the view
     * model is set up after views exist.
     */
    override fun init(viewHolder: BaseViewHolder2?) {
        super.init(viewHolder)
        initViews(viewHolder)
        initViewModel()
    }
}
