/*
 * Binds one earnings-source record onto the venture item layout: logo, name, order count, amount,
 * status-dependent captions and a source caption. The custom status picks between pending and
 * settled captions for both the count and the amount. The custom type picks the source caption.
 * Missing counts and amounts fall back to zero.
 */
package net.vellarex.club.appwallet.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.math.BigDecimal;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.appwallet.R;
import net.vellarex.club.commonwallet.bean.WalletMallMyIncomeInfo;

/**
 * Description : 我的界面创收布局
 * PackageName : net.vellarex.club.appwallet.widget
 */
public class WalletMyIncomeVentureView extends FrameLayout implements IView<WidgetHolder>
        , IBindView<WalletMallMyIncomeInfo, CommonHolder>{
    private final WidgetHolder mHolder;

    public WalletMyIncomeVentureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stores the holder before init so later getHolder calls pass it back to WidgetHolder
        // instead of null.
        mHolder = getHolder();
        init(attrs);
    }

    public WalletMyIncomeVentureView(Context context) {
        this(context, null);
    }

    public WalletMyIncomeVentureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.wallet_widget_my_income_venture, this);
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
     * Writes every bound widget on each call, so the result depends only on the given record.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, WalletMallMyIncomeInfo data) {
        getHolder().$(R.id.iv).image(data.getCkeyLogo());
        getHolder().$(R.id.tv_name).text(data.getCkeyName());

        String orderCount = data.getOrderCount();
        // A null or empty count displays as "0".
        Object toBeSettled = TextUtils.isEmpty(orderCount) ? "0" : orderCount;
        getHolder().$(R.id.tv_to_be_settled).text(toBeSettled);
        BigDecimal expenditureIncomeBigDecimal = data.getExpenditureIncome();
        if(expenditureIncomeBigDecimal==null){
            // A null amount becomes zero. toString keeps the scale, so 12.50 shows as "12.50",
            // unlike the stripped format in the recommend view.
            expenditureIncomeBigDecimal = new BigDecimal(0);
        }
        getHolder().$(R.id.tv_to_be_credited).text(expenditureIncomeBigDecimal.toString());
        // Only status "0" selects the to-be-settled and to-be-credited captions. Any other value,
        // including null, selects the settled ones.
        boolean isStateShow = "0".equals(data.getCustomStatus());
        getHolder().$(R.id.tv_to_be_settled_name).text(isStateShow
                ? R.string.wallet_orders_to_be_settled
                : R.string.wallet_settled_order);
        getHolder().$(R.id.tv_to_be_credited_name).text(isStateShow
                ? R.string.wallet_commission_to_be_credited
                : R.string.wallet_commission_settled);
        String ckeyType = data.getCustomType();
        // Only type "1" selects the recommending-officer caption, and anything else selects the
        // associate caption. Both source widgets get visibility value 4, which equals
        // View.INVISIBLE.
        getHolder().$(R.id.tv_source).text("1".equals(ckeyType)
                ? R.string.wallet_recommending_officer_commission
                : R.string.wallet_associate_commission).visible(Integer.valueOf(4));
        getHolder().$(R.id.tv_source_name).visible(Integer.valueOf(4));
    }
}
