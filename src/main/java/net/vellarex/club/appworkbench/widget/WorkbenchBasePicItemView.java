/*
 * Inflates the picture item layout and routes clicks on its edit view to this view's onClick.
 */
package net.vellarex.club.appworkbench.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.appworkbench.R;

public class WorkbenchBasePicItemView extends RelativeLayout implements
        IView<WidgetHolder>, View.OnClickListener {
    /**
     * 显示布局的主holder
     */
    private WidgetHolder mHolder = getHolder();


    public WorkbenchBasePicItemView(Context context) {
        this(context, null);
    }

    public WorkbenchBasePicItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so init runs once per instance, calling initLayout,
     * initEvent and initData in that order.
     */
    public WorkbenchBasePicItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_pic_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object o) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // Registers this view as the click listener for the edit view, so its onClick receives
        // those taps.
        getHolder().$(R.id.tv_edit).listener(this);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void onClick(View v) {
    }
}
