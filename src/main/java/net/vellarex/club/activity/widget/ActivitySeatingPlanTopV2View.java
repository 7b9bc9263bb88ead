/*
 * Header for the seating plan that loads its top background from a fixed remote address when it is
 * built. setUIStatus then shows the top image, the background view and the welcome tip together.
 * Nothing here hides them again, so their starting state comes from the layout.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;

public class ActivitySeatingPlanTopV2View extends FrameLayout implements
        IView<WidgetHolder>,
        android.view.View.OnClickListener {

    /**
     * Set after the superclass constructor and before init is called from the constructor body.
     */
    private WidgetHolder mHolder = getHolder();

    private final String Top_Image = "activity/common_bg_activity_seating_plan.png";

    public ActivitySeatingPlanTopV2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ActivitySeatingPlanTopV2View(Context context) {
        this(context, null);
    }

    public ActivitySeatingPlanTopV2View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup v) {
        return WidgetHolder.initRootView(R.layout.activity_widget_seat_number_header, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // Runs from the constructor through init, so the image request starts as soon as the view
        // is created.
        getHolder().$(R.id.iv_top).image("https://cdn.example/app/activity/common_bg_activity_seating_plan.png");
    }

    /**
     * Makes the three header parts visible together; no method here hides them.
     */
    public void setUIStatus(){
        getHolder().$(R.id.iv_top).visible(true);
        getHolder().$(R.id.v_bg).visible(true);
        getHolder().$(R.id.tv_welcome_tips).visible(true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onClick(View v) {

    }

}
