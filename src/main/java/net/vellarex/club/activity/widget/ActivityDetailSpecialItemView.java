/*
 * Shows one special topic in the detail view's horizontal list. The adapter builds it and calls
 * bindView with the topic, which puts the topic's name into the title view; its lifecycle hooks do
 * nothing.
 */
package net.vellarex.club.activity.widget;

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
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.ActivityNewInfo;

/**
 * 注释:专题的item布局
 *
 */
public class ActivityDetailSpecialItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<ActivityNewInfo.SpecialActivityVOS, CommonHolder> {
    /**
     * Assigned by field initialization before init() runs, so the layout inflated through
     * initRootView is reachable through getHolder().
     */
    private WidgetHolder mHolder = getHolder();

    public ActivityDetailSpecialItemView(Context context) {
        this(context, null);
    }

    public ActivityDetailSpecialItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityDetailSpecialItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.activity_widget_detail_special_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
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
    public void bindView(CommonHolder commonHolder, int viewType, View itemView, int position, ActivityNewInfo.SpecialActivityVOS specialActivityVOS) {
        // Only the topic's name is shown; clicks are handled by the parent view's onClickItemView.
        getHolder().$(R.id.tv_special_title).text(specialActivityVOS.getSpecialName());
    }
}
