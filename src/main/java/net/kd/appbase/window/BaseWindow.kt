/*
 * Base class for a window that runs a three-step setup and supplies its view holder. init calls
 * initLayout, initEvent and initData in that order, marks each step's flag only after that step
 * returns, and then sets the overall init flag. The holder is either set directly or built on
 * first access from the generic type and the root view. The lifecycle proxy and source info
 * members are stubs that store nothing.
 */
package net.kd.appbase.window

import android.view.View
import net.kd.baseadapter.holder.ViewHolder
import net.kd.basedata.IInit
import net.kd.baseproxy.base.IBaseLifeData
import net.kd.baseproxy.lifecycle.ILifecycleWindowProxy
import net.kd.basesource.bean.SourceInfo
import net.kd.basesource.listener.IBaseSourceInfoData
import net.kd.baseutils.utils.ClassUtils
import net.kd.baseutils.utils.ScreenUtils
import net.kd.baseview.IView

/**
 *@desc: 弹窗基类
 *@note: 主要实现IView，IInit，IBaseLifeData
 */
@Deprecated(message = "已过时")
abstract class BaseWindow<V: ViewHolder<View, V>>: IView<V>,
    IBaseLifeData<ILifecycleWindowProxy>,
    IBaseSourceInfoData, IInit<BaseWindow<V>> {

    private var isInit: Boolean  = false

    private var isInitLayout: Boolean = false
    override fun isInitLayout(): Boolean = isInitLayout
    private var isInitEvent: Boolean = false
    override fun isInitEvent(): Boolean = isInitEvent
    private var isInitData: Boolean = false
    override fun isInitData(): Boolean = isInitData

    override fun isInit(): Boolean {
        return isInit
    }

    override fun setInit(isInit: Boolean): BaseWindow<V> {
        this.isInit = isInit
        return this
    }

    /**
     * The data argument is not used. If a step throws, its flag, every later flag and the overall
     * init flag stay false.
     */
    override fun init(data: Any?) {
        initLayout()
        isInitLayout = true

        initEvent()
        isInitEvent = true

        initData()
        isInitData = true

        setInit(true)
    }

    override fun getLifeProxy(): ILifecycleWindowProxy? {
        return null
    }

    /**
     * The proxy is ignored, so getLifeProxy keeps returning null.
     */
    override fun setLifeProxy(lifecycleProxy: ILifecycleWindowProxy?) {
    }

    private var holder: V? = null
    fun setHolder(holder: V) {
        this.holder = holder
    }

    override fun getHolder(): V? {
        if(holder == null) {
            // Create the holder lazily from the generic type once a root view exists
            getRootView()?.let {
                // This only runs when getRootView returns a view. With the base null root view,
                // the holder stays null until setHolder is called, and each later call tries
                // again.
                holder = ClassUtils.createGenericInstance(
                    this, ViewHolder::class.java,
                    arrayOf(View::class.java),
                    it ) as V
            }
        }
        return holder
    }

    override fun getRootView(): View? {
        return null
    }

    override fun getSourceInfo(): SourceInfo? {
        return null
    }

    /**
     * The info is discarded and this window is returned for chaining.
     */
    override fun setSourceInfo(sourceInfo: SourceInfo?): IBaseSourceInfoData {
        return this
    }

    fun isLandscape(): Boolean {
        // The context passed here is null whenever getRootView returns null.
        return ScreenUtils.isLandscape(getRootView()?.context)
    }

}
