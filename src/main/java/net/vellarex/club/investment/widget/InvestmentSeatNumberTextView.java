/*
 * Shows one seat number string as a list item. The widget inflates its own layout through
 * WidgetHolder when it is created, and its init hooks are empty. All the visible work happens in
 * bindView, which writes the bound string into the tv_seat_number text view.
 */
package net.vellarex.club.investment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.investment.R;

/**
 * 座位号
 */
public class InvestmentSeatNumberTextView extends RelativeLayout implements IView<WidgetHolder>, IBindView<String, CommonHolder> {

    /**
     * This initializer runs after the RelativeLayout constructor but before init, so getHolder
     * receives this field while it is still null and builds the holder from that.
     */
    private WidgetHolder mHolder = getHolder();

    public InvestmentSeatNumberTextView(Context context) {
        super(context);
        init(null);
    }

    public InvestmentSeatNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public InvestmentSeatNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.investment_widget_seat_number_text, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object objectCfg) {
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
    public void bindView(CommonHolder commonHolder, int viewType, View convertView, int position, String info) {
        // The adapter's commonHolder argument is ignored. The lookup goes through this widget's
        // own holder, and the result of $ is cast to CommonHolder so text can be called on it.
        CommonHolder tvSeatNumber = (CommonHolder) mHolder.$(R.id.tv_seat_number);
        tvSeatNumber.text(info);
    }
}
