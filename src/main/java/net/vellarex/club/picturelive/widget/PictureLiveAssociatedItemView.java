/*
 * List row for an activity that can be associated. bindView shows the cover, the activity name, a
 * divider on every row except the first, and a time range formatted from start and end timestamps.
 * The class implements View.OnClickListener, but its onClick is empty.
 */
package net.vellarex.club.picturelive.widget;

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
import net.vellarex.club.commonpicturelive.bean.PictureLiveReleasableActivityInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.picturelive.R;

public class PictureLiveAssociatedItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<PictureLiveReleasableActivityInfo, CommonHolder>, View.OnClickListener {
    private final WidgetHolder mHolder = getHolder();

    public PictureLiveAssociatedItemView(Context context) {
        this(context, null);
    }

    public PictureLiveAssociatedItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureLiveAssociatedItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.picturelive_widget_associated_activity_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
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
    public void init(Object rootView) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, PictureLiveReleasableActivityInfo info) {
        // A missing head image falls back to the empty-list drawable. Integer.valueOf boxes the
        // resource id, so both branches produce an object for image().
        getHolder().$(R.id.iv_cover).image(!TextUtils.isNull(info.getHeadImage()) ? info.getHeadImage() : Integer.valueOf(R.drawable.common_ic_picture_list_empty));
        getHolder().$(R.id.tv_title).text(info.getActivityName());
        // 第一个下标不需要绘制
        getHolder().$(R.id.v_line).visible(position != 0);
        // 活动时间，时间戳得到
        if (TextUtils.isNull(info.getActivityStartTime()) || TextUtils.isNull(info.getActivityEndTime())) {
            // Clearing the text when either timestamp is missing keeps a reused row from showing
            // the previous item's time.
            getHolder().$(R.id.tv_time).text("");
            return;
        }
        // Both timestamps are strings; Long.parseLong throws NumberFormatException on non-numeric
        // text. TimeUtils.getLiveActivityTime then formats the start and end pair.
        long endTime = Long.parseLong(info.getActivityEndTime());
        String activityTime = TimeUtils.getLiveActivityTime(Long.parseLong(info.getActivityStartTime()), endTime);
        getHolder().$(R.id.tv_time).text(activityTime);
    }

    @Override
    public void onClick(View v) {

    }
}
