/*
 * Binds one activity to a list row: a status badge and text for status codes 1 to 4, a cover
 * image, a title, formatted registration and activity time ranges, an address, and either own-list
 * controls or applicant details. mType, set through bindTakeData, picks the mode. "0" shows the
 * registration time, follow and go views and hides applicant, participant and audit icon; any
 * other value, or none, does the reverse. Address, applicant, participant and audit icon go
 * through protected hooks that subclasses override, all called at the end of bindView.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindTakeData;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonscommon.bean.CommonActivityInfo;
import net.vellarex.club.commonysh.utils.TimeUtils;

public class ActivityMyView extends FrameLayout
        implements IView<WidgetHolder>
        , IBindView<CommonActivityInfo, CommonHolder>
        , IBindTakeData<ActivityMyView, String> {
    private final WidgetHolder mHolder = getHolder();
    /**
     * Stays null until bindTakeData receives a non-null value. A later null leaves the old value
     * in place.
     */
    private String mType;

    public ActivityMyView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public ActivityMyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ActivityMyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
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
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.activity_widget_my, this);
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
    public void bindView(@Nullable CommonHolder holder, int viewType, @Nullable View convertView, int position, @Nullable CommonActivityInfo commonActivityInfo) {
        // commonActivityInfo must be non-null, because it is read right away.
        String status = commonActivityInfo.getStatus();

        String participantName = "";
        String applyStatus = null;
        //状态（1 未开始 2 进行中 3 已结束）
        Integer bgRes = null;

        // Boxed Integers, so null can mean no match. An unknown status such as "5" leaves both
        // null, and the badge image and text are then hidden.
        Integer statusTexRes = null;

        if ("1".equals(status)) {
            //1未开始
            bgRes = R.drawable.common_ic_status_not_started;
            statusTexRes = R.string.common_my_status_not_started;
        } else if ("2".equals(status)) {
            //2进行中
            bgRes = R.drawable.common_ic_status_in_progress;
            statusTexRes = R.string.common_my_status_in_progress;
        } else if ("3".equals(status)) {
            //3已结束
            bgRes = R.drawable.common_ic_status_end_v2;
            statusTexRes = R.string.activity_my_status_end;
        }
        // This is a separate if rather than part of the chain above, but "4" cannot match the
        // earlier branches, so the outcome is the same.
        if ("4".equals(status)) {
            //4报名中
            bgRes = R.drawable.common_ic_status_enter_ing;
            statusTexRes = R.string.common_my_status_enter_ing;
        }

        //背景按照活动的状态来
        getHolder().$(R.id.iv_status_bg).image(bgRes)
                .visible(bgRes != null);

        //状态
        getHolder().$(R.id.tv_status).text(statusTexRes)
                .visible(statusTexRes != null);
        //图片
        getHolder().$(R.id.iv)
                .imageDefault(commonActivityInfo.getHeadImage(), R.drawable.business_bossincourse_ic_def);

        //标题
        getHolder().$(R.id.tv_title)
                .text(commonActivityInfo.getActivityName());
        // Only the exact string "0" selects own-list mode; a null mType gives false.
        boolean isMy = "0".equals(mType);
        //报名时间
        StringBuilder registrationTime = new StringBuilder();
        String applyStartTime = commonActivityInfo.getApplyStartTime();
        String applyEndTime = commonActivityInfo.getApplyEndTime();
        String startTime = "";
        // Empty or null times are skipped. A non-empty time that is not a whole number makes
        // Long.parseLong throw NumberFormatException.
        if (!TextUtils.isEmpty(applyStartTime)) {
            startTime = TimeUtils.getFormatDateMmDdHhMm(Long.parseLong(applyStartTime));
        }
        String endTime = "";
        if (!TextUtils.isEmpty(applyEndTime)) {
            endTime = TimeUtils.getFormatDateMmDdHhMm(Long.parseLong(applyEndTime));
        }
        // The separator follows the start only: start alone gives "S - ", end alone gives "E",
        // both give "S - E", and neither gives an empty string.
        if (!TextUtils.isEmpty(startTime)) {
            registrationTime.append(startTime);
            registrationTime.append(" - ");
        }
        if (!TextUtils.isEmpty(endTime)) {
            registrationTime.append(endTime);
        }

        getHolder().$(R.id.tv_registration_time_name)
                .visible(isMy);
        getHolder().$(R.id.tv_registration_time)
                .text(registrationTime.toString())
                .visible(isMy);

        //活动时间
        StringBuilder addressTime = new StringBuilder();
        String activityStartTime = commonActivityInfo.getActivityStartTime();
        String activityEndTime = commonActivityInfo.getActivityEndTime();
        if (!TextUtils.isEmpty(activityStartTime)) {
            // The formatted text replaces the raw value in the same variable, so the emptiness
            // checks below test the formatted string.
            activityStartTime = TimeUtils.getFormatDateMmDdHhMm(Long.parseLong(activityStartTime));
        }
        if (!TextUtils.isEmpty(activityEndTime)) {
            activityEndTime = TimeUtils.getFormatDateMmDdHhMm(Long.parseLong(activityEndTime));
        }
        if (!TextUtils.isEmpty(activityStartTime)) {
            addressTime.append(activityStartTime);
            addressTime.append(" - ");
        }
        if (!TextUtils.isEmpty(activityEndTime)) {
            addressTime.append(activityEndTime);
        }
        getHolder().$(R.id.tv_activity_time)
                .text(addressTime.toString());

        //地址
        setCustomAddress(commonActivityInfo);

        //关注
        getHolder().$(R.id.iv_follow).visible(isMy);
        //关注
        getHolder().$(R.id.tv_follow).visible(isMy);

        //带看
        getHolder().$(R.id.v_go).visible(isMy);
        //带看
        getHolder().$(R.id.tv_go).visible(isMy);
        //带看
        getHolder().$(R.id.iv_go).visible(isMy);
        getHolder().$(R.id.tv_go_name)
                .visible(isMy);
        // With no apply record, the participant and applicant names stay empty and applyStatus
        // stays null, which hides the audit icon.
        CommonActivityInfo.ApplyInfoDTO applyInfo = commonActivityInfo.getApplyInfo();
        String applyName = "";
        if (applyInfo != null) {
            applyStatus = applyInfo.getAuditStatus();
            participantName = applyInfo.getName();
            applyName = applyInfo.getReplaceUserName();

        }
        //申请人
        getHolder().$(R.id.tv_applicant_name).visible(!isMy);
        setApplicant(commonActivityInfo, applyName, isMy);
        //参与人
        getHolder().$(R.id.tv_participant_name).visible(!isMy);
        // participantName is passed into the parameter named applyName.
        setParticipant(commonActivityInfo, participantName, isMy);

        setStatus(commonActivityInfo, applyStatus, isMy);
    }

    /**
     * A non-empty stored address is used as is. Otherwise province, city, area and detail are
     * joined with no separators, so "P", "C", "" and "D" give "PCD", and the result is stored on
     * the info for later binds.
     */
    protected void setCustomAddress(CommonActivityInfo commonActivityInfo) {

        StringBuilder sb = null;
        String customAddress = commonActivityInfo.getCustomAddress();
        if (TextUtils.isEmpty(customAddress)) {
            sb = new StringBuilder();
            //省份
            String addressProvince = commonActivityInfo.getProvince();
            if (!TextUtils.isEmpty(addressProvince)) {
                sb.append(addressProvince);
            }
            String addressCity = commonActivityInfo.getCity();
            if (!TextUtils.isEmpty(addressCity)) {
                sb.append(addressCity);
            }
            String addressArea = commonActivityInfo.getArea();
            if (!TextUtils.isEmpty(addressArea)) {
                sb.append(addressArea);
            }
            String addressInfo = commonActivityInfo.getAddressInfo();
            if (!TextUtils.isEmpty(addressInfo)) {
                sb.append(addressInfo);
            }

            customAddress = sb.toString();
            commonActivityInfo.setCustomAddress(customAddress);
        }
        //地址
        getHolder().$(R.id.tv_activity_location)
                .text(customAddress);
    }

    protected void setApplicant(CommonActivityInfo commonActivityInfo, String applyName, boolean isMy) {
        //申请人
        getHolder().$(R.id.tv_applicant)
                .text(applyName)
                .visible(!isMy);
    }

    protected void setParticipant(CommonActivityInfo commonActivityInfo, String applyName, boolean isMy) {
        //参与人
        getHolder().$(R.id.tv_participant)
                .text(applyName)
                .visible(!isMy);
    }

    protected void setStatus(CommonActivityInfo commonActivityInfo, String applyStatus, boolean isMy) {
        setStatus(applyStatus, isMy);
    }

    /**
     * Maps audit status "0", "1" and "2" to the in-review, approved and rejected icons; any other
     * value leaves null. The icon shows only outside own-list mode and only when a status matched.
     */
    protected void setStatus(String applyStatus, boolean isMy) {
        Integer statusRes = null;
        if ("0".equals(applyStatus)) {
            //审核中
            statusRes = R.mipmap.activity_ic_verify_status_ing;
        } else if ("1".equals(applyStatus)) {
            //审核通过
            statusRes = R.mipmap.activity_ic_verify_status_approved;
        } else if ("2".equals(applyStatus)) {
            //审核拒绝
            statusRes = R.mipmap.activity_ic_verify_status_rejected;
        }
        //状态
        getHolder().$(R.id.iv_status)
                .image(statusRes)
                .visible(!isMy && statusRes != null);
    }

    /**
     * A null typeData is ignored, so a previously set type survives. The other arguments are
     * unused, and this view is returned.
     */
    @Override
    public ActivityMyView bindTakeData(String typeData, int viewType, View view, boolean isOnCreateViewHolder) {
        if (typeData != null) {
            mType = typeData;
        }
        return this;
    }
}
