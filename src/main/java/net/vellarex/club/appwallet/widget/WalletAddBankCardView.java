/*
 * Frame-layout widget whose content comes from the wallet_widget_add_bank_card layout through
 * WidgetHolder. It also implements the list-binding interface for String items, but its bind and
 * set-up hooks are empty, so it shows its layout unchanged.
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

public class WalletAddBankCardView extends FrameLayout implements IView<WidgetHolder>, IBindView<String, CommonHolder> {
    /**
     * Java runs this initializer after the FrameLayout super constructor and before init, so the
     * holder is requested before any hook runs.
     */
    private WidgetHolder mHolder = getHolder();
    public WalletAddBankCardView(@NonNull Context context) {
        this(context, null);
    }

    public WalletAddBankCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WalletAddBankCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.wallet_widget_add_bank_card, this);
    }

    @NonNull
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    /**
     * Runs the layout, data and event hooks in that order. It is called from the three-argument
     * constructor, which the other two constructors chain into.
     */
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
    public void bindView(@NonNull CommonHolder holder, int viewType, @NonNull View itemView, int position, @NonNull String itemT) {

    }


}
