/*
 * Asks the user what to do with an unfinished draft, using three actions. Cancel, or the view with
 * id "view", sends a T052 click log with value 1 and dismisses. Back calls onBackListener and
 * dismisses, and save calls onSaveDraftListener and dismisses. showDraft can hide the back action
 * together with its divider.
 */
package net.vellarex.club.appsupplydemand.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.listener.OnSupplyDemandDraftListener;
import net.vellarex.club.appsupplydemand.utils.SupplyDemandLogUtils;

public class SupplyDemandDraftDialog extends BaseDialog<CommonHolder> {

    private OnSupplyDemandDraftListener mOnSupplyDemandDraftListener;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.supply_demand_dialog_draft;
    }

    public SupplyDemandDraftDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        $(R.id.view).listener(this);
        $(R.id.tv_back).listener(this);
        $(R.id.tv_draft).listener(this);
        $(R.id.tv_cancel).listener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // The only branch that logs; the back and save branches call the listener instead.
        if (R.id.view == id || R.id.tv_cancel == id) {
            // 点击取消按钮
            SupplyDemandLogUtils.sendT052ClickLog(1);
            dismiss();
        } else if (R.id.tv_back == id) {
            // 点击返回按钮
            if (mOnSupplyDemandDraftListener != null) {
                // With no listener set, back and save still dismiss the dialog but have no other
                // effect.
                mOnSupplyDemandDraftListener.onBackListener();
            }
            dismiss();
        } else if (R.id.tv_draft == id) {
            // 点击保存按钮
            if (mOnSupplyDemandDraftListener != null) {
                mOnSupplyDemandDraftListener.onSaveDraftListener();
            }
            dismiss();
        }
    }

    /**
     * 是否显示返回按钮及分隔线
     */
    public SupplyDemandDraftDialog showDraft(boolean show) {
        // Both views are toggled by the same flag, so the divider never shows without the back
        // action. The method returns this for chaining.
        $(R.id.tv_back).visible(show);
        $(R.id.line).visible(show);
        return this;
    }

    public SupplyDemandDraftDialog setOnSupplyDemandDraftListener(OnSupplyDemandDraftListener onSupplyDemandDraftListener) {
        mOnSupplyDemandDraftListener = onSupplyDemandDraftListener;
        return this;
    }
}
