/*
 * Shows one image as a cell in a list. The bound String is passed straight to the iv_news image
 * view, and the init hooks do nothing beyond the inflation set up in initRootView.
 */
package net.vellarex.club.appworkbench.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.appworkbench.R;

public class WorkbenchNewsImageItem extends FrameLayout
        implements
        IView<WidgetHolder>,
        IBindView<String, CommonHolder> {

    public WorkbenchNewsImageItem(Context context) {
        this(context, null);
    }

    public WorkbenchNewsImageItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkbenchNewsImageItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Assigned during field initialization, which the language runs before the constructor body
     * calls init(attrs), so bindView and the hooks see it already set.
     */
    private WidgetHolder mHolder = getHolder();

    @Override
    public void init(Object o) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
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
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_news_image_item, this);
    }

    /**
     * Holder, viewType and position are ignored. Each bind calls image() with the new string,
     * whatever the cell showed before.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, String itemInfo) {
        getHolder().$(R.id.iv_news).image(itemInfo);
    }
}
