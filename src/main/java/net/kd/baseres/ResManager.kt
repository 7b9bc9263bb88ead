/*
 * Keeps page and widget titles on Android views as view tags, and forwards project, page, widget
 * and platform resource lookups to a delegate set through init. Because this is a single object,
 * every caller shares that delegate, and lookups made before init, or after init(null), return
 * null.
 */
package net.kd.baseres

import android.view.View

import net.kd.baseres.listener.IPageRes
import net.kd.baseres.listener.IPlatformRes
import net.kd.baseres.listener.IProjectRes
import net.kd.baseres.listener.IResManager
import net.kd.baseres.listener.IWidgetRes

object ResManager : IResManager {

    //<<<<----------↓↓↓↓↓↓↓↓↓↓ 页面 资源 ↓↓↓↓↓↓↓↓↓↓---------->>>>
    /** 获取页面标题 */
    fun getPageTitle(pageView: View?): String? {
        // Reads back the tag stored under the page-title id. A null view gives null, and a
        // non-String tag under that id would make the cast throw.
        return pageView?.getTag(R.id.res_page_title) as String?
    }

    /** 设置页面标题 */
    fun setPageTitle(title: String, pageView: View?) {
        pageView?.setTag(R.id.res_page_title, title)
    }

    /** 设置页面标题 */
    fun setPageTitle(titleRes: Int, pageView: View?) {
        // Resolves the string through the view's own resources when it is set, so the tag holds
        // plain text. A null view skips the resource lookup entirely.
        pageView?.setTag(R.id.res_page_title, pageView.resources.getString(titleRes))
    }
    //<<<<----------↑↑↑↑↑↑↑↑↑↑ 页面 资源 ↑↑↑↑↑↑↑↑↑↑---------->>>>

    //<<<<----------↓↓↓↓↓↓↓↓↓↓ 控件 资源 ↓↓↓↓↓↓↓↓↓↓---------->>>>
    /** 获取控件标题 */
    fun getWidgetTitle(widget: View?): String? {
        return widget?.getTag(R.id.res_widget_title) as String?
    }

    /** 设置控件标题 */
    fun setWidgetTitle(title: String, widget: View?) {
        widget?.setTag(R.id.res_widget_title, title)
    }

    /** 设置控件标题 */
    fun setWidgetTitle(titleRes: Int, widget: View?) {
        widget?.setTag(R.id.res_widget_title, widget.resources.getString(titleRes))
    }
    //<<<<----------↑↑↑↑↑↑↑↑↑↑ 控件 资源 ↑↑↑↑↑↑↑↑↑↑---------->>>>

    //<<<<----------↓↓↓↓↓↓↓↓↓↓ 管理器 方法 ↓↓↓↓↓↓↓↓↓↓---------->>>>
    /** 托管管理器 */
    private var manager: IResManager? = null

    /** 托管管理器 */
    fun init(manager: IResManager?): IResManager {
        // Replaces any earlier delegate. It returns this rather than the delegate, so later calls
        // still go through the null-checked forwarding below.
        this.manager = manager
        return this
    }

    override fun project(projectInstance: Any?): IProjectRes? {
        return manager?.project(projectInstance)
    }

    override fun page(pageInstance: Any?): IPageRes? {
        return manager?.page(pageInstance)
    }

    override fun widget(widgetInstance: Any?): IWidgetRes? {
        return manager?.widget(widgetInstance)
    }

    override fun platform(platformInstance: Any?): IPlatformRes? {
        return manager?.platform(platformInstance)
    }
    //<<<<----------↑↑↑↑↑↑↑↑↑↑ 管理器 方法 ↑↑↑↑↑↑↑↑↑↑---------->>>>
}
