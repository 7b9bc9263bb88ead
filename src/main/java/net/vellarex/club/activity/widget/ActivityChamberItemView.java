/*
 * Renders one activity card in an adapter-driven list, filling it from an ActivityChamberInfo in
 * bindView. The card shows the title, a "#chamber#" tag, the cover image, a status badge and three
 * icon-plus-label rows: region, sign-up window and activity window. The constructor stores the
 * holder before init runs, and init registers the tag click through that stored holder. Time
 * fields arrive as strings holding epoch milliseconds; each one is parsed, formatted as month,
 * day, hour and minute, and joined into a start–end label.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.ActivityChamberInfo;
import net.vellarex.club.commonwidget.ImageTwoTextView;
import net.vellarex.club.commonysh.utils.TimeUtils;

public class ActivityChamberItemView extends FrameLayout implements IView<WidgetHolder> , IBindView<ActivityChamberInfo, CommonHolder> , View.OnClickListener {

    private final WidgetHolder mHolder;

    public ActivityChamberItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // mHolder is still null when getHolder runs here, so the holder it returns is the one
        // stored; init must come after this line because initEvent dereferences mHolder.
        mHolder = getHolder();
        init(attrs);
    }

    public ActivityChamberItemView(Context context) {
        this(context, null);
    }

    public ActivityChamberItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.activity_widget_hot_activity_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        // Hooks run in the order layout, event, data; only initEvent does work.
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        // Routes clicks on the tag to onClick, which matches them by view id.
        mHolder.$(R.id.tv_tag).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_tag) {

        }
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, ActivityChamberInfo data) {
        // The title is hidden when the activity name is null or empty, so a card without a name
        // shows no blank line.
        holder.$(R.id.tv_title).
                text(data.getActivityName()).
                visible(!TextUtils.isEmpty(data.getActivityName()));
        String tag = "#"+data.getChamberName()+"#";
        // The tag is hidden when the chamber name equals the app name string, so that name never
        // appears as a tag.
        holder.$(R.id.tv_tag)
                .text(tag)
                .visible(!TextUtils.isEmpty(tag) && !ResUtils.getString(R.string.app_name).equals(data.getChamberName()));
        holder.$(R.id.iv_cover).image(data.getListImage());
        // Only the first row gets a 15dp top margin, which sets the list's top gap; every row gets
        // a 10dp bottom margin as spacing.
        holder.$(R.id.rl_root)
                .marginTopDp(position==0?15f:0f)
                .marginBottomDp(10f);
        setStatus(holder,data);
        // The icon rows below are looked up through this view's own holder, not through the holder
        // the adapter passed in.
        initRegion(data, R.drawable.shape_oval_solid_e74c18);
        initSignUpTime(data ,R.drawable.shape_oval_solid_2abc6f,R.string.common_registration_time);
        initActivityTime(data,R.drawable.shape_oval_solid_bc822a, R.string.common_activity_time);
    }

    public void setStatus(CommonHolder holder , ActivityChamberInfo data) {
        // Each of the four status constants picks a badge background and label; any other value
        // leaves tv_status as it was last bound.
        if (data.getStatus() == ActivityChamberInfo.Activity_Status_Not_Started) {
            //未开始
            holder.$(R.id.tv_status).bgRes(R.drawable.common_ic_status_not_started).
                    text(ResUtils.getString(R.string.common_my_status_not_started));

        } else if (data.getStatus() == ActivityChamberInfo.Activity_Status_Enter_Ing) {
            //报名中
            holder.$(R.id.tv_status).bgRes(R.drawable.common_ic_status_enter_ing).
                    text(ResUtils.getString(R.string.common_my_status_enter_ing));
        } else if (data.getStatus() == ActivityChamberInfo.Activity_Status_End) {
            //已结束
            holder.$(R.id.tv_status).bgRes(R.drawable.common_ic_status_end_v2).
                    text(ResUtils.getString(R.string.activity_my_status_end));

        } else if (data.getStatus() == ActivityChamberInfo.Activity_Status_In_Progress) {
            //进行中
            holder.$(R.id.tv_status).bgRes(R.drawable.common_ic_status_in_progress).
                    text(ResUtils.getString(R.string.common_my_status_in_progress));
        }
    }

    private void initRegion(ActivityChamberInfo data, Object resId) {
        // The region row is forced visible on every bind.
        getHolder().$(R.id.imgtv_location).visible(true);
        ImageTwoTextView view = getHolder().f(R.id.imgtv_location, ImageTwoTextView.class);
        // A null resId skips setImage, leaving whatever image the row already has.
        if (resId != null) {
            view.setImage(resId);
        }
        view.setKey(R.string.common_investment_region_format);
        // The parts are joined with no separator, e.g. "A" + "B" + "C" gives "ABC".
        view.setValue(data.getProvince() + data.getCity() + data.getArea());
        view.setSingleLineValue();
    }

    //报名时间
    private void initSignUpTime(ActivityChamberInfo data,Object resId,int keyId) {
        ImageTwoTextView view = getHolder().f(R.id.imgtv_sign_up, ImageTwoTextView.class);
        if (resId != null) {
            view.setImage(resId);
        }
        String applyStartTime = data.getApplyStartTime();
        String applyStarTimeText = "";
        // A null or empty start time gives empty text; a non-empty one must parse as a long or
        // Long.parseLong throws NumberFormatException.
        if (!TextUtils.isEmpty(applyStartTime)) {
            applyStarTimeText = TimeUtils.getFormatDateMmDdHhMm(Long.parseLong(applyStartTime));
        }
        String applyEndTime = data.getApplyEndTime();
        String applyEndTimeText = "";
        if (!TextUtils.isEmpty(applyEndTime)) {
            applyEndTimeText = TimeUtils.getFormatDateMmDdHhMm(Long.parseLong(applyEndTime));
        }
        view.setKey(keyId);
        // The formatted start and end texts, either of which may be empty, are combined by
        // TimeUtils into the single label value.
        String value = TimeUtils.getStartEndTime(applyStarTimeText,applyEndTimeText);

        view.setValue(value);

        view.setSingleLineValue();
    }

    //活动时间
    private void initActivityTime(ActivityChamberInfo data, Object resId, int keyId) {
        // Follows the same steps as initSignUpTime, using the activity's own start and end times
        // instead of the registration window.
        ImageTwoTextView view = getHolder().f(R.id.imgtv_activity, ImageTwoTextView.class);
        if (resId != null) {
            view.setImage(resId);
        }
        String startTime = data.getStartTime();
        String startTimeText = "";
        if (!TextUtils.isEmpty(startTime)) {
            startTimeText = TimeUtils.getFormatDateMmDdHhMm(Long.parseLong(startTime));
        }
        String endTime = data.getEndTime();
        String endTimeText = "";
        if(!TextUtils.isEmpty(endTime)) {
            endTimeText = TimeUtils.getFormatDateMmDdHhMm(Long.parseLong(endTime));
        }
        view.setKey(keyId);

        String value = TimeUtils.getStartEndTime(startTimeText,endTimeText);
        view.setValue(value);

        view.setSingleLineValue();
    }
}
