/*
 * A FrameLayout shell that inflates the timeline layout into itself on construction. Its init
 * hooks are empty, and it exposes no data-binding method.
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

/**
 * 描述： 时间轴
 */
public class CardVisitorTimeLineView extends FrameLayout implements IView<WidgetHolder> {
    /**
     * Set from getHolder() at field initialisation, then passed back to WidgetHolder.getHolder
     * together with this view on each later call.
     */
    private final WidgetHolder mHolder = getHolder();

    public CardVisitorTimeLineView(Context context) {
        this(context, null);
    }

    public CardVisitorTimeLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so the layout is inflated and init runs exactly
     * once.
     */
    public CardVisitorTimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootViewGroup) {
        // Inflates card_widget_visitor_time_line through WidgetHolder with this view as the
        // parent.
        return WidgetHolder.initRootView(R.layout.card_widget_visitor_time_line, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        // Keeps the layout, data and event order used by the other views, although all three hooks
        // are empty.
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
