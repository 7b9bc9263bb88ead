/*
 * Shows a dialog where the user types a reason and hands it to an OnCommonDialogListener. The base
 * class builds it through initRootView, initData and initEvent, and onClick then routes the close,
 * no and yes buttons. The keyboard callbacks move the dialog container while the soft keyboard is
 * up. Callers chain setOnCommonDialogListener and setHintEditText before showing it.
 */
package net.vellarex.club.commonysh.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnKeyBoardListener;
import net.kd.appcommon.proxy.KeyboardProxy;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.listener.OnCommonDialogListener;
import net.vellarex.club.commonysh.utils.TextUtils;

/**
 * 常用编辑理由弹窗
 *
 */
public class CommonEditReasonDialog extends BaseDialog<CommonHolder> implements OnKeyBoardListener {
    private String bg = "https://cdn.example/app/workbench/workbench_ic_reject_dialog_bg.png";
    /**
     * Optional: every call site checks for null, so the buttons still dismiss when no listener is
     * set.
     */
    private OnCommonDialogListener mListener;

    public CommonEditReasonDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.common_dialog_edit_reason;
    }

    @Override
    public void initData() {
        Glide.with(getContext()).load(bg).into(f(R.id.iv_service_bottom_second_bg, ImageView.class));
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
        $(R.id.iv_close).listener(this);
        $(R.id.btn_no).listener(this);
        $(R.id.btn_yes).listener(this);

        $(KeyboardProxy.class).setListener(this);
    }


    public CommonEditReasonDialog setOnCommonDialogListener(OnCommonDialogListener listener) {
        this.mListener = listener;

        return this;
    }

    /**
     * The same number sets both the input limit and the hint, so 200 gives a 200-character cap and
     * the hint 不超过200个字.
     */
    public CommonEditReasonDialog setHintEditText(int maxLength) {
        $(R.id.et_content).maxLength(maxLength).hint("不超过" + maxLength + "个字");

        return this;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.iv_close == id) {
            // The close icon dismisses without notifying the listener, unlike the no button, which
            // calls cancel first.
            dismiss();

        } else if (R.id.btn_no == id) {
            if (mListener != null) {
                mListener.cancel();
            }

            dismiss();

        } else if (R.id.btn_yes == id) {
            // When TextUtils.isNull flags the text, a toast shows and the method returns before
            // onConfirm or dismiss, so the dialog stays open for editing.
            if (TextUtils.isNull($(R.id.et_content).text())) {
                ToastUtils.showToast(R.string.common_reject_reason);
                return;
            }

            if (mListener != null) {
                mListener.onConfirm($(R.id.et_content).text());
            }

            dismiss();
        }
    }

    @Override
    public void onKeyBoardShow() {
        LogUtils.d("onKeyBoard", "onKeyBoardShow");

        // Raises the container by 45dp while the keyboard shows, and onKeyBoardHide sets it back
        // to 0, so the two must stay paired.
        $(R.id.cl_dialog).marginBottomDp(45);
    }

    @Override
    public void onKeyBoardHide() {
        LogUtils.d("onKeyBoard", "onKeyBoardHide");

        $(R.id.cl_dialog).marginBottomDp(0);
    }
}
