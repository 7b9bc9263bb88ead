/*
 * Asks for a short impression label. Confirming with non-empty text passes it to the listener,
 * clears the field and closes the dialog. Empty text shows a toast and keeps the dialog open.
 * Cancel clears the field and closes the dialog, so a reused instance always opens blank.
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

public class CardVisitorAddImpressionLabelDialog extends BaseDialog<CommonHolder> {

    public CardVisitorAddImpressionLabelDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return R.layout.card_dialog_visitor_add_impression_label;
    }

    @Override
    public void initEvent() {
        $(R.id.tv_cancel).listener(this);
        $(R.id.tv_confirm).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {

    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        int viewId= v.getId();
        if (R.id.tv_cancel==viewId){
            // Clearing the field here keeps text out of the next showing of the same instance.
            $(R.id.et_content).text("");
            dismiss();
        }else if (R.id.tv_confirm==viewId){
            String content=$(R.id.et_content).text();
            // Null and "" are rejected, but whitespace-only text such as "  " gets through.
            if (TextUtils.isEmpty(content)){
                ToastUtils.showToast(R.string.card_content_empty);
                return;
            }
            // The listener is optional; without one, the text is dropped but the field is still
            // cleared and the dialog still closes.
            if (null!=mOnCardAddImpressionLabelListener){
                mOnCardAddImpressionLabelListener.onAddImpressionLabelListener(content);
            }
            $(R.id.et_content).text("");
            dismiss();
        }
    }

    /**
     * Receives the confirmed label text, and it is set through the chained setter below.
     */
    private OnCardAddImpressionLabelListener mOnCardAddImpressionLabelListener;
    public CardVisitorAddImpressionLabelDialog setOnCardAddImpressionLabelListener(OnCardAddImpressionLabelListener listener){
        mOnCardAddImpressionLabelListener=listener;
        return this;
    }
}
