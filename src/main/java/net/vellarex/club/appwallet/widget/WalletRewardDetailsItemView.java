/*
 * Binds one reward-flow detail onto a list item: operation name, a signed and coloured amount, the
 * balance after the change and the creation time. The record's symbol chooses both the sign format
 * and the colour, so the two always agree.
 */
package net.vellarex.club.appwallet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appwallet.R;
import net.vellarex.club.commonwallet.bean.WalletFlowingWaterBean;
import net.vellarex.club.commonysh.utils.TimeUtils;

/**
 * Description : 激励明细
 * PackageName : net.vellarex.club.appwallet.widget
 */
public class WalletRewardDetailsItemView extends RelativeLayout implements IView<WidgetHolder>,
        IBindView<WalletFlowingWaterBean.FlowingWaterDetail, CommonHolder>{
    private WidgetHolder mHolder;

    public WalletRewardDetailsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stores the holder before init so later getHolder calls reuse it.
        mHolder = getHolder();
        init(attrs);
    }

    public WalletRewardDetailsItemView(Context context) {
        this(context, null);
    }

    public WalletRewardDetailsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.wallet_widget_reward_detail_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object args) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    /**
     * Each field is written on every bind, and missing values become empty text rather than
     * leaving the previous row's content.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, WalletFlowingWaterBean.FlowingWaterDetail data) {
        //内容名字
        getHolder().$(R.id.tv_reward_name).text(data.getOperateName() != null?data.getOperateName():"");
        //金额
        String amount = ResUtils.getString(data.getSymbol() == 1?R.string.wallet_add_money: R.string.wallet_reduce_money,data.getAmount());
        // Colour follows the same symbol test as the format: red for 1, dark for anything else.
        getHolder().$(R.id.tv_money).textColor(ResUtils.getColor(data.getSymbol() == 1?R.color.red_F93809
                :R.color.black_222222));
        getHolder().$(R.id.tv_money).text(amount);
        //当前余额
        String after_money = ResUtils.getString(R.string.wallet_after_money,data.getAfterAmount());
        getHolder().$(R.id.tv_after_money).text(after_money);
        //完成时间
        String complete_time;
        // Only positive timestamps are formatted. Zero or negative ones show as empty instead of a
        // formatted epoch time.
        if(data.getCreatedTs() > 0){
            complete_time = TimeUtils.getFormatYmdHhMmSs_Second(data.getCreatedTs());
        }else {
            complete_time = "";
        }
        getHolder().$(R.id.tv_complete_time).text(complete_time);
    }
}
