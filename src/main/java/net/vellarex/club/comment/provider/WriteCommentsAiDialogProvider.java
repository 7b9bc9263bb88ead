/*
 * Opens and then drives one AI-assisted comment-writing dialog for a view. showWriteCommentsDialog
 * looks up the view's Activity, builds a new dialog only when the view's hashCode differs from the
 * stored one, then sets the listener and shows it. The focus, keyboard, send-button and AI-button
 * methods pass their call on to that cached dialog, and each does nothing when no Activity is
 * found. None of them builds the dialog, so showWriteCommentsDialog must run before any of them.
 */
package net.vellarex.club.comment.provider;

import android.app.Activity;
import android.content.Context;

import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseview.IView;
import net.vellarex.club.comment.dialog.CommentWriteCommentsAiDialog;
import net.vellarex.club.commoncomment.listener.OnWriteCommentsListener;
import net.vellarex.club.commoncomment.provider.IWriteCommentsAiDialogProvider;

public class WriteCommentsAiDialogProvider implements IWriteCommentsAiDialogProvider<CommentWriteCommentsAiDialog> {

    /**
     * Dialog built for the view whose hashCode is stored below; it stays null until the first
     * showWriteCommentsDialog that finds an Activity.
     */
    private CommentWriteCommentsAiDialog mCommentWriteCommentsDialog;
    /**
     * Starts at 0 and changes only when a new dialog is built.
     */
    private int hashCode;

    /**
     * 初始化
     */
    @Override
    public void init(Context mContext) {
    }

    @Override
    public IWriteCommentsAiDialogProvider showWriteCommentsDialog(IView<?> iView, OnWriteCommentsListener onWriteCommentsListener) {
        Activity activity = ActivityUtils.getActivity(iView);
        if (null == activity) {
            return this;
        }
        // The hash decides reuse: a first view with hash 41 differs from 0, so a dialog is built;
        // showing the same view again reuses it, while a different view gets a fresh one.
        if (iView.hashCode() != hashCode) {
            hashCode = iView.hashCode();
            mCommentWriteCommentsDialog = new CommentWriteCommentsAiDialog(activity);
        }
        // The listener is set on every show, so the latest caller's listener replaces the earlier
        // one.
        mCommentWriteCommentsDialog.setOnWriteCommentsListener(onWriteCommentsListener);
        mCommentWriteCommentsDialog.show();
        return this;
    }

    @Override
    public CommentWriteCommentsAiDialog getCommentWriteCommentsDialog() {
        return mCommentWriteCommentsDialog;
    }

    @Override
    public IWriteCommentsAiDialogProvider requestFocus(IView<?> iView) {
        Activity activity = ActivityUtils.getActivity(iView);
        if (null == activity) {
            return this;
        }
        mCommentWriteCommentsDialog.requestFocus();
        return this;
    }

    @Override
    public IWriteCommentsAiDialogProvider hideInputMethod(IView<?> iView) {
        Activity activity = ActivityUtils.getActivity(iView);
        if (null == activity) {
            return this;
        }
        mCommentWriteCommentsDialog.hideInputMethod();
        return this;
    }

    @Override
    public IWriteCommentsAiDialogProvider updateCommentSend(IView<?> iView) {
        Activity activity = ActivityUtils.getActivity(iView);
        if (null == activity) {
            return this;
        }
        mCommentWriteCommentsDialog.updateCommentSend();
        return this;
    }

    @Override
    public IWriteCommentsAiDialogProvider updateAiBtnLayout(IView<?> iView, String isAllCommentContent) {
        Activity activity = ActivityUtils.getActivity(iView);
        if (null == activity) {
            return this;
        }
        mCommentWriteCommentsDialog.updateAiBtnLayout(isAllCommentContent);
        return this;
    }

    @Override
    public IWriteCommentsAiDialogProvider hideAiBtnLayout(IView<?> iView, boolean isHide) {
        Activity activity = ActivityUtils.getActivity(iView);
        if (null == activity) {
            return this;
        }
        mCommentWriteCommentsDialog.hideAiBtnLayout(isHide);
        return this;
    }


}
