/*
 * Wallet summary panel that inflates its own layout, shows a bank-card count and a balance, and
 * opens the wallet screen when the withdraw button is tapped. The constructors chain to the
 * three-argument one, which runs init, so the click listener is wired before any setter is used.
 * Callers push values through setBankCardCount and setMoney, and each returns the view so the
 * calls can be chained.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commonwallet.util.WalletRouteUtil;
import net.vellarex.club.my.R;

/**
 * 描    述： 钱包控制面板
 */

public class MyWalletView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {

    /**
     * Assigned from getHolder while the field initialisers run, so it is in place before the
     * constructor body calls init.
     */
    private final WidgetHolder mHolder = getHolder();

    /**
     * @param context  context
     * @param attrs    attrs
     * @param defStyle defStyle
     */
    public MyWalletView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * @param context context
     */
    public MyWalletView(Context context) {
        this(context, null);
    }

    /**
     * @param context context
     * @param attrs   attrs
     */
    public MyWalletView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.my_widget_wallet, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.tv_go_withdraw).listener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the withdraw button is registered in initEvent, so clicks from any other id fall
        // through with no action.
        if (R.id.tv_go_withdraw == id) {
            WalletRouteUtil.goWalletMyWalletActivity(getContext());
        }
    }

    @Override
    public void initData() {

    }

    /**
     * 设置银行卡的数量
     *
     * @param bankCardCount 银行卡数量
     */
    public MyWalletView setBankCardCount(String bankCardCount) {
        // TextUtils.isEmpty treats null and the empty string alike, so both show 0.
        if (TextUtils.isEmpty(bankCardCount)) {
            //0就是没绑卡
            bankCardCount = "0";
        }

        getHolder().$(R.id.tv_bank_card).text(bankCardCount);
        return this;
    }

    public MyWalletView setMoney(String money) {
        if (TextUtils.isEmpty(money)) {
            money = "0";
        }

        // The font shrinks as the string grows so long balances fit: "0" (1 char) stays at 22,
        // "12345.67" (8 chars) drops to 18, "123456.78" (9 chars) drops to 14.
        int length = money.length();
        if (length > 8) {
            getHolder().$(R.id.tv_change).textSize(14);
        } else if (length == 8) {
            getHolder().$(R.id.tv_change).textSize(18);
        } else {
            getHolder().$(R.id.tv_change).textSize(22);
        }

        getHolder().$(R.id.tv_change).text(money);
        return this;
    }

}
