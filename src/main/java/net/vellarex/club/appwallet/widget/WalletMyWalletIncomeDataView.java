/*
 * A reusable figure cell: a value text above a name text, filled through chained setters that each
 * return this. setData shows "0" for null input. The name and its colour pass through unchanged as
 * Object, so callers can give resource ids or ready values.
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

/**
 * Description : 我的钱包总收入数据
 * PackageName : net.vellarex.club.appwallet.widget
 */
public class WalletMyWalletIncomeDataView extends FrameLayout implements IView<WidgetHolder>{
    private final WidgetHolder mHolder;

    public WalletMyWalletIncomeDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stores the holder before the init hooks run so later lookups reuse it.
        mHolder = getHolder();
        init(attrs);
    }

    public WalletMyWalletIncomeDataView(Context context) {
        this(context, null);
    }

    public WalletMyWalletIncomeDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.wallet_widget_my_wallet_income_data, this);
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

    /**
     * Accepts any Object so callers can pass numbers, Strings or resource ids. Only null is
     * replaced, so an empty String still shows empty.
     */
    public WalletMyWalletIncomeDataView setData(Object data) {
        Object newValue = data != null ? data : "0";
        getHolder().$(R.id.tv_data).text(newValue);
        return this;
    }

    public WalletMyWalletIncomeDataView setDataName(Object nameObj) {
        getHolder().$(R.id.tv_data_name).text(nameObj);
        return this;
    }

    public WalletMyWalletIncomeDataView setDataNameColor(Object colorObj) {
        getHolder().$(R.id.tv_data_name).textColor(colorObj);
        return this;
    }
}
