/*
 * Forwards share, share-page and result-handling calls to three delegates supplied through init,
 * so one object implements all three interfaces. Until init has run, or for any delegate passed as
 * null, each forwarded call does nothing and isShowPage returns false. The SDK delegate must be
 * non-null in init, while the view and result delegates may be null. Calling init again replaces
 * all three delegates at once.
 */
package net.kd.serviceshare

import android.content.Context
import net.kd.modelshare.bean.ShareInfo
import net.kd.modelshare.bean.ShareItemInfo
import net.kd.modelshare.bean.ShareResultInfo
import net.kd.serviceshare.listener.IShareResultManager
import net.kd.serviceshare.listener.IShareSDKManager
import net.kd.serviceshare.listener.IShareViewManager
import net.kd.serviceshare.listener.OnShareResultListener
import net.kd.serviceshare.listener.OnShareViewListener

object ShareManager : IShareSDKManager, IShareViewManager, IShareResultManager {

    private var mSDKManager: IShareSDKManager? = null

    private var mViewManager: IShareViewManager? = null

    private var mResultManager: IShareResultManager? = null

    /**
     * Overwrites all three delegates on every call, so passing null for viewManager or
     * resultManager clears one set earlier; returns ShareManager for chaining.
     */
    fun init(sdkManager: IShareSDKManager, viewManager: IShareViewManager?, resultManager: IShareResultManager?): ShareManager {
        mSDKManager = sdkManager
        mViewManager = viewManager
        mResultManager = resultManager
        return ShareManager
    }

    override fun clearAll() {
        mSDKManager?.clearAll()
    }

    override fun share(info: ShareInfo, vararg listeners: OnShareResultListener) {
        // The vararg listeners are re-spread with * so the delegate receives them as individual
        // arguments rather than one array.
        mSDKManager?.share(info, *listeners)
    }

    override fun goSharePage(
        context: Context?,
        shareInfos: List<ShareItemInfo>?,
        shareInfo: ShareInfo?,
        vararg listeners: OnShareResultListener
    ): ShareManager {
        mViewManager?.goSharePage(context, shareInfos, shareInfo, *listeners)
        return ShareManager
    }

    /**
     * The generic variants declare IShareViewManager as return type but still return ShareManager
     * itself, which implements that interface.
     */
    override fun <V> goSharePage(
        context: Context?,
        shareInfos: List<ShareItemInfo>?,
        shareInfo: ShareInfo?,
        viewListener: OnShareViewListener<V>?,
        vararg listeners: OnShareResultListener
    ): IShareViewManager {
        mViewManager?.goSharePage(context, shareInfos, shareInfo, viewListener, *listeners)
        return ShareManager
    }

    override fun goSharePage(
        context: Context?,
        shareInfos: List<ShareItemInfo>?,
        moreInfos: List<ShareItemInfo>?,
        shareInfo: ShareInfo?,
        vararg listeners: OnShareResultListener
    ): ShareManager {
        mViewManager?.goSharePage(context, shareInfos, moreInfos, shareInfo, *listeners)
        return ShareManager
    }

    override fun <V> goSharePage(
        context: Context?,
        shareInfos: List<ShareItemInfo>?,
        moreInfos: List<ShareItemInfo>?,
        shareInfo: ShareInfo?,
        viewListener: OnShareViewListener<V>?,
        vararg listeners: OnShareResultListener
    ): IShareViewManager {
        mViewManager?.goSharePage(context, shareInfos, moreInfos, shareInfo, viewListener, *listeners)
        return ShareManager
    }

    /**
     * Reports false when no view delegate is set, rather than null.
     */
    override fun isShowPage(context: Context?): Boolean {
        return mViewManager?.isShowPage(context) ?: false
    }

    /**
     * Result callbacks are passed through unchanged; with no result delegate they are silently
     * dropped.
     */
    override fun disposeSuccess(shareInfo: ShareInfo?, thirdActionType: String?, resultInfo: ShareResultInfo?) {
        mResultManager?.disposeSuccess(shareInfo, thirdActionType, resultInfo)
    }

    override fun disposeCancel(shareInfo: ShareInfo?, thirdActionType: String?, resultInfo: ShareResultInfo?) {
        mResultManager?.disposeCancel(shareInfo, thirdActionType, resultInfo)
    }

    override fun disposeError(
        shareInfo: ShareInfo?,
        throwable: Throwable?,
        thirdActionType: String?,
        resultInfo: ShareResultInfo?
    ) {
        mResultManager?.disposeError(shareInfo, throwable, thirdActionType, resultInfo)
    }
}
