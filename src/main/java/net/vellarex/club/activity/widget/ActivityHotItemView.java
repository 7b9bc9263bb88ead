/*
 * Binds one hot-activity card. It sets the title, a "#chamber#" tag, the cover image and the
 * status label. Three ImageTwoTextView rows show the location, the registration period and the
 * activity period, and an icon shows the live or playback state. After all content is set,
 * ActivitySkinUtils restyles the whole card.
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
import net.vellarex.club.activity.utils.ActivitySkinUtils;
import net.vellarex.club.commonactivity.bean.ActivityHotInfo;
import net.vellarex.club.commonwidget.ImageTwoTextView;
import net.vellarex.club.commonysh.utils.TimeUtils;

public class ActivityHotItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<ActivityHotInfo, CommonHolder>, View.OnClickListener {

    private final WidgetHolder mHolder;

    public ActivityHotItemView(Context context) {
        this(context, null);
    }

    public ActivityHotItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityHotItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.activity_widget_hot_activity_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        // The tag is registered for taps, but onClick currently does nothing for it.
        mHolder.$(R.id.tv_tag).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_tag) {
        }
    }

    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View view, int position, ActivityHotInfo info) {
        commonHolder.$(R.id.tv_title).text(info.getActivityName()).visible(!TextUtils.isEmpty(info.getActivityName()));
        // The chamber name is wrapped in '#'. The tag is hidden when the raw chamber name equals
        // the app_name string.
        String chamberName = "#" + info.getChamberName() + "#";
        commonHolder.$(R.id.tv_tag).text(chamberName).visible(!TextUtils.isEmpty(chamberName) && !ResUtils.getString(R.string.app_name).equals(info.getChamberName()));
        commonHolder.$(R.id.iv_cover).image(info.getHeadImage());

        // Every card gets 10dp below it, and only the first card gets 6dp above it.
        commonHolder.$(R.id.rl_root).marginBottomDp(10F).marginTopDp(position == 0 ? 6F : 0F);

        setStatus(commonHolder, info);
        //地点
        initRegion(info, R.drawable.shape_oval_solid_e74c18);
        //报名时间
        initSignUpTime(info, R.drawable.shape_oval_solid_2abc6f, R.string.common_registration_time);

        //活动时间
        initActivityTime(info, R.drawable.shape_oval_solid_bc822a, R.string.common_activity_time);
        initLiveStatus(info);
        // The skin is applied last, so it works on the views after all text, images and visibility
        // have been set.
        ActivitySkinUtils.coverSkinActivityHotItemView(this);
    }

    private void initLiveStatus(ActivityHotInfo info) {
        String channelLiveStatusType = info.getChannelLiveStatusType();
        // The value "0" shows the live icon and "1" shows the playback icon. Any other value, null
        // included, hides the icon.
        if ("0".equals(channelLiveStatusType)) {
            //直播中
            getHolder().$(R.id.iv_live_status).visible(true).image(ResUtils.getDrawable(R.drawable.common_ic_on_live));
        } else if ("1".equals(channelLiveStatusType)) {
            //回放
            getHolder().$(R.id.iv_live_status).visible(true).image(ResUtils.getDrawable(R.drawable.common_ic_playback));
        } else {
            //非直播
            getHolder().$(R.id.iv_live_status).visible(false);
        }
    }

    public void setStatus(CommonHolder commonHolder, ActivityHotInfo info) {
        // A status matching none of the four constants leaves tv_status with whatever text and
        // background it already had.
        if (info.getStatus() == ActivityHotInfo.Activity_Status_Not_Started) {
            commonHolder.$(R.id.tv_status).bgRes(R.drawable.common_ic_status_not_started)
                    .text(ResUtils.getString(R.string.common_my_status_not_started));
        } else if (info.getStatus() == ActivityHotInfo.Activity_Status_Enter_Ing) {
            commonHolder.$(R.id.tv_status).bgRes(R.drawable.common_ic_status_enter_ing)
                    .text(ResUtils.getString(R.string.common_my_status_enter_ing));
        } else if (info.getStatus() == ActivityHotInfo.Activity_Status_End) {
            commonHolder.$(R.id.tv_status).bgRes(R.drawable.common_ic_status_end_v2)
                    .text(ResUtils.getString(R.string.activity_finish));
        } else if (info.getStatus() == ActivityHotInfo.Activity_Status_In_Progress) {
            commonHolder.$(R.id.tv_status).bgRes(R.drawable.common_ic_status_in_progress)
                    .text(ResUtils.getString(R.string.common_my_status_in_progress));
        }
    }

    private void initRegion(ActivityHotInfo info, Object imageRes) {
        // The location row is shown only when both the province and the city are non-empty. The
        // area and address do not affect visibility.
        if (!TextUtils.isEmpty(info.getProvince()) && !TextUtils.isEmpty(info.getCity())) {
            getHolder().$(R.id.imgtv_location).visible(true);
        } else {
            getHolder().$(R.id.imgtv_location).visible(false);
        }
        ImageTwoTextView imgTv = getHolder().f(R.id.imgtv_location, ImageTwoTextView.class);
        if (imageRes != null) {
            imgTv.setImage(imageRes);
        }
        imgTv.setKey(R.string.common_activity_location);
        // The four parts are joined with no separators.
        imgTv.setValue(info.getProvince() + info.getCity() + info.getArea() + info.getAddressInfo());
        imgTv.setSingleLineValue();
    }

    private void initSignUpTime(ActivityHotInfo info, Object res, int key) {
        ImageTwoTextView imgTv = getHolder().f(R.id.imgtv_sign_up, ImageTwoTextView.class);
        if (res != null) {
            imgTv.setImage(res);
        }
        //报名时间
        String applyStartTime = info.getApplyStartTime();
        // Times are numeric strings parsed as long. An empty value becomes "", but a non-numeric
        // one throws NumberFormatException.
        String start = TextUtils.isEmpty(applyStartTime) ? "" : TimeUtils.getFormatDateMmDdHhMm(Long.parseLong(applyStartTime));
        String applyEndTime = info.getApplyEndTime();
        String end = TextUtils.isEmpty(applyEndTime) ? "" : TimeUtils.getFormatDateMmDdHhMm(Long.parseLong(applyEndTime));
        // The registration row is shown only when both the start and the end are present.
        // Otherwise it is GONE, even though its text is still set.
        if (!TextUtils.isEmpty(applyStartTime) && !TextUtils.isEmpty(applyEndTime)) {
            imgTv.setVisibility(View.VISIBLE);
        } else {
            imgTv.setVisibility(View.GONE);
        }
        imgTv.setKey(key);
        imgTv.setValue(TimeUtils.getStartEndTime(start, end));
        imgTv.setSingleLineValue();
    }

    private void initActivityTime(ActivityHotInfo info, Object res, int key) {
        ImageTwoTextView imgTv = getHolder().f(R.id.imgtv_activity, ImageTwoTextView.class);
        if (res != null) {
            imgTv.setImage(res);
        }
        String activityStartTime = info.getActivityStartTime();
        String start = TextUtils.isEmpty(activityStartTime) ? "" : TimeUtils.getFormatDateMmDdHhMm(Long.parseLong(activityStartTime));
        String activityEndTime = info.getActivityEndTime();
        String end = TextUtils.isEmpty(activityEndTime) ? "" : TimeUtils.getFormatDateMmDdHhMm(Long.parseLong(activityEndTime));
        // Unlike the registration row, this row never has its visibility changed here, so it shows
        // even when one or both times are empty.
        imgTv.setKey(key);
        imgTv.setValue(TimeUtils.getStartEndTime(start, end));
        imgTv.setSingleLineValue();
    }
}
