/*
 * Binds each ActivityMyInfo entry into the activity_recycle_item_my_list row. bindView fills the
 * cover, title, location, start time and the applicant and participant names. Each text view is
 * shown only when TextUtils.isNull does not flag its source value. bindView then calls setStatus
 * and setVerifyStatus with the same holder and item, and runs ActivitySkinUtils last. Both helpers
 * are public and only change tv_status and iv_verify_status.
 */
package net.vellarex.club.activity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.utils.ActivitySkinUtils;
import net.vellarex.club.commonactivity.bean.ActivityMyInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;

public class ActivityMyListAdapter extends CommonAdapter<ActivityMyInfo> {

    private float mTopDp;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return R.layout.activity_recycle_item_my_list;
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ActivityMyInfo itemData) {
        holder.$(R.id.iv_cover)
                .image(itemData.getHeadImage());
        holder.$(R.id.tv_my_title)
                .text(itemData.getActivityName())
                .visible(!TextUtils.isNull(itemData.getActivityName()));
        // Location is the province followed directly by the city, with the city dropped when null.
        // Visibility depends on the province alone, so a city without a province is hidden.
        holder.$(R.id.tv_my_location)
                .text(itemData.getProvince() + (TextUtils.isNull(itemData.getCity()) ? "" : itemData.getCity()))
                .visible(!TextUtils.isNull(itemData.getProvince()));
        // The start time arrives as text and is parsed with Long.parseLong before TimeUtils
        // formats it as month and day. The empty check only guards null or empty per
        // TextUtils.isNull, so non-numeric text would throw NumberFormatException here.
        holder.$(R.id.tv_my_time)
                .text(TextUtils.isNull(itemData.getActivityStartTime()) ? ""
                        : TimeUtils.getFormatMouthDay(Long.parseLong(itemData.getActivityStartTime())))
                .visible(!TextUtils.isNull(itemData.getActivityStartTime()));
        // The label is a string resource with the name appended directly. For example, if the
        // resource were "A" and the name "B", the view shows "AB".
        holder.$(R.id.tv_my_apply_name)
                .text(ResUtils.getString(R.string.activity_tab_my_apply_name) + itemData.getApplyName())
                .visible(!TextUtils.isNull(itemData.getApplyName()));
        holder.$(R.id.tv_my_participant_name)
                .text(ResUtils.getString(R.string.activity_tab_my_participant_name) + itemData.getParticipantName())
                .visible(!TextUtils.isNull(itemData.getParticipantName()));
        // The first card sits flush with the list top and every later card gets a 12dp gap above
        // it. The margin is set on every bind, so recycled rows pick up the value for their new
        // position.
        holder.$(R.id.rl_root).marginTopDp(position == 0 ? 0f : 12f);


        setStatus(holder, itemData);
        setVerifyStatus(holder,itemData);

        // Skinning runs after all content is bound, so whatever it applies to this holder lands on
        // top of the values set above.
        ActivitySkinUtils.coverSkinActivityMyListAdapter(holder);
    }

    public ActivityMyListAdapter setMarginTopDp(float topDp) {
        mTopDp = topDp;
        return this;
    }


    /**
     * Maps the four status constants to a background and label on tv_status. A status that matches
     * none of them leaves the view unchanged from its previous bind.
     */
    public void setStatus(CommonHolder holder, ActivityMyInfo itemData) {
        if (itemData.getStatus() == ActivityMyInfo.Activity_Status_Not_Started) {
            holder.$(R.id.tv_status).bgRes(R.drawable.common_ic_status_not_started)
                    .text(ResUtils.getString(R.string.common_my_status_not_started));
        } else if (itemData.getStatus() == ActivityMyInfo.Activity_Status_Enter_Ing) {
            holder.$(R.id.tv_status).bgRes(R.drawable.common_ic_status_enter_ing)
                    .text(ResUtils.getString(R.string.common_my_status_enter_ing));
        } else if (itemData.getStatus() == ActivityMyInfo.Activity_Status_End) {
            holder.$(R.id.tv_status).bgRes(R.drawable.common_ic_status_end_v2)
                    .text(ResUtils.getString(R.string.activity_my_status_end));

        } else if (itemData.getStatus() == ActivityMyInfo.Activity_Status_In_Progress) {
            holder.$(R.id.tv_status).bgRes(R.drawable.common_ic_status_in_progress)
                    .text(ResUtils.getString(R.string.common_my_status_in_progress));
        }

    }

    /**
     * Picks the review icon from applyStatus. A value other than the three constants leaves
     * iv_verify_status showing what it had before.
     */
    public void setVerifyStatus(CommonHolder holder, ActivityMyInfo itemData) {
        if (itemData.getApplyStatus() == ActivityMyInfo.Activity_Verify_Status_Ing) {
            holder.$(R.id.iv_verify_status).image(R.mipmap.activity_ic_verify_status_ing);
        } else if (itemData.getApplyStatus() == ActivityMyInfo.Activity_Verify_Status_Rejected) {
            holder.$(R.id.iv_verify_status).image(R.mipmap.activity_ic_verify_status_rejected);
        } else if (itemData.getApplyStatus() == ActivityMyInfo.Activity_Verify_Status_Approved) {
            holder.$(R.id.iv_verify_status).image(R.mipmap.activity_ic_verify_status_approved);
        }
    }

}
