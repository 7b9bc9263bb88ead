/*
 * Formats a ShareInfo and dispatches it by its actionType. One action goes to ShareManager.share
 * with the optional result listener, and another copies info.url to the system clipboard. Every
 * other value, including unmatched ones, is forwarded through DialogManager.send with a
 * ShareAction constant, but only when the first dialog listener is a Dialog instance.
 */
package net.kd.businessshare.utils

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import net.kd.basedialog.listener.OnDialogListener
import net.kd.baselog.LogUtils
import net.kd.baseutils.manager.ApplicationManager
import net.kd.baseutils.utils.ToastUtils
import net.kd.businessshare.R
import net.kd.businessshare.action.ShareAction
import net.kd.librarydialog.DialogManager
import net.kd.modelshare.bean.ShareInfo
import net.kd.serviceshare.ShareManager
import net.kd.serviceshare.listener.OnShareResultListener

/**
 * @desc 分享
 */
object ShareUtils {
    /**
     * 分享
     * @param info ShareInfo 分享数据
     * @param shareListener OnShareResultListener 分享结果监听
     */
    @JvmStatic
    fun share(
        info: ShareInfo?, shareListener: OnShareResultListener?,
        vararg listeners: OnDialogListener?
    ) {
        // A null info returns without notifying either listener.
        if (info == null) return
        //格式化数据
        info.formatDataBeforeShare()
        // Only the first dialog listener counts, and the dialog-routed branches below do nothing
        // unless it is also a Dialog.
        val listener = if (listeners.isEmpty()) null else listeners[0]

        LogUtils.d("business-share",info)
        // Matching is exact string equality on actionType, so the branch whose literal contains a
        // pipe matches only that whole string.
        when (info.actionType) {
            "\u5206\u4eab" -> ShareManager.share(info, *listOfNotNull(shareListener).toTypedArray())
            "\u4e3e\u62a5" -> if (listener is Dialog) {
                // The same Dialog is both the send target and the listener argument, and the other
                // dialog branches repeat this with their own ShareAction.
                DialogManager.send(listener, ShareAction.Report, info, listener, null)
            }
            "\u6253\u8d4f" -> if (listener is Dialog) {
                DialogManager.send(listener, ShareAction.Give_A_Reward, info, listener, null)
            }
            "\u6536\u85cf" -> if (listener is Dialog) {
                DialogManager.send(listener, ShareAction.Collect, info, listener, null)
            }
            "\u590d\u5236\u94fe\u63a5" -> {
                val context = ApplicationManager.getApplication()!!
                val cmb: ClipboardManager =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val cm = ClipData.newPlainText(null, info.url)
                cmb.setPrimaryClip(cm)
                val clipData = cmb.primaryClip!!
                // The clip is read back, and the success toast appears only if its first item's
                // text equals info.url.
                if (clipData.getItemAt(0).text == info.url) {
                    ToastUtils.showToast(R.string.business_share_copy_link_success)
                }
            }
            "\u591c\u95f4\u6a21\u5f0f" -> if (listener is Dialog) {
                DialogManager.send(listener, ShareAction.Night_Mode, info, listener, null)
            }
            "\u6d77\u62a5|\u957f\u56fe\u5206\u4eab" -> if (listener is Dialog) {
                DialogManager.send(listener, ShareAction.Long_Pic, info, listener, null)
            }
            "\u5b57\u4f53\u8bbe\u7f6e" -> if (listener is Dialog) {
                DialogManager.send(listener, ShareAction.Font_Setting, info, listener, null)
            }
            "\u4e0d\u611f\u5174\u8da3" -> if (listener is Dialog) {
                DialogManager.send(listener, ShareAction.Not_Interest, info, listener, null)
            }
            else -> if (listener is Dialog) {
                // Unmatched action types fall back to ShareAction.Other, again only when a Dialog
                // was passed.
                DialogManager.send(listener, ShareAction.Other, info, listener, null)
            }
        }
    }
}
