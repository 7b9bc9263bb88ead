/*
 * Shares content directly through ShareUtils, or shows share dialogs on the Activity behind a
 * context. One dialog path offers only share options and the other adds more options, and each
 * builds a fresh ShareDialog on every call. Both dialog fields share one hashCode field holding
 * the hash of the last context used. isShowDialog compares that hash to decide whether a kept
 * dialog still belongs to the caller. onDestroy detaches both dialogs and drops them.
 */
package net.kd.businessshare.provider;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import java.util.List;

import net.kd.appcommon.utils.ClearUtils;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseview.listener.OnDestroyListener;
import net.kd.businessshare.ShareViewManager;
import net.kd.businessshare.dialog.ShareDialog;
import net.kd.businessshare.utils.ShareUtils;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.modelshare.bean.ShareItemInfo;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.serviceshare.listener.OnShareViewListener;
import net.kd.serviceshare.provider.IShareProvider;

public class ShareProvider implements IShareProvider, OnDestroyListener {
    /**
     * 分享弹窗
     */
    private ShareDialog mShareDialog;
    /**
     * Dialog with both share and more options, kept apart from mShareDialog so each can be queried
     * and detached on its own.
     */
    private ShareDialog mShareMoreDialog;
    /**
     * Hash of the context from the latest showDialog call of either kind, so showing one dialog
     * kind changes the match test for the other.
     */
    private int hashCode;

    //普通常用操作

    @Override
    public IShareProvider share(ShareInfo shareInfo, final OnShareResultListener... listeners) {

        // Only the first listener is used; an empty varargs array passes null.
        ShareUtils.share(shareInfo, listeners.length > 0 ? listeners[0] : null);
        return this;
    }

    /**
     * 显示分享对话框
     *
     * @param context                 上下文
     * @param shareDefaultOptionInfos 默认的操作选项
     * @param shareInfo               分享内容（包含分享数据）
     * @param listeners               分享回调监听（只返回成功和失败,不做任何默认处理）
     */
    @Override
    public IShareProvider showDialog(Context context, List<ShareItemInfo> shareDefaultOptionInfos, ShareInfo shareInfo, OnShareResultListener... listeners) {
        // Delegates to the overload below with no extra view listener.
        return showDialog(context, shareDefaultOptionInfos, shareInfo, null, listeners);
    }

    /**
     * 显示分享对话框
     *
     * @param context                 上下文
     * @param shareDefaultOptionInfos 默认的操作选项
     * @param shareInfo               分享内容(包含分享数据)
     * @param onShareViewListener     分享上来附加的View
     * @param listeners               分享回调监听（只返回成功和失败,不做任何默认处理）
     */
    @Override
    public <V> IShareProvider showDialog(Context context, List<ShareItemInfo> shareDefaultOptionInfos, ShareInfo shareInfo, OnShareViewListener<V> onShareViewListener, OnShareResultListener... listeners) {
        // A context that resolves to no Activity shows nothing and returns this unchanged.
        Activity activity = ActivityUtils.getActivity(context);
        if (activity == null) {
            return this;
        }
        // A dialog from a different context is dropped here, and the field is then replaced
        // regardless, so every call builds a new dialog.
        if (mShareDialog != null) {
            if (context.hashCode() != hashCode) {
                mShareDialog = null;
            }
        }
        // The hash is recorded before building, so later isShowDialog calls from this same context
        // match it.
        hashCode = context.hashCode();
        mShareDialog = new ShareDialog(activity);
        if (onShareViewListener != null) {
            // Raw cast hands over the listener whatever V is.
            mShareDialog.setOnShareViewListener((OnShareViewListener) onShareViewListener);
        }
        // Chooses the linear layout when the option count exceeds ShareViewManager's per-line
        // count; with a count of 4, five options pick linear and four do not. The option list must
        // not be null.
        mShareDialog.setLinearLayout(shareDefaultOptionInfos.size() > ShareViewManager.INSTANCE.getItemLineCount());
        mShareDialog.setShareOptions(shareDefaultOptionInfos);
        mShareDialog.setShareInfo(shareInfo);
        // Only the first result listener is attached; with none given, none is set.
        if (listeners.length > 0) {
            mShareDialog.setOnShareListener(listeners[0]);
        }
        mShareDialog.show();
        // The dialog listener is attached after show, and only when the context itself implements
        // OnDialogListener.
        if (context instanceof OnDialogListener) {
            mShareDialog.setOnDialogListener((OnDialogListener) context);
        }

        return this;
    }

    /**
     * 显示分享和更多功能对话框
     *
     * @param context                 上下文
     * @param shareDefaultOptionInfos 默认的操作选项
     * @param moreOptionInfos         更多操作选项
     * @param shareInfo               分享内容(包含分享数据)
     * @param listeners               分享回调监听（只返回成功和失败,不做任何默认处理）
     */
    @Override
    public IShareProvider showDialog(Context context, List<ShareItemInfo> shareDefaultOptionInfos, List<ShareItemInfo> moreOptionInfos, ShareInfo shareInfo, OnShareResultListener... listeners) {
        // Delegates to the overload below with no extra view listener.
        return showDialog(context, shareDefaultOptionInfos, moreOptionInfos, shareInfo, null, listeners);
    }

    /**
     * 显示分享和更多功能对话框
     *
     * @param context                 上下文
     * @param shareDefaultOptionInfos 默认的操作选项
     * @param moreOptionInfos         更多操作选项
     * @param shareInfo               分享内容(包含分享数据)
     * @param onShareViewListener     分享附加的View
     * @param listeners               分享回调监听（只返回成功和失败,不做任何默认处理）
     */
    @Override
    public <V> IShareProvider showDialog(
            Context context,
            List<ShareItemInfo> shareDefaultOptionInfos,
            List<ShareItemInfo> moreOptionInfos,
            ShareInfo shareInfo,
            OnShareViewListener<V> onShareViewListener,
            OnShareResultListener... listeners) {
        Activity activity = ActivityUtils.getActivity(context);
        if (activity == null) {
            return this;
        }
        if (mShareMoreDialog != null) {
            if (context.hashCode() != hashCode) {
                mShareMoreDialog = null;
            }
        }
        hashCode = context.hashCode();
        mShareMoreDialog = new ShareDialog(activity);
        if (onShareViewListener != null) {
            mShareMoreDialog.setOnShareViewListener((OnShareViewListener) onShareViewListener);
        }
        // Here the threshold is a fixed 4, so five or more default options select the linear
        // layout.
        mShareMoreDialog.setLinearLayout(shareDefaultOptionInfos.size() > 4);
        mShareMoreDialog.setShareOptions(shareDefaultOptionInfos);
        // More options are set in addition to the default share options, on the same dialog.
        mShareMoreDialog.setMoreOptions(moreOptionInfos);
        mShareMoreDialog.setShareInfo(shareInfo);
        if (listeners.length > 0) {
            mShareMoreDialog.setOnShareListener(listeners[0]);
        }
        mShareMoreDialog.show();
        if (context instanceof OnDialogListener) {
            mShareMoreDialog.setOnDialogListener((OnDialogListener) context);
        }

        return this;
    }

    @Override
    public boolean isShowDialog(Context context) {
        // True if either dialog is showing for this context; the plain share dialog is checked
        // first.
        if (isShowDialog(mShareDialog, context)) {
            return true;
        }
        return isShowDialog(mShareMoreDialog, context);
    }

    /**
     * Reports false for a missing Activity or dialog, or for a context whose hash differs from the
     * recorded one, and otherwise reports the dialog's own showing state.
     */
    private boolean isShowDialog(Dialog dialog, Context context) {
        Activity activity = ActivityUtils.getActivity(context);
        if (activity == null || dialog == null) {
            return false;
        }
        // On a hash mismatch, the field being asked about is cleared, so a dialog from another
        // context is reported as not showing and forgotten.
        if (context.hashCode() != hashCode) {
            // The field to clear is found by identity against mShareDialog, and any other dialog
            // is taken to be mShareMoreDialog.
            if (dialog == mShareDialog) {
                mShareDialog = null;
            } else {
                mShareMoreDialog = null;
            }
            return false;
        }
        return dialog.isShowing();
    }
    /**
     * No setup is needed; the dialogs are created lazily in showDialog.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void onDestroy() {
        // Each non-null dialog is detached and both fields are nulled, so a later showDialog
        // starts fresh.
        if (mShareDialog != null){
            ClearUtils.detach(mShareDialog);}
        mShareDialog = null;

        if (mShareMoreDialog != null){
            ClearUtils.detach(mShareMoreDialog);
        }
        mShareMoreDialog = null;
    }
}
