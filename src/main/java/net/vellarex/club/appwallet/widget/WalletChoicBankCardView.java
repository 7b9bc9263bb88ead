/*
 * List item for choosing a bank card. bindView writes the bank name with the card's last four
 * characters, then the cardholder name with the area. It shows the check mark only when isSelect()
 * is true. The constructors chain into the three-argument one, whose init calls the empty layout,
 * data and event hooks.
 */
package net.vellarex.club.appwallet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.appwallet.R;
import net.vellarex.club.commonwallet.bean.WalletBankInfo;

public class WalletChoicBankCardView extends FrameLayout implements IView<WidgetHolder>, IBindView<WalletBankInfo, CommonHolder> {
    private WidgetHolder mHolder = getHolder();

    public WalletChoicBankCardView(@NonNull Context context) {
        this(context, null);
    }

    public WalletChoicBankCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WalletChoicBankCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.wallet_widget_choic_bank_card_item, this);
    }

    @NonNull
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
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
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(@NonNull CommonHolder holder, int viewType, @NonNull View itemView, int position, @NonNull WalletBankInfo itemT) {
        // Unlike the bank list row, this shows the tail unmasked, e.g. name X and card 6222001234
        // give X(1234). The card code must be at least four characters long, or substring throws.
        getHolder().$(R.id.tv_bank_card_info).text(itemT.getBankName() + "(" + itemT.getCardCode().substring(itemT.getCardCode().length() - 4) + ")");
        getHolder().$(R.id.tv_user_name_address).text(itemT.getCardUserName() + " " + itemT.getAreaName());
        // Visibility is set on every bind, so an item whose selection was cleared hides the mark
        // again.
        getHolder().$(R.id.iv_choic_status).visible(itemT.isSelect());
    }
}
