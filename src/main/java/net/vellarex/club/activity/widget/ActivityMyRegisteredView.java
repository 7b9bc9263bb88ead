/*
 * Registration variant of the activity row. It keeps ActivityMyView's bindView and overrides four
 * hooks: the address is built from province and city only; the applicant and participant names are
 * read from the activity info itself, not from the apply-record values passed in; and the audit
 * icon follows the info's own apply status.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.vellarex.club.activity.R;
import net.vellarex.club.commonscommon.bean.CommonActivityInfo;

public class ActivityMyRegisteredView extends ActivityMyView {

    public ActivityMyRegisteredView(@NonNull Context context) {
        super(context);
    }

    public ActivityMyRegisteredView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ActivityMyRegisteredView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void setCustomAddress(CommonActivityInfo commonActivityInfo) {
        StringBuilder sb = null;
        String customAddress = commonActivityInfo.getCustomAddress();
        // A non-empty stored address is used as is. Otherwise province and city are joined with no
        // separator, so "P" and "C" give "PC".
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

            customAddress = sb.toString();
            // The result is written back onto the info, so later binds of the same object reuse
            // it. An all-empty result stays empty and is rebuilt on the next bind.
            commonActivityInfo.setCustomAddress(customAddress);
        }
        //地址
        getHolder().$(R.id.tv_activity_location)
                .text(customAddress);
    }


    @Override
    protected void setApplicant(CommonActivityInfo commonActivityInfo, String applyName, boolean isMy) {
        // The applyName argument is ignored; the name shown comes from getApplyName, and the view
        // is hidden in own-list mode.
        getHolder().$(R.id.tv_applicant)
                .text(commonActivityInfo.getApplyName())
                .visible(!isMy);
    }

    @Override
    protected void setParticipant(CommonActivityInfo commonActivityInfo, String applyName, boolean isMy) {
        getHolder().$(R.id.tv_participant)
                .text(commonActivityInfo.getParticipantName())
                .visible(!isMy);
    }

    @Override
    protected void setStatus(CommonActivityInfo commonActivityInfo, String applyStatus, boolean isMy) {
        // Forwards the info's apply status instead of the applyInfo audit status that the base
        // bindView passes in.
        setStatus(commonActivityInfo.getApplyStatus(), isMy);
    }
}
