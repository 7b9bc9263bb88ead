/*
 * Inflates the yscard_widget_toast_tip layout into a FrameLayout and adds no behavior of its own.
 * The lifecycle methods called from the constructors are all empty, so the view's appearance comes
 * entirely from that layout.
 */
package net.vellarex.club.yscard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.yscard.R;

public class YSCardToastTipView extends FrameLayout implements IView<WidgetHolder> {
    /**
     * Set during field initialization, which runs before any constructor body calls init.
     */
    private WidgetHolder mHolder = getHolder();

    public YSCardToastTipView(Context context) {
        super(context);
        // The one-argument constructor passes null to init, and the others pass attrs; init
        // ignores its argument in every case.
        init(null);
    }

    public YSCardToastTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public YSCardToastTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup _this) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_toast_tip, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {

    }
}
