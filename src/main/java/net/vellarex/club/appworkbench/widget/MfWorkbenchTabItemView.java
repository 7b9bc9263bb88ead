/*
 * Displays a fixed tab item by inflating the data-board tab layout into this FrameLayout through
 * WidgetHolder; it binds no data and handles no events. The constructor calls init, which runs
 * initLayout, initEvent and initData in that order. All three are empty, so the view shows only
 * what the layout defines.
 */
package net.vellarex.club.appworkbench.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.appworkbench.R;

public class MfWorkbenchTabItemView
        extends FrameLayout
        implements IView<WidgetHolder> {
    public MfWorkbenchTabItemView(Context context) {
        this(context, null);
    }

    public MfWorkbenchTabItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MfWorkbenchTabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
    /**
     * Assigned after the superclass constructor returns and before init(attrs) runs in the
     * constructor body.
     */
    private WidgetHolder mHolder = getHolder();
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_data_board_tab, this);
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
