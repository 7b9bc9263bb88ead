/*
 * Two-button prompt. The close icon and the left button only dismiss. The right button calls the
 * optional OnPushDialogListener's onRight and then dismisses.
 */
package net.vellarex.club.commonysh.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.listener.OnPushDialogListener;

public class PushDialog extends BaseDialog<CommonHolder> {
    /**
     * Optional. When it is null, the right button just dismisses.
     */
    private OnPushDialogListener mListener;

    public PushDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.dialog_push;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
        $(R.id.iv_close).listener(this);
        $(R.id.tv_left).listener(this);
        $(R.id.tv_right).listener(this);
    }

    @Override
    public void onClick(View v) {
        // The base click handling runs before the button branches below.
        super.onClick(v);
        int id = v.getId();
        if (R.id.iv_close == id || R.id.tv_left == id) {
            //取消
            dismiss();
        } else if (R.id.tv_right == id) {
            if (null != mListener) {
                // The listener runs before dismiss, while the dialog is still showing.
                mListener.onRight();
            }
            dismiss();
        }
    }

    public PushDialog setListener(OnPushDialogListener listener) {
        mListener = listener;
        return this;
    }
}
