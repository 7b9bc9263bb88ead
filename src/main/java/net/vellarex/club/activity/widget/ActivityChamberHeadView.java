/*
 * The header card for a chamber activity: title, cover, address, apply and activity date ranges,
 * and a status icon. bindView stores the chamber key, name and logo in fields. The click listeners
 * set in initEvent read them back, so tapping tv_more or iv_arrows opens the chamber screen for
 * the last bound data. Dates are parsed from numeric text, formatted as month and day, and joined
 * by TimeUtils.getStartEndTime.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.ActivityHotInfo;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.TimeUtils;

public class ActivityChamberHeadView extends RelativeLayout implements IView<WidgetHolder>, View.OnClickListener, IBindView<ActivityHotInfo, CommonHolder> {

    private final WidgetHolder mHolder;

    public ActivityChamberHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mHolder is still null on this call, so the holder comes from WidgetHolder.getHolder with
        // null. init runs afterwards, so initEvent can attach listeners through that holder.
        mHolder = getHolder();
        init(attrs);
    }

    public ActivityChamberHeadView(Context context) {
        this(context, null);
    }

    public ActivityChamberHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.activity_widget_chamber_head, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.tv_more).listener(this);
        getHolder().$(R.id.iv_arrows).listener(this);
    }

    @Override
    public void initData() {
    }

    /**
     * Written by bindView and read by onClick; before the first bind they are null and are passed
     * on as such.
     */
    private String mCKey;
    private String mChamberName;
    private String mChamberLogo;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(R.id.tv_more == id || R.id.iv_arrows == id){
            ActivityRouteUtil.goToActivityChamberActivity(getContext(), mCKey, mChamberName, mChamberLogo);
        }
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ActivityHotInfo data) {
        mCKey = data.getCkey();
        mChamberName = data.getChamberName();
        mChamberLogo = data.getChamberLogo();

        getHolder().$(R.id.tv_activity_title).text(data.getActivityName()).
                visible(!TextUtils.isEmpty(data.getActivityName()));
        getHolder().$(R.id.iv_cover).image(data.getHeadImage());

        // The address row shows when province or city is non-empty; otherwise it is made INVISIBLE
        // and keeps its space. The four parts are joined with no separator, and Java string
        // concatenation writes any null part as "null".
        if (!TextUtils.isEmpty(data.getProvince()) || !TextUtils.isEmpty(data.getCity())) {
            getHolder().$(R.id.ll_activity_address).visible(View.VISIBLE);
            getHolder().$(R.id.tv_activity_address).text(data.getProvince() + data.getCity()
                    + data.getArea() + data.getAddressInfo());
        } else {
            getHolder().$(R.id.ll_activity_address).visible(View.INVISIBLE);
        }

        String applyStart = "";
        // Each time field must be numeric text when present, or parseLong throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(data.getApplyStartTime())) {
            applyStart = TimeUtils.getFormatMouthDay(Long.parseLong(data.getApplyStartTime()));
        }
        String applyEnd = "";
        if (!TextUtils.isEmpty(data.getApplyEndTime())) {
            applyEnd = TimeUtils.getFormatMouthDay(Long.parseLong(data.getApplyEndTime()));
        }
        getHolder().$(R.id.tv_apply_time).
                text(TimeUtils.getStartEndTime(applyStart, applyEnd));

        // A missing activity start or end falls back to the matching apply date. So an activity
        // with only apply times, start S and end E, shows S to E in both rows.
        String activityStart = "";
        if (!TextUtils.isEmpty(data.getActivityStartTime())) {
            activityStart = TimeUtils.getFormatMouthDay(Long.parseLong(data.getActivityStartTime()));
        } else {
            activityStart = applyStart;
        }
        String activityEnd = "";
        if (!TextUtils.isEmpty(data.getActivityEndTime())) {
            activityEnd = TimeUtils.getFormatMouthDay(Long.parseLong(data.getActivityEndTime()));
        } else {
            activityEnd = applyEnd;
        }
        getHolder().$(R.id.tv_activity_time).
                text(TimeUtils.getStartEndTime(activityStart, activityEnd));

        setStatus(data);
    }

    /**
     * Picks the status icon from the four ActivityHotInfo status constants; any other status
     * leaves iv_status showing whatever image it had.
     */
    public void setStatus(ActivityHotInfo data) {
        int status = data.getStatus();
        if (ActivityHotInfo.Activity_Status_Not_Started == status) {
            getHolder().$(R.id.iv_status).image(R.mipmap.activity_ic_chamber_status_not_started);
        } else if (ActivityHotInfo.Activity_Status_Enter_Ing == status) {
            getHolder().$(R.id.iv_status).image(R.mipmap.activity_ic_chamber_status_enter_ing);
        } else if (ActivityHotInfo.Activity_Status_End == status) {
            getHolder().$(R.id.iv_status).image(R.mipmap.activity_ic_chamber_status_end);
        } else if (ActivityHotInfo.Activity_Status_In_Progress == status) {
            getHolder().$(R.id.iv_status).image(R.mipmap.activity_ic_chamber_status_in_progress);
        }
    }
}
