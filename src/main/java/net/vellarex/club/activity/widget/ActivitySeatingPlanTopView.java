/*
 * Seating-plan header with share, return-home and more-activities actions, a welcome line and a
 * seating tip. initEvent registers this view as click listener on the three action views, and
 * onClick maps each view id to one listener callback. Nothing happens on a tap until
 * setOnActivitySeatingPlanTopViewLinstener supplies a listener. welcomeTips formats the greeting
 * from a string resource, and two setters toggle the title group and the tip image.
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
import net.vellarex.club.activity.listener.OnActivitySeatingPlanTopViewLinstener;

public class ActivitySeatingPlanTopView extends FrameLayout implements
        IView<WidgetHolder>,
        android.view.View.OnClickListener {

    private WidgetHolder mHolder = getHolder();
    /**
     * May stay null; every branch in onClick checks it first, so taps before it is set are
     * ignored.
     */
    private OnActivitySeatingPlanTopViewLinstener onActivitySeatingPlanTopViewLinstener;

    private final String Top_Image = "activity/common_bg_activity_seating_plan.png";

    public ActivitySeatingPlanTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ActivitySeatingPlanTopView(Context context) {
        this(context, null);
    }

    public ActivitySeatingPlanTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup v) {
        return WidgetHolder.initRootView(R.layout.activity_include_platform_activity_list, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // All three actions route to this view's onClick, which tells them apart by view id.
        getHolder().$(R.id.cb_share).listener(this);
        getHolder().$(R.id.cb_return_home).listener(this);
        getHolder().$(R.id.tv_more_activity).listener(this);
    }

    @Override
    public void initLayout() {
        // Starts loading the top image from a fixed remote address during construction.
        getHolder().$(R.id.iv_top).image("https://cdn.example/app/activity/common_bg_activity_seating_plan.png");
    }

    @Override
    public void onClick(View v) {
        // Ids other than the three actions fall through every branch with no effect.
        int id = v.getId();
        if (R.id.cb_share == id) {
            if (onActivitySeatingPlanTopViewLinstener != null) {
                onActivitySeatingPlanTopViewLinstener.onShare();
            }
        } else if (R.id.cb_return_home == id) {
            if (onActivitySeatingPlanTopViewLinstener != null) {
                onActivitySeatingPlanTopViewLinstener.goHome();
            }
        } else if (R.id.tv_more_activity == id) {
            if (onActivitySeatingPlanTopViewLinstener != null) {
                onActivitySeatingPlanTopViewLinstener.moreActivity();
            }
        }
    }

    public void setOnActivitySeatingPlanTopViewLinstener(OnActivitySeatingPlanTopViewLinstener onActivitySeatingPlanTopViewLinstener) {
        this.onActivitySeatingPlanTopViewLinstener = onActivitySeatingPlanTopViewLinstener;
    }

    public void welcomeTips(String name, String seatingNumber){
        // The seat number is the first format argument and the name the second, so the resource's
        // placeholders decide the order shown.
        String welcomeTips = getContext().getResources().getString(R.string.common_activity_sign_tips, seatingNumber, name);
        getHolder().$(R.id.tv_welcome_tips).text(welcomeTips);
    }

    //隐藏共创会活动标题内容
    public void setChamberActivtyTitleShowStatus(boolean isVisibility){
        // Shows or hides the title, the more-activities link and both action buttons as one group.
        getHolder().$(R.id.tv_platform_activity).visible(isVisibility);
        getHolder().$(R.id.tv_more_activity).visible(isVisibility);
        getHolder().$(R.id.cb_return_home).visible(isVisibility);
        getHolder().$(R.id.cb_share).visible(isVisibility);
    }

    //隐藏入座手机页面入座提示
    public void showSeatingPlanTips(boolean isVisibility){
        // Toggles only the seating tip image.
        getHolder().$(R.id.iv_seating_plan_tips).visible(isVisibility);
    }
}
