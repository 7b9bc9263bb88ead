/*
 * Displays the fixed chamber_widget_requirement layout and nothing else. It has no data, no click
 * handling and no state, and all of its content comes from the layout resource inflated through
 * WidgetHolder.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;

public class ChamberInviteRequirementView extends FrameLayout implements IView<WidgetHolder> {
    private WidgetHolder mHolder;

    public ChamberInviteRequirementView(Context context) {
        this(context, null);
    }

    public ChamberInviteRequirementView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberInviteRequirementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The holder is created before init, keeping the same construction order as the other
        // chamber widgets, even though every init step here is empty.
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object savedInstanceState) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // Everything this view shows comes from this layout resource.
        return WidgetHolder.initRootView(R.layout.chamber_widget_requirement, this);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }


}
