/*
 * Displays one timeline entry by writing the bean's content into tv_content. Unlike the other row
 * views, it binds through the CommonHolder passed by the adapter rather than its own holder.
 */
package net.vellarex.club.card.widget;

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
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardVisitorTimeInfo;

/**
 * 描述： 时间轴-子项
 */
public class CardVisitorTimeLineItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<CardVisitorTimeInfo, CommonHolder> {
    /**
     * Set once at field initialisation and passed back to WidgetHolder.getHolder with this view;
     * bindView does not use it.
     */
    private final WidgetHolder mHolder = getHolder();

    public CardVisitorTimeLineItemView(Context context) {
        this(context, null);
    }

    public CardVisitorTimeLineItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so init runs once after RelativeLayout is
     * constructed.
     */
    public CardVisitorTimeLineItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootViewGroup) {
        // Inflates card_widget_visitor_time_line_item into this view through WidgetHolder.
        return WidgetHolder.initRootView(R.layout.card_widget_visitor_time_line_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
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
    public void bindView(CommonHolder holder,int viewType, View itemView, int position, CardVisitorTimeInfo data) {
        holder.$(R.id.tv_content).text(data.getContent());
    }
}
