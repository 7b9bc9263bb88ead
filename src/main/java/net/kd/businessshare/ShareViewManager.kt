package net.kd.businessshare

import android.app.Activity
import android.content.Context
import net.kd.basedata.IBaseData
import net.kd.basedialog.listener.OnDialogListener
import net.kd.baselog.LogUtils
import net.kd.baseview.IView
import net.kd.businessshare.dialog.ShareDialog
import net.kd.businessshare.listener.OnShareMoreActionListener
import net.kd.businessshare.listener.OnShareViewResultListener
import net.kd.modelshare.bean.ShareInfo
import net.kd.modelshare.bean.ShareItemInfo
import net.kd.serviceshare.listener.IShareViewManager
import net.kd.serviceshare.listener.OnShareResultListener
import net.kd.serviceshare.listener.OnShareViewListener
import net.kd.serviceshare.provider.IShareProvider

object ShareViewManager : IShareViewManager {
    private var moreListenerClazz: Class<out OnShareMoreActionListener>? = null
    private var resultListenerClazz: Class<out OnShareViewResultListener> =
        OnShareViewResultListener::class.java
    private var isShowSharePage = false
    private var shareItemLineCount = 3

    fun init(
        moreListenerClazz: Class<out OnShareMoreActionListener>?,
        vararg resultListenerClasses: Class<out OnShareViewResultListener>
    ): ShareViewManager {
        this.moreListenerClazz = moreListenerClazz
        if (moreListenerClazz == null) {
            LogUtils.w(javaClass.simpleName,"The moreListenerClazz is Null !")
        }
        this.resultListenerClazz = if (resultListenerClasses.isEmpty()) {
            OnShareViewResultListener::class.java
        } else {
            resultListenerClasses[0]
        }
        return this
    }

    override fun goSharePage(
        context: Context?, shareInfos: MutableList<ShareItemInfo>?,
        shareInfo: ShareInfo?, vararg listeners: OnShareResultListener
    ):ShareViewManager {
        goSharePage2<Any>(context, shareInfos, null, shareInfo, null, *listeners)
        return this
    }

    override fun <V> goSharePage(
        context: Context?, shareInfos: MutableList<ShareItemInfo>?,
        shareInfo: ShareInfo?, viewListener: OnShareViewListener<V>?,
        vararg listeners: OnShareResultListener
    ): ShareViewManager {
        goSharePage2(context, shareInfos, null, shareInfo, viewListener, *listeners)
        return this
    }

    override fun goSharePage(
        context: Context?, shareInfos: MutableList<ShareItemInfo>?,
        moreInfos: MutableList<ShareItemInfo>?, shareInfo: ShareInfo?,
        vararg listeners: OnShareResultListener
    ): ShareViewManager {
        goSharePage2<Any>(context, shareInfos, moreInfos, shareInfo, null, *listeners)
        return this
    }

    override fun <V> goSharePage(
        context: Context?, shareInfos: MutableList<ShareItemInfo>?,
        moreInfos: MutableList<ShareItemInfo>?, shareInfo: ShareInfo?,
        viewListener: OnShareViewListener<V>?, vararg listeners: OnShareResultListener
    ): ShareViewManager {
        goSharePage2(context, shareInfos, moreInfos, shareInfo, viewListener, *listeners)
        return this
    }

    override fun isShowPage(context: Context?): Boolean {
        if (context is IBaseData && context is IView<*>) {
            val shareProvider =
                (context as IBaseData).`$`(
                    IShareProvider::class.java,
                    "/kd_businessshare/provider/ShareProvider"
                )
            return shareProvider?.isShowDialog(context) ?: false
        }
        return isShowSharePage
    }

    fun setShowPage(show: Boolean): ShareViewManager {
        isShowSharePage = show
        return this
    }

    fun setItemLineCount(lineCount: Int): ShareViewManager {
        shareItemLineCount = lineCount
        return this
    }

    fun getOnShareMoreActionListener(): OnShareMoreActionListener? = moreListenerClazz?.newInstance()

    fun getSimpleOnShareResultListener(): OnShareViewResultListener = resultListenerClazz.newInstance()

    fun getItemLineCount(): Int = shareItemLineCount

    private fun <V> goSharePage2(
        context: Context?, shareInfos: MutableList<ShareItemInfo>?,
        moreInfos: MutableList<ShareItemInfo>?, shareInfo: ShareInfo?,
        viewListener: OnShareViewListener<V>?, vararg listeners: OnShareResultListener
    ) {
        if (context is IBaseData && context is IView<*>) {
            val shareProvider =
                (context as IBaseData).`$`(
                    IShareProvider::class.java,
                    "/kd_businessshare/provider/ShareProvider"
                )
            if (moreInfos != null) {
                if (viewListener != null) {
                    shareProvider?.showDialog(
                        context, shareInfos, moreInfos, shareInfo, viewListener, *listeners
                    )
                } else {
                    shareProvider?.showDialog(context, shareInfos, moreInfos, shareInfo, *listeners)
                }
            } else {
                if (viewListener != null) {
                    shareProvider?.showDialog(context, shareInfos, shareInfo, viewListener, *listeners)
                } else {
                    shareProvider?.showDialog(context, shareInfos, shareInfo, *listeners)
                }
            }
        } else {
            ShareDialog(context as Activity).run {
                viewListener?.let { setOnShareViewListener(it as OnShareViewListener<ShareDialog>) }
                setLinearLayout((shareInfos?.size?:0) > 4)
                setShareOptions(shareInfos ?: mutableListOf())
                setMoreOptions(moreInfos ?: mutableListOf())
                setShareInfo(shareInfo)
                if (listeners.isNotEmpty()) {
                    setOnShareListener(listeners[0])
                }
                show()
                if (context is OnDialogListener) {
                    onDialogListener = context as OnDialogListener
                }
            }
        }
    }
}
