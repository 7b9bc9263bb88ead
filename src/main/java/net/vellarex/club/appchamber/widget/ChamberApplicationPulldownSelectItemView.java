/*
 * Draws one option row in a pull-down selection list: its label, a checkbox ticked from the item's
 * select flag, and a divider line. IBindView2 passes the total row count, which decides the
 * divider. init runs layout, data, then event, but all three are empty, so only bindView changes
 * the row.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView2;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo;

public class ChamberApplicationPulldownSelectItemView extends FrameLayout
        implements IView<WidgetHolder>, IBindView2<FormRegisterDTOInfo.SelectItemBean, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public ChamberApplicationPulldownSelectItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ChamberApplicationPulldownSelectItemView(Context context) {
        this(context, null);
    }

    public ChamberApplicationPulldownSelectItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_application_pulldown_select_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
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

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, FormRegisterDTOInfo.SelectItemBean item, int count) {
        getHolder().$(R.id.tv_select).text(item.label);
        // f(...) looks the view up as a CheckBox so setChecked can be called on it directly.
        getHolder().f(R.id.cb, CheckBox.class).setChecked(item.select);
        // The divider is hidden only on the last row: with count 5, rows 0 to 3 show it and row 4
        // hides it.
        getHolder().$(R.id.v_line).visible(position != count - 1);
    }
}
