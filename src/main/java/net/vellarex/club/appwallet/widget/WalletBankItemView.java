/*
 * Row widget for a bank card list. bindView fills the holder's views from one WalletBankInfo: the
 * bank name with a masked card tail, the area name, and a checked or unchecked state with a
 * matching label and colour for the default card. The constructors chain into the three-argument
 * one, which runs the empty set-up hooks.
 */
package net.vellarex.club.appwallet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appwallet.R;
import net.vellarex.club.commonwallet.bean.WalletBankInfo;

/**
 * 银行卡
 */
public class WalletBankItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<WalletBankInfo, CommonHolder> {

    /**
     * Initialised after the RelativeLayout super constructor and before init runs.
     */
    private WidgetHolder mHolder = getHolder();

    public WalletBankItemView(Context context) {
        this(context, null);
    }

    public WalletBankItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WalletBankItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public void init(Object o) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
    }

    @Override
    public Object initRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.wallet_widget_bank_item, this);
    }

    @NonNull
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(@NonNull CommonHolder holder, int viewType, @NonNull View itemView, int position, @NonNull WalletBankInfo itemT) {
        // Shows the last four characters behind a fixed mask, e.g. name X and card 6222001234 give
        // X(****1234). The card code needs at least four characters, or substring throws.
        getHolder().$(R.id.tv_bank).text(itemT.getBankName()
                + "(" + "****" + itemT.getCardCode().substring(itemT.getCardCode().length() - 4) + ")");
        getHolder().$(R.id.tv_user_info).text(itemT.getAreaName());

        // Only the exact string 1 marks the default card. Null or any other value yields the
        // unchecked icon, the set-default label and grey text.
        Boolean select_siatus = "1".equals(itemT.getBeDefault());

        getHolder().$(R.id.iv_select).image(select_siatus ? R.drawable.wallet_ic_bank_card_checked : R.drawable.wallet_ic_bank_card_un_checked);

        getHolder().$(R.id.tv_default).text(select_siatus ? R.string.wallet_already_set_default : R.string.wallet_set_default)
                .textColor(select_siatus ? ResUtils.getColor(R.color.red_FF4E00) : ResUtils.getColor(R.color.black_666666));
    }
}
