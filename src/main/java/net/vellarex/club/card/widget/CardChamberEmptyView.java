/*
 * Empty-state view for the chamber list that inflates R.layout.card_widget_chamber_empty through
 * WidgetHolder. It has no setters, data or click handling. Its three init hooks are empty, so
 * construction does nothing beyond setting up the layout and holder.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.card.R;

public class CardChamberEmptyView extends FrameLayout implements IView<WidgetHolder> {
    private final WidgetHolder mHolder;

    public CardChamberEmptyView(Context context) {
        this(context, null);
    }

    public CardChamberEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardChamberEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The holder is assigned before init, following the same order as the sibling widgets.
        mHolder = getHolder();
        init(attrs);
    }

    /**
     * 初始化UI根布局
     */
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.card_widget_chamber_empty, this);
    }

    /**
     * 初始化UI对象
     */
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    /**
     * 初始化UI布局和添加显示数据
     */
    @Override
    public void init(Object obj) {
        // Each hook is empty, so init does no work beyond calling them in layout, data, event
        // order.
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




}
