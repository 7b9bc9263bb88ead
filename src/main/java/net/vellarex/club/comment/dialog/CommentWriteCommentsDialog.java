/*
 * Bottom comment-entry dialog with only a text field and a send button. Send hands the text to the
 * OnWriteCommentsListener and clears the field, and show and dismiss are forwarded to the same
 * listener. A text watcher switches the send button background between empty and filled states.
 * The keyboard height sizes the bottom panel, and hiding the keyboard dismisses the dialog.
 */
package net.vellarex.club.comment.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnKeyBoardListener;
import net.kd.appcommon.listener.SimpleTextWatcher;
import net.kd.appcommon.proxy.KeyboardProxy;
import net.kd.baseutils.utils.InputMethodUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.vellarex.club.comment.R;
import net.vellarex.club.commoncomment.listener.OnWriteCommentsListener;

public class CommentWriteCommentsDialog extends BaseDialog<CommonHolder> implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener, OnKeyBoardListener {

    private LinearLayout mLlKeyboard;
    private EditText mEtContent;

    /**
     * Receives the text and the show and dismiss callbacks; while it is null, send taps do nothing
     * and the callbacks are dropped.
     */
    private OnWriteCommentsListener mOnWriteCommentsListener;

    public CommentWriteCommentsDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.comment_dialog_write_comments;
    }

    @Override
    public void initLayout() {
        mEtContent = f(R.id.et_content, EditText.class);
        mLlKeyboard = f(R.id.ll_keyboard, LinearLayout.class);
        // The watcher keeps the send button background in step with the field on every edit.
        f(R.id.et_content, EditText.class).addTextChangedListener(mSimpleTextWatcher);
    }

    @Override
    public void initEvent() {
        $(R.id.v_write_comments).listener(this);
        $(R.id.tv_send).listener(this);
        setOnShowListener(this);
        setOnDismissListener(this);
        // Registers for keyboard show and hide, which resize the bottom panel and close the
        // dialog.
        $(KeyboardProxy.class).setListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.v_write_comments == id) {
            hideDialog();
        } else if (R.id.tv_send == id) {
            if (null != mOnWriteCommentsListener) {
                String content = $(R.id.et_content).text();
                // Only a null or zero-length string is rejected with a toast; whitespace-only text
                // passes and is sent.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(R.string.comment_content_empty);
                    return;
                }
                mOnWriteCommentsListener.onWriteComments(content);
                // The field is cleared after the listener takes the text, which fires the watcher
                // and returns the button to its empty background.
                $(R.id.et_content).text("");
            }
        }
    }

    //隐藏dialog
    private void hideDialog() {
        // The keyboard is closed before the dialog is dismissed.
        hideInputMethod();
        dismiss();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (null != mOnWriteCommentsListener) {
            mOnWriteCommentsListener.onDialogShow();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (null != mOnWriteCommentsListener) {
            mOnWriteCommentsListener.onDialogDismiss();
        }
    }

    //键盘显示
    @Override
    public void onKeyBoardShow() {
        updateEmojisLayout();
    }

    //键盘隐藏
    @Override
    public void onKeyBoardHide() {
        // Hiding the keyboard by any means dismisses the dialog.
        dismiss();
    }

    //更新底部表情布局
    private void updateEmojisLayout() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mLlKeyboard.getLayoutParams();
        // Uses the measured keyboard height when it is above zero; otherwise it falls back to 302
        // dp converted to pixels.
        layoutParams.height = (int) (ResUtils.getKeyBordHeight() > 0 ? ResUtils.getKeyBordHeight() : ResUtils.dpToPx(302));
        mLlKeyboard.setLayoutParams(layoutParams);
    }

    public OnWriteCommentsListener getOnWriteCommentsListener() {
        return mOnWriteCommentsListener;
    }

    public CommentWriteCommentsDialog setOnWriteCommentsListener(OnWriteCommentsListener onWriteCommentsListener) {
        mOnWriteCommentsListener = onWriteCommentsListener;
        return this;
    }

    public void requestFocus() {
        mEtContent.setFocusable(true);
        mEtContent.setFocusableInTouchMode(true);
        mEtContent.requestFocus();
        mEtContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The keyboard is shown 100 ms after the focus request rather than immediately.
                InputMethodUtils.show(mEtContent);
            }
        }, 100);
    }

    public void hideInputMethod() {
        InputMethodUtils.close(mEtContent);
    }

    private final SimpleTextWatcher mSimpleTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Reads the field again rather than using s; an empty field gets the default
            // background, and any character gets the enabled one.
            if (TextUtils.isEmpty($(R.id.et_content).text())) {
                $(R.id.tv_send).bgRes(R.drawable.comment_shape_write_comments_send_tv_bg);
            } else {
                $(R.id.tv_send).bgRes(R.drawable.comment_shape_write_comments_send_tv_bg_enable);
            }
        }
    };
}
