package net.vellarex.club.appwallet.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appwallet.R;
import net.vellarex.club.commonwallet.bean.WalletFlowingWaterBean;
import net.vellarex.club.commonysh.utils.TimeUtils;

public class WalletRewardDetailsDialog extends BaseDialog<CommonHolder> {

    /**
     * Holds the last non-null record passed to setData.
     */
    private WalletFlowingWaterBean.FlowingWaterDetail flowingWaterDetail;
    /**
     * These are the values getSymbol is compared with: 1 means an increase shown in red with "+",
     * and 2 means a decrease shown in black with "-".
     */
    private int Symbol_Type_add = 1;
    private int Symbol_Type_reduce = 2;

    public WalletRewardDetailsDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public void initEvent() {
        $(R.id.tv_i_know).listener(this);
        $(R.id.iv_close).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.wallet_dialog_reward_detail;
    }

    @Override
    public void initLayout() {

    }

    public WalletRewardDetailsDialog setData(WalletFlowingWaterBean.FlowingWaterDetail flowingWaterDetail) {
        // A null record leaves the views and the stored record as they were, but still returns
        // this.
        if (null == flowingWaterDetail) {
            return this;
        }

        this.flowingWaterDetail = flowingWaterDetail;
        $(R.id.tv_task_name).text(flowingWaterDetail.getOperateName());

        String money = flowingWaterDetail.getAmount();
        // For example, symbol 1 with amount "5.00" shows a red "+5.00". Any symbol other than 1 or
        // 2 leaves tv_money unchanged.
        if (flowingWaterDetail.getSymbol() == Symbol_Type_add) {
            $(R.id.tv_money)
                    .textColor(ResUtils.getColor(R.color.red_F93809))
                    .text("+" + money);
        } else if (flowingWaterDetail.getSymbol() == Symbol_Type_reduce) {
            $(R.id.tv_money)
                    .textColor(ResUtils.getColor(R.color.black_222222))
                    .text("-" + money);
        }
        $(R.id.tv_time).text(TimeUtils.getFormatYmdHhMmSs_Second(flowingWaterDetail.getCreatedTs()));
        // The balance after the operation is inserted into the wallet_remaining_sum format string.
        $(R.id.tv_after_amount).text(String.format(ResUtils.getString(R.string.wallet_remaining_sum),flowingWaterDetail.getAfterAmount()));

        return this;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both close controls only dismiss, with no result sent back.
        if (v.getId() == R.id.tv_i_know || v.getId() == R.id.iv_close) {
            dismiss();
        }
    }
}
