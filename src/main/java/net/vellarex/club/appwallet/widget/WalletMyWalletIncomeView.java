/*
 * A three-figure income summary built from nested WalletMyWalletIncomeDataView cells for total,
 * to-be-credited and credited amounts. The labels are set once during construction through
 * initLayout. initView then fills the values from a WalletFeeMallMyIncomeInfo and can be called
 * again for each refresh.
 */
package net.vellarex.club.appwallet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.appwallet.R;
import net.vellarex.club.commonwallet.bean.WalletFeeMallMyIncomeInfo;

/**
 * Description : 我的钱包总收入布局
 * PackageName : net.vellarex.club.appwallet.widget
 */
public class WalletMyWalletIncomeView extends FrameLayout implements IView<WidgetHolder>{
    private final WidgetHolder mHolder;

    public WalletMyWalletIncomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The holder must be stored before init, because initLayout looks up the child cells
        // through getHolder.
        mHolder = getHolder();
        init(attrs);
    }

    public WalletMyWalletIncomeView(Context context) {
        this(context, null);
    }

    public WalletMyWalletIncomeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.wallet_widget_my_wallet_income, this);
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

    /**
     * Runs from the constructor via init, so the three labels are set before any data arrives and
     * need not be set again in initView.
     */
    @Override
    public void initLayout() {
        getHolder().f(R.id.idv_total_income, WalletMyWalletIncomeDataView.class).setDataName(R.string.wallet_total_income);
        getHolder().f(R.id.idv_to_be_credited, WalletMyWalletIncomeDataView.class).setDataName(R.string.wallet_to_be_credited);
        getHolder().f(R.id.idv_credited, WalletMyWalletIncomeDataView.class).setDataName(R.string.wallet_credited);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    /**
     * A null info object shows "0" in all three cells. A non-null object passes each getter result
     * through, and a null field still becomes "0" inside setData. Returns this for chaining.
     */
    public WalletMyWalletIncomeView initView(WalletFeeMallMyIncomeInfo data) {
        Object totalEnterEarnMoney;
        Object totalEarningMoney;
        Object totalEarnMoney;
        if (data != null) {
            totalEarnMoney = data.getTotalEarnMoney();
            totalEarningMoney = data.getTotalEarningMoney();
            totalEnterEarnMoney = data.getTotalEnterEarnMoney();
        } else {
            totalEarnMoney = "0";
            totalEarningMoney = "0";
            totalEnterEarnMoney = "0";
        }
        getHolder().f(R.id.idv_total_income, WalletMyWalletIncomeDataView.class).setData(totalEarnMoney);
        getHolder().f(R.id.idv_to_be_credited, WalletMyWalletIncomeDataView.class).setData(totalEarningMoney);
        getHolder().f(R.id.idv_credited, WalletMyWalletIncomeDataView.class).setData(totalEnterEarnMoney);
        return this;
    }
}
