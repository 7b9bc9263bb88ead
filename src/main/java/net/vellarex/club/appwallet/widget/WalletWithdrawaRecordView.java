/*
 * Binds one withdrawal record onto a list item: bank name with the last four card digits, amount,
 * creation time and a status text with its colour. Status codes 1, 2, 4, 5, 3, 6 and 7 each select
 * a string and colour, and only code 3 also shows the status icon. The icon is hidden at the start
 * of every bind.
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
import net.vellarex.club.commonwallet.bean.WithdrawalRecordListInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;

/**
 * Description : 提现记录
 * PackageName : net.vellarex.club.appwallet.widget
 */
public class WalletWithdrawaRecordView extends RelativeLayout implements IView<WidgetHolder>,
        IBindView<WithdrawalRecordListInfo.RecordInfo, CommonHolder>{
    private WidgetHolder mHolder;

    public WalletWithdrawaRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stores the holder before init so later getHolder calls reuse it.
        mHolder = getHolder();
        init(attrs);
    }

    public WalletWithdrawaRecordView(Context context) {
        this(context, null);
    }

    public WalletWithdrawaRecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.wallet_widget_withdraw_record, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object args) {
        initLayout();
        initEvent();
        initData();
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

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, WithdrawalRecordListInfo.RecordInfo data) {
        String str = data.getCardCode();
        // Keeps only the last four characters, so "6222000012345678" becomes "5678". Shorter
        // values are kept whole, and a value that TextUtils.isNull flags becomes "".
        str = TextUtils.isNull(str) ? "" : (str.length() >= 4 ? str.substring(str.length() - 4) : str);
        getHolder().$(R.id.tv_bank_card_info).text(data.getBankName() + ResUtils.getString(R.string.wallet_bank_card_detail_number, str));
        getHolder().$(R.id.tv_amount).text(data.getWithdrawalAmount());
        getHolder().$(R.id.tv_time).text(TimeUtils.getFormatYmdHhMmSs_Second(data.getCreatedTs()));
        String state = data.getStatus();
        // Hides the icon before the status checks so it shows only for status 3, whatever the view
        // showed before this bind.
        getHolder().$(R.id.iv_status).visible(Boolean.valueOf(false));
        if("1".equals(state)){ //待审核
            getHolder().$(R.id.tv_status).text(R.string.wallet_audit).textColor(ResUtils.getColor(R.color.yellow_FFB31E));
        }else if("2".equals(state)
                || "4".equals(state)
                || "5".equals(state)){ //待付款
            getHolder().$(R.id.tv_status).text(R.string.wallet_wait_pay).textColor(ResUtils.getColor(R.color.blue_35A4F9));
        }else if("3".equals(state)){ //不通过
            getHolder().$(R.id.tv_status).text(R.string.common_no_pass).textColor(ResUtils.getColor(R.color.red_F43530));
            getHolder().$(R.id.iv_status).visible(Boolean.valueOf(true));
        }else if("6".equals(state)){ //已完成
            getHolder().$(R.id.tv_status).text(R.string.wallet_pass).textColor(ResUtils.getColor(R.color.black_999999));
        }else if("7".equals(state)){ //付款失败
            getHolder().$(R.id.tv_status).text(R.string.wallet_pay_failed).textColor(ResUtils.getColor(R.color.red_F43530));
        }
    }
}
