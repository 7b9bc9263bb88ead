/*
 * Inflates the workbench_widget_load_more layout as a list row for a WorkbenchLoadMoreInfo item;
 * the init hooks and bindView are all empty, so every item and position shows the same inflated
 * content.
 */
package net.vellarex.club.appworkbench.widget;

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
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.commonworkbench.bean.WorkbenchLoadMoreInfo;

public class WorkbenchLoadMoreView extends RelativeLayout
        implements
        IView<WidgetHolder>,
        IBindView<WorkbenchLoadMoreInfo, CommonHolder> {

    public WorkbenchLoadMoreView(Context context) {
        this(context, null);
    }

    public WorkbenchLoadMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkbenchLoadMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Field initializers run after the super constructor returns but before the three-argument
     * constructor calls init(attrs), so this is set before any init hook runs; while getHolder()
     * computes it, the field itself is still null.
     */
    private WidgetHolder mHolder = getHolder();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_load_more, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object o) {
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

    /**
     * Leaves the row untouched, whatever the item holds.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, WorkbenchLoadMoreInfo itemInfo) {

    }
}
