/*
 * Callbacks for a share's error, success and cancel outcomes; each has an empty default body, so
 * an implementer overrides only the outcomes it handles.
 */
package net.kd.serviceshare.listener

import net.kd.modelshare.bean.ShareInfo
import net.kd.modelshare.bean.ShareResultInfo

interface IShareResultManager {
    fun disposeError(
        shareInfo: ShareInfo?,
        throwable: Throwable?,
        thirdActionType: String?,
        resultInfo: ShareResultInfo?
    ) {
    }

    fun disposeSuccess(
        shareInfo: ShareInfo?,
        thirdActionType: String?,
        resultInfo: ShareResultInfo?
    ) {
    }

    fun disposeCancel(
        shareInfo: ShareInfo?,
        thirdActionType: String?,
        resultInfo: ShareResultInfo?
    ) {
    }
}
