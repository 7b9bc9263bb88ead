/*
 * A small RelativeLayout that inflates widget_tip_item_view through WidgetHolder and shows a
 * colored mark next to a text label. Every constructor leads to init, which runs initLayout,
 * initData and initEvent in that order. All three are empty, so nothing is shown until setData is
 * called. setData writes the label and tints a shape drawable with the given color, which becomes
 * the mark's background.
 */
package net.vellarex.club.commonysh.widget.charts.item;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonysh.R;

public class TipItemView extends RelativeLayout implements IView<WidgetHolder> {
    /**
     * This initializer runs before the constructor body. At that point the field is still null, so
     * getHolder hands null and this view to WidgetHolder.getHolder.
     */
    private final WidgetHolder mHolder = getHolder();

    public TipItemView(Context context) {
        this(context, null);
    }

    public TipItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.widget_tip_item_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object info) {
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

    public void setData(int color, String des) {
        mHolder.$(R.id.tv_top).text(des);
        // The cast needs shape_chart_color_bg to be a shape drawable. setColor replaces its fill
        // with the given color, and that drawable then becomes the v_tip background.
        GradientDrawable gradientDrawable = (GradientDrawable) ResUtils.getDrawable(R.drawable.shape_chart_color_bg);
        gradientDrawable.setColor(color);
        mHolder.$(R.id.v_tip).bg(gradientDrawable);
    }

    @Override
    public void initEvent() {
    }
}
