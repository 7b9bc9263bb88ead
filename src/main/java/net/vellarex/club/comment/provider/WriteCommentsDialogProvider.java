/*
 * Opens one plain comment-writing dialog per view and releases it when the owner is destroyed.
 * showWriteCommentsDialog, requestFocus and hideInputMethod each look up the view's Activity and
 * return early if none is found. Each also builds a new dialog whenever the view's hashCode
 * differs from the stored one, so any of the three may be the first call. onDestroy detaches the
 * dialog and resets the stored hash to 0.
 */
package net.vellarex.club.comment.provider;

import android.app.Activity;
import android.content.Context;

import net.kd.appcommon.utils.ClearUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.vellarex.club.comment.dialog.CommentWriteCommentsDialog;
import net.vellarex.club.commoncomment.listener.OnWriteCommentsListener;
import net.vellarex.club.commoncomment.provider.IWriteCommentsDialogProvider;

public class WriteCommentsDialogProvider implements IWriteCommentsDialogProvider<CommentWriteCommentsDialog>, OnDestroyListener {

    private CommentWriteCommentsDialog mCommentWriteCommentsDialog;
    private int hashCode;

    /**
     * 初始化
     */
    @Override
    public void init(Context mContext) {
    }

    @Override
    public IWriteCommentsDialogProvider showWriteCommentsDialog(IView<?> iView, OnWriteCommentsListener onWriteCommentsListener) {
        Activity activity = ActivityUtils.getActivity(iView);
        if (null == activity) {
            return this;
        }
        // Drops the old dialog reference when a different view calls; the next check then builds
        // its replacement.
        if(null != mCommentWriteCommentsDialog && iView.hashCode() != hashCode){
            mCommentWriteCommentsDialog = null;
        }
        if (iView.hashCode() != hashCode) {
            hashCode = iView.hashCode();
            mCommentWriteCommentsDialog = new CommentWriteCommentsDialog(activity);
        }
        // The listener is set on each show, so the latest caller's listener replaces the earlier
        // one.
        mCommentWriteCommentsDialog.setOnWriteCommentsListener(onWriteCommentsListener);
        mCommentWriteCommentsDialog.show();
        return this;
    }

    @Override
    public IWriteCommentsDialogProvider requestFocus(IView<?> iView) {
        Activity activity = ActivityUtils.getActivity(iView);
        if (null == activity) {
            return this;
        }
        if(null != mCommentWriteCommentsDialog && iView.hashCode() != hashCode){
            mCommentWriteCommentsDialog = null;
        }
        // Same creation rule as in showWriteCommentsDialog, so focus can be requested before the
        // dialog was ever shown.
        if (iView.hashCode() != hashCode) {
            hashCode = iView.hashCode();
            mCommentWriteCommentsDialog = new CommentWriteCommentsDialog(activity);
        }
        mCommentWriteCommentsDialog.requestFocus();
        return this;
    }

    @Override
    public IWriteCommentsDialogProvider hideInputMethod(IView<?> iView) {
        Activity activity = ActivityUtils.getActivity(iView);
        if (null == activity) {
            return this;
        }
        if(null != mCommentWriteCommentsDialog && iView.hashCode() != hashCode){
            mCommentWriteCommentsDialog = null;
        }
        if (iView.hashCode() != hashCode) {
            hashCode = iView.hashCode();
            mCommentWriteCommentsDialog = new CommentWriteCommentsDialog(activity);
        }
        mCommentWriteCommentsDialog.hideInputMethod();
        return this;
    }

    @Override
    public void onDestroy() {
        if (null != mCommentWriteCommentsDialog) {
            ClearUtils.detach(mCommentWriteCommentsDialog);
        }
        mCommentWriteCommentsDialog = null;
        hashCode = 0;
    }

}
