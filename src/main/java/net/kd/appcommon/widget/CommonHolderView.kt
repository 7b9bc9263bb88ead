package net.kd.appcommon.widget

import android.content.Context
import android.view.View
import net.kd.appcommon.R
import net.kd.appcommon.bean.CommonBindInfo
import net.kd.appcommon.holder.CommonHolder
import net.kd.appcommon.proxy.HolderBindInterceptProxy
import net.kd.basebind.IBind
import net.kd.basedata.IClear
import net.kd.baseerrorreport.ErrorReportManager
import net.kd.baseholder.HolderManager
import net.kd.baseholder.bean.HolderInfo
import net.kd.baseholder.listener.IHolder
import net.kd.baseholder.listener.IHolderAnimator
import net.kd.baseholder.listener.IHolderBindInterceptProxy
import net.kd.baseholder.listener.IHolderConfig
import net.kd.baseholder.listener.OnHolderListener
import net.kd.baseholder.proxy.IHolderConfigProxy
import net.kd.baselog.LogUtils
import net.kd.basenetwork.bean.NetWorkBindInfo
import net.kd.basenetwork.listener.OnNetWorkBindListener
import net.kd.baseutils.utils.ResUtils
import net.kd.baseutils.utils.ViewUtils
import net.kd.baseview.IView

/**
 * holder 类， 不要继承相应的view
 */

class CommonHolderView(context: Context) : IHolder, OnNetWorkBindListener, IBind<IView<*>>, IClear {
    private var mHolder: IHolder? = null
    private var onHolderListener: OnHolderListener? = null
    override fun getOnHolderListener(): OnHolderListener? = onHolderListener
    override fun setOnHolderListener(onHolderListener: OnHolderListener?) {
            mHolder?.onHolderListener = mSelfHolderListener
            this.onHolderListener = onHolderListener
        }
    private var mHolderMap: HashMap<Int, CommonHolder>? = null
    private var mInterceptProxy: IHolderBindInterceptProxy? = null
    private var mBindInfo: NetWorkBindInfo<*>? = null
    private var isClear: Boolean? = false
    override fun isClear(): Boolean? = isClear
    override fun setClear(isClear: Boolean?) { this.isClear = isClear }
    private val mSelfHolderListener = object : OnHolderListener {
        override fun onHolderClick(showId: Int, rootView: View?, holder: IHolder?) {
            if (true == isClear) {
                return
            }
            //如果是重试类型的话， 重试请求
            if (isRetryType(showId)) {
                when (mBindInfo) {
                    is CommonBindInfo -> {
                        (mBindInfo as CommonBindInfo).retry()
                    }
                }
            }
            onHolderListener?.onHolderClick(showId, rootView, holder)
        }

        override fun onHolderShowHide(showId: Int, rootView: View?, holder: IHolder?, isShow: Boolean): Boolean {
            return onHolderListener?.onHolderShowHide(showId, rootView, holder, isShow) ?: false
        }
    }

    init {
        try {
            mHolder = HolderManager.getHolderClass()?.getDeclaredConstructor(Context::class.java)
                    ?.newInstance(context) as IHolder?
            mHolder?.onHolderListener = mSelfHolderListener
            (HolderManager.getConfigProxyClass()?.newInstance() as IHolderConfigProxy?)
                    ?.config(context, mHolder as IHolderConfig?)
            mInterceptProxy = HolderManager.getInterceptProxyClass()?.newInstance() as IHolderBindInterceptProxy?
        } catch (e: Exception) {
            LogUtils.e("base-utils", e)
        } catch (throwable: Throwable) {
            LogUtils.e("base-utils", throwable)
            ErrorReportManager.report(throwable)
        }
    }

    fun setBindInfo(bindInfo: NetWorkBindInfo<*>?): CommonHolderView {
        mBindInfo = bindInfo
        return this
    }

    fun `$`(type: Int, parent: Any?, targetId: Int): CommonHolder? {
        return if (parent is Int) {
            getHolder(type)?.`$`(parent, targetId)
        } else {
            (getHolder(type)?.`$`(parent as View, targetId))
        }
    }

    fun `$`(type: Int, targetId: Int): CommonHolder? {
        return getHolder(type)?.`$`(targetId)
    }

    fun <P : View> f(type: Int, targetId: Int, clazz: Class<P>): P? {
        return getHolder(type)?.f<P>(targetId)
    }

    fun <P : View> f(type: Int, parentId: Int, targetId: Int, clazz: Class<P>): P? {
        return getHolder(type)?.f<P>(parentId, targetId)
    }

    private fun getHolder(showId: Int): CommonHolder? {
        if (null == mHolderMap) {
            mHolderMap = HashMap()
        }
        val view = getView(showId) ?: return null
        var holder = mHolderMap!![showId]
        if (null == holder) {
            holder = CommonHolder(view)
            mHolderMap!![showId] = holder
        }
        return holder
    }

    override fun inject(activityOrView: Any, vararg booleans: Boolean): CommonHolderView {
        mHolder?.inject(activityOrView, *booleans)
        return this
    }

    override fun wrapView(view: View): CommonHolderView {
        mHolder = mHolder?.wrapView(view)
        return this
    }

    override fun show(vararg types: Int): CommonHolderView {
        mHolder?.show(*types)
        return this
    }

    override fun hide(vararg types: Int): CommonHolderView {
        mHolder?.hide(*types)
        return this
    }

    override fun setDefaultType(showId: Int): CommonHolderView {
        mHolder?.setDefaultType(showId)
        return this
    }

    override fun setInfo(holderInfo: HolderInfo?): CommonHolderView {
        mHolder?.setInfo(holderInfo)
        return this
    }

    override fun setLayout(showId: Int, layoutId: Int): CommonHolderView {
        mHolder?.setLayout(showId, layoutId)
        return this
    }

    override fun setLayout(showId: Int, layout: View?): CommonHolderView {
        mHolder?.setLayout(showId, layout)
        return this
    }

    override fun setNeedRetryType(showId: Int): CommonHolderView {
        mHolder?.setNeedRetryType(showId)
        return this
    }

    override fun setAnimator(showId: Int, animator: IHolderAnimator?): IHolder? {
        mHolder?.setAnimator(showId, animator)
        return this
    }

    override fun setShowTime(showId: Int, time: Long): CommonHolderView {
        mHolder?.setShowTime(showId, time)
        return this
    }

    override fun setMinShowTime(showId: Int, time: Long): CommonHolderView {
        mHolder?.setMinShowTime(showId, time)
        return this
    }

    override fun setDelayShowTime(showId: Int, delayShowTime: Long): IHolder? {
        mHolder?.setDelayShowTime(showId, delayShowTime)
        return this
    }

    override fun setDelayHideTime(showId: Int, delayHideTime: Long): IHolder? {
        mHolder?.setDelayHideTime(showId, delayHideTime)
        return this
    }

    override fun setBindInterceptProxy(interceptProxyClass: Class<out IHolderBindInterceptProxy>?): CommonHolderView {
        mInterceptProxy = interceptProxyClass?.newInstance()
        return this
    }

    override fun getInterceptProxy(): IHolderBindInterceptProxy? {
        return mInterceptProxy
    }

    override fun get(): CommonHolderView {
        mHolder?.get()
        return this
    }

    override fun getView(showId: Int): View? {
        return mHolder?.getView(showId)
    }

    override fun getRootView(): View? {
        return mHolder?.rootView
    }

    override fun getInfo(showId: Int): HolderInfo? {
        return mHolder?.getInfo(showId)
    }

    override fun getCurrentType(): Int {
        return mHolder?.currentType ?: 3
    }

    override fun getDefaultType(): Int {
        return mHolder?.defaultType ?: 3
    }

    override fun containTypeRes(showId: Int): Boolean {
        return mHolder?.containTypeRes(showId) ?: false
    }

    override fun isRetryType(showId: Int): Boolean {
        return mHolder?.isRetryType(showId) ?: false
    }

    /**
     * 如果没有开发者主动设置， 那么就调用proxy的自动判断提供内容还是错误类型
     */
    override fun onBind(type: String?, bind: Any?, info: NetWorkBindInfo<*>?, data: Any?,
                        response: Any?, success: Boolean): Boolean {
        setBindInfo(info)
        return newHolderBindInterceptProxy(info)?.bindIntercept(mHolder?.currentType ?: -1, this,
                info, response, success) ?: false
    }

    private fun newHolderBindInterceptProxy(info: NetWorkBindInfo<*>?): IHolderBindInterceptProxy? {
        if (info is CommonBindInfo) {
            if (null != info.getHolderInterceptProxy()) {
                return info.getHolderInterceptProxy()!!.newInstance() as IHolderBindInterceptProxy?
            }
        }
        return mInterceptProxy ?: HolderBindInterceptProxy::class.java.newInstance()
    }

    override fun onClear() {
        if (true == isClear) {
            return
        }
        isClear = true
        if (mBindInfo is CommonBindInfo) (mBindInfo as CommonBindInfo).removeCallBackAndObservable()
        mBindInfo = null
        onHolderListener = null
    }

    override fun onAttach(view: IView<*>) {
        try {
            if (null == view.rootView) {
                return
            }
            val injectView = ViewUtils.findByTag(view.rootView, ResUtils.getString(R.string.tag_holder_inject_layout))
            if (null != injectView) {
                inject(injectView)
            } else {
                val wrapView = ViewUtils.findByTag(view.rootView, ResUtils.getString(R.string.tag_holder_wrap_layout))
                if (null != wrapView) {
                    wrapView(wrapView)
                }
            }
        } catch (e: Exception) {
            LogUtils.e("base-utils", e)
        } catch (throwable: Throwable) {
            LogUtils.e("base-utils", throwable)
            ErrorReportManager.report(throwable)
        }
    }

    override fun onDetach() {
        onClear()
    }
}
