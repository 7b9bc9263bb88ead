/*
 * Dialog that collects one impression label as text and hands it to a listener. Taps on cancel and
 * confirm go to onClick, which empties the input before closing, so the next showing starts blank.
 * Confirm closes the dialog only when the text is non-empty.
 */
package net.vellarex.club.card.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ToastUtils;
import net.vellarex.club.card.R;
import net.vellarex.club.card.listener.OnCardAddImpressionLabelListener;

/**
 * @desc:添加印象标签弹窗
 */
public class CardAddImpressionLabelDialog extends BaseDialog<CommonHolder> {

    /**
     * Optional receiver of the entered label; when it is null, a valid confirm still clears the
     * input and closes the dialog.
     */
    private OnCardAddImpressionLabelListener mOnCardAddImpressionLabelListener;

    public CardAddImpressionLabelDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return R.layout.card_dialog_add_impression_label;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        // Only the two buttons are registered; the text field keeps its normal input behaviour.
        $(R.id.tv_cancel).listener(this);
        $(R.id.tv_confirm).listener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (R.id.tv_cancel == viewId) {
            // Cleared on cancel so a half-typed label does not reappear if the same dialog
            // instance is shown again.
            $(R.id.et_content).text("");
            dismiss();
        } else if (R.id.tv_confirm == viewId) {
            String s = $(R.id.et_content).text();
            // TextUtils.isEmpty is true only for null or zero length, so a string of spaces counts
            // as content and is passed on.
            if (!TextUtils.isEmpty(s)) {
                if (mOnCardAddImpressionLabelListener != null) {
                    mOnCardAddImpressionLabelListener.onAddImpressionLabelListener(s);
                }
                // Cleared after notifying, so the listener receives the text before the field is
                // reset.
                $(R.id.et_content).text("");
                dismiss();
            } else {
                // Empty input keeps the dialog open and shows a toast instead.
                ToastUtils.showToast(R.string.card_content_empty);
            }
        }
    }


    /**
     * Returns this so the listener can be set in a chain after construction.
     */
    public CardAddImpressionLabelDialog setOnCardAddImpressionLabelListener(OnCardAddImpressionLabelListener onCardAddImpressionLabelListener) {
        mOnCardAddImpressionLabelListener = onCardAddImpressionLabelListener;
        return this;
    }
}
