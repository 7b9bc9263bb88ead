/*
 * Adapts BaseDialogFragment to the IPage2 flow: initRootView takes its root view from initPage,
 * and once the view exists initViews runs before initViewModel. The initLayout, initEvent and
 * initData hooks are emptied, so subclasses put that work in initViews instead. The show overloads
 * choose the activity's support manager, a fragment's child manager or a given manager, and tag
 * the dialog with the runtime class's simple name.
 */
package net.kd.appjetpack.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import net.kd.appbase.fragment.BaseDialogFragment
import net.kd.appjetpack.holder.BaseViewHolder2
import net.kd.appjetpack.listener.IFragmentDialog2
import net.kd.appjetpack.listener.IPage2

/**
 * dialog基类,根布局由initPage提供,
 * 视图创建后依次调用initViews和initViewModel
 *
 * 在 fragment 的基础上修改
 *
 */
abstract class BaseDialogFragment2 : BaseDialogFragment<BaseViewHolder2>(),
    IPage2, IFragmentDialog2 {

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
        // The inflater and container are ignored here; whatever initPage returns becomes the root.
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

        // Null is passed even when a saved state exists, so initViews here never sees restored
        // state.
        initViews(null)
        // initViewModel runs after initViews, so observers it registers can use views that are
        // already set up.
        initViewModel()
    }

    /**
     * 有需要的话重写此方法
     * */
    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Every instance of one subclass shares a tag; for example, a subclass named ConfirmDialog is
     * shown under the tag "ConfirmDialog".
     */
    override fun show(activity: FragmentActivity) {
        show(activity.supportFragmentManager, this::class.java.simpleName)
    }

    /**
     * The child manager ties the dialog to the given fragment rather than to its activity.
     */
    override fun show(fragment: Fragment) {
        show(fragment.childFragmentManager, this::class.java.simpleName)
    }

    override fun show(manager: FragmentManager) {
        show(manager, this::class.java.simpleName)
    }
}
