/*
 * A list row for one live activity, showing a cover image, a title, a time-range line and a status
 * button whose label depends on the item's button type. bindView fills every part from an
 * ActivityLiveInfo each time the row is bound. initEvent registers tv_status as the only clickable
 * child. Here init does nothing, and initLayout is the method that runs initData and then
 * initEvent.
 */
package net.vellarex.club.commonysh.widget;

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
import net.vellarex.club.commonscommon.bean.ActivityLiveInfo;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;

public class LiveActivityItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<ActivityLiveInfo, CommonHolder> {
    /**
     * Built by a field initializer, so it exists before any constructor body runs.
     */
    private final WidgetHolder mHolder = getHolder();

    public LiveActivityItemView(Context context) {
        this(context, null);
    }

    public LiveActivityItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveActivityItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parentViewGroup) {
        return WidgetHolder.initRootView(R.layout.widget_live_activity_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
    }

    /**
     * This is the method that chains initData and initEvent; init itself is empty.
     */
    @Override
    public void initLayout() {
        initData();
        initEvent();
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.tv_status).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, ActivityLiveInfo item) {
        getHolder().$(R.id.iv_cover).image(item.getHeadImage());
        getHolder().$(R.id.tv_title).text(item.getActivityName());
        // Both times must be present. Each is parsed as a long, so a non-numeric string throws
        // NumberFormatException. If either is missing, tv_time is left untouched and keeps any
        // text from an earlier binding.
        if (!TextUtils.isNull(item.getActivityStartTime()) && !TextUtils.isNull(item.getActivityEndTime())) {
            long endTime = Long.parseLong(item.getActivityEndTime());
            long startTime = Long.parseLong(item.getActivityStartTime());
            String info = TimeUtils.getLiveActivityTime(startTime, endTime);
            // Longer ranges get a smaller font: a 15-character string is shown at size 9, and one
            // of 14 characters or fewer at size 12.
            int size = 12;
            if (info.length() > 14) {
                size = 9;
            }
            getHolder().$(R.id.tv_time).text(info).textSize(size);
        }

        // Button types 2 to 5 each map to their own label. Any other value, such as 0 or 1, shows
        // the detail label.
        int type = item.getActivityButtonType();
        if (type == 2) {
            getHolder().$(R.id.tv_status).text(R.string.common_apply_activity);
        } else if (type == 3) {
            getHolder().$(R.id.tv_status).text(R.string.common_my_status_in_progress);
        } else if (type == 4) {
            getHolder().$(R.id.tv_status).text(R.string.common_live_streaming);
        } else if (type == 5) {
            getHolder().$(R.id.tv_status).text(R.string.common_watch);
        } else {
            getHolder().$(R.id.tv_status).text(R.string.common_detail);
        }
    }

}
