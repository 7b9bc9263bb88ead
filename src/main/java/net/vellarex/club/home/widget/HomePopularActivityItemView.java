/*
 * Renders a single activity entry as a plain text row, and serves as the row class of the
 * popular-activity list adapter. The constructor keeps the holder and runs init, whose hooks are
 * empty. bindView then writes the item's activity name into the tv text view.
 */
package net.vellarex.club.home.widget;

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
import net.vellarex.club.commonhome.bean.HomePopularActivityInfo;
import net.vellarex.club.home.R;

/**
 * @Description : 精彩活动组件
 */
public class HomePopularActivityItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<HomePopularActivityInfo.ActivityInfo, CommonHolder> {

    private final WidgetHolder mHolder;

    public HomePopularActivityItemView(Context context) {
        this(context, null);
    }

    public HomePopularActivityItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomePopularActivityItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        // mHolder is still null during this call, so the holder produced here is the one getHolder
        // reuses afterwards.
        mHolder = this.getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.home_widget_popular_activity_item,this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object param) {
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
    public void bindView(CommonHolder helper, int layoutId, View itemView, int position, HomePopularActivityInfo.ActivityInfo item) {
        // A null item throws NullPointerException here. The helper argument is unused, and the
        // text goes through this view's own holder.
        getHolder().$(R.id.tv, CommonHolder.class)
                .text(item.getActivityName());
    }
}
