/*
 * Renders one popular-activity list row. The adapter calls bindView with a position and an item,
 * and only HomePopularActivityInfo.ActivityInfo items are drawn: cover, title, time range and a
 * status label go into this view's own inflated layout. The constructor obtains the WidgetHolder
 * and then runs init, whose three lifecycle hooks are empty, so all visual state comes from
 * bindView.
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
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.home.R;

/**
 * @Description : 热门活动列表项组件
 */
public class HomePopularActivitiesView<T> extends RelativeLayout implements IView<WidgetHolder>, IBindView<T, CommonHolder>, View.OnClickListener {

    private final WidgetHolder mHolder;

    public HomePopularActivitiesView(Context context) {
        this(context, null);
    }

    public HomePopularActivitiesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomePopularActivitiesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        // At this point mHolder is still null, so this first getHolder call passes null, and the
        // returned holder is kept for every later call.
        mHolder = this.getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.home_widget_popular_activities,this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object param) {
        initLayout();
        initEvent();
        initData();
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
    public void onClick(View v) {
    }

    @Override
    public void bindView(CommonHolder helper, int layoutId, View itemView, int position, T item) {
        // Any other item type leaves the row untouched, so the view keeps whatever it showed
        // before.
        if (item instanceof HomePopularActivityInfo.ActivityInfo) {
            HomePopularActivityInfo.ActivityInfo info = (HomePopularActivityInfo.ActivityInfo) item;

            // Top padding is 16dp for the first row or for an item flagged as first, and 0
            // otherwise; for example, position 3 with isFirst() false gets 0.
            getHolder().$(R.id.cl, CommonHolder.class).paddingTopDp(position == 0 || info.isFirst() ? 16F : 0F);

            getHolder().$(R.id.iv_cover)
                    .image(info.getHeadImage());

            getHolder().$(R.id.tv_title, CommonHolder.class).text(info.getActivityName());

            // The time line is written only when both start and end pass the isNull check; if
            // either fails, tv_time is not touched. Both values go through Long.parseLong, which
            // throws NumberFormatException for non-numeric text.
            if (!TextUtils.isNull(info.getActivityStartTime()) && !TextUtils.isNull(info.getActivityEndTime())){

                long endTime = Long.parseLong(info.getActivityEndTime());
                String liveActivityTime = TimeUtils.getLiveActivityTime(Long.parseLong(info.getActivityStartTime()), endTime);

                getHolder().$(R.id.tv_time, CommonHolder.class).text(liveActivityTime);
            }

            // The button type picks the status label: 2 apply, 3 in progress, 4 live streaming and
            // 5 watch. Any other value, including 0 or 1, falls back to the detail label.
            int result = info.getActivityButtonType();
            if (result == 2) {
                getHolder().$(R.id.tv_status, CommonHolder.class)
                        .text(R.string.common_apply_activity);
            } else if (result == 3) {
                getHolder().$(R.id.tv_status, CommonHolder.class)
                        .text(R.string.common_my_status_in_progress);
            } else if (result == 4) {
                getHolder().$(R.id.tv_status, CommonHolder.class)
                        .text(R.string.common_live_streaming);
            } else if (result == 5) {
                getHolder().$(R.id.tv_status, CommonHolder.class)
                        .text(R.string.common_watch);
            } else {
                getHolder().$(R.id.tv_status, CommonHolder.class)
                        .text(R.string.common_detail);
            }
        }
    }
}
