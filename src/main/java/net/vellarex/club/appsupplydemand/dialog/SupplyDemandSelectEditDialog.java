/*
 * Action menu with a close icon and four action buttons that forward to onEdit, onSuccessClose,
 * onFinishClose and onDelete of the listener given to setOnSupplyDemandSelectEditListener. The
 * close icon always dismisses. An action button dismisses only after its callback has run, so
 * without a listener it does nothing and the dialog stays open.
 */
package net.vellarex.club.appsupplydemand.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.listener.OnSupplyDemandSelectEditListener;

public class SupplyDemandSelectEditDialog extends BaseDialog<CommonHolder> {
    /**
     * Receiver of the four action callbacks; it may be null.
     */
    private OnSupplyDemandSelectEditListener mListener;

    public SupplyDemandSelectEditDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return R.layout.supply_demand_dialog_select_edit;
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
        $(R.id.iv_close).listener(this);
        $(R.id.tv_modify).listener(this);
        $(R.id.tv_success_close).listener(this);
        $(R.id.tv_finish_close).listener(this);
        $(R.id.tv_delete).listener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_close) {
            // Closing notifies nobody.
            dismiss();
        } else if (id == R.id.tv_modify) {
            if (mListener != null) {
                mListener.onEdit();
                dismiss();
            }
        } else if (id == R.id.tv_success_close) {
            if (mListener != null) {
                mListener.onSuccessClose();
                dismiss();
            }
        } else if (id == R.id.tv_finish_close) {
            if (mListener != null) {
                mListener.onFinishClose();
                dismiss();
            }
        } else if (id == R.id.tv_delete) {
            if (mListener != null) {
                mListener.onDelete();
                dismiss();
            }
        }
    }

    /**
     * Returns this so it can be chained after construction.
     */
    public SupplyDemandSelectEditDialog setOnSupplyDemandSelectEditListener(OnSupplyDemandSelectEditListener onSupplyDemandSelectEditListener) {
        mListener = onSupplyDemandSelectEditListener;
        return this;
    }
}
