/*
 * Inflates the company form layout into a FrameLayout through WidgetHolder and has no data, events
 * or binding of its own. Its constructor only calls the superclass constructor. The init method
 * would run initLayout, initEvent and initData in that order, and all three steps are empty.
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

public class WorkbencCompanyFinancingHistoryView
        extends FrameLayout
        implements IView<WidgetHolder>{
    public WorkbencCompanyFinancingHistoryView(Context context) {
        this(context, null);
    }

    public WorkbencCompanyFinancingHistoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkbencCompanyFinancingHistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Assigned right after the superclass constructor returns, through the same getHolder() that
     * the class exposes.
     */
    private WidgetHolder mHolder = getHolder();
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_company_form, this);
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
