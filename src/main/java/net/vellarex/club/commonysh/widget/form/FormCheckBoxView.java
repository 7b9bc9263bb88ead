/*
 * Renders one check-box row of the grid, and each adapter row is its own instance. bindView copies
 * one item's checked flag, editable flag and name into the inflated layout. The empty setup hooks
 * run in the order layout, event, data, which differs from the layout, data, event order of the
 * sibling views.
 */
package net.vellarex.club.commonysh.widget.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonwidget.bean.FormCheckBoxRecyclerViewInfo;
import net.vellarex.club.commonysh.R;

public class FormCheckBoxView extends FrameLayout implements IView<WidgetHolder>, IBindView<FormCheckBoxRecyclerViewInfo, CommonHolder> {

    private final WidgetHolder mHolder = getHolder();

    public FormCheckBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public FormCheckBoxView(Context context) {
        this(context, null);
    }

    public FormCheckBoxView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.widget_form_check_box, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object params) {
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

    @Override
    public void bindView(CommonHolder holder, int viewType, View rootView, int position, FormCheckBoxRecyclerViewInfo item) {
        // The box state is set from the item on every bind, so after notifyDataSetChanged the
        // item's flag decides what is shown, not the widget. An item with isEdit false gets a
        // disabled box.
        CheckBox checkBox = getHolder().f(R.id.cb, CheckBox.class);
        checkBox.setChecked(item.isCheck());
        checkBox.setEnabled(item.isEdit());
        // The row label is the item's name.
        getHolder().$(R.id.tv).text(item.getName());
    }
}
