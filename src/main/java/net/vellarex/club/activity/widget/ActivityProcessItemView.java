/*
 * Inflates the row layout used by the activity process list. The init steps are empty, and the
 * class binds no data itself.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;

/**
 * @desc: 活动流程项目的自定义视图
 */
public class ActivityProcessItemView extends RelativeLayout implements IView<WidgetHolder> {
    /**
     * Created at field initialization, before the constructor body calls init.
     */
    private WidgetHolder mHolder = getHolder();

    public ActivityProcessItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ActivityProcessItemView(Context context) {
        this(context, null);
    }

    public ActivityProcessItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // The root view is attached to this RelativeLayout through WidgetHolder.
        return WidgetHolder.initRootView(R.layout.activity_widget_process_item, this);
    }

    @Override
    public void init(Object data) {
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
}
