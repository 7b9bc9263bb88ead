/*
 * Static label view that only inflates card_widget_no_impression_label into itself. It binds no
 * data and no click handling, because its layout, data and event hooks are all empty.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.card.R;

public class CardNoImpressionLabelView extends RelativeLayout implements IView<WidgetHolder> {
    /**
     * Set during field initialization, after the RelativeLayout constructor returns and before
     * init(attrs) runs.
     */
    private final WidgetHolder mHolder = getHolder();

    public CardNoImpressionLabelView(Context context) {
        this(context, null);
    }

    public CardNoImpressionLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardNoImpressionLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs the three empty lifecycle hooks, so the content comes entirely from the inflated
        // layout.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.card_widget_no_impression_label, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object arg) {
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
