/*
 * Binds real-name participants into the activity_recycle_item_participants_tab layout as
 * selectable name tabs. Each tab has a remove button registered for child clicks. bindView styles
 * the tab from isSelect and shows the remove button for rows after the first. It then always calls
 * setVerifyStatus, which can replace that choice with an audit badge.
 */
package net.vellarex.club.activity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.ActivityRealNameParticipantInfo;

public class ActivityTicketParticipantsTabAdapter extends CommonAdapter<ActivityRealNameParticipantInfo> {

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return R.layout.activity_recycle_item_participants_tab;
    }

    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int viewType, int position, ActivityRealNameParticipantInfo itemData) {
        return new Object[]{R.id.iv_remove_register};
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ActivityRealNameParticipantInfo itemData) {
        holder.$(R.id.tv_title).text(itemData.getName());
        holder.$(R.id.tv_title).bgRes(itemData.isSelect ? R.drawable.shape_14_5_solid_fff4eb_bg : R.drawable.shape_14_5_solid_ffffff_bg);
        holder.$(R.id.tv_title).textColor(ResUtils.getColor(itemData.isSelect ? R.color.theme_main : R.color.black_323332));
        holder.$(R.id.rl_root).marginLeftDp(position == 0 ? 16f : 0f);
        // Position 0 and a single-item list keep the remove button hidden. For example, with two
        // items only position 1 shows it, before the audit step runs.
        if (position == 0 || getItems().size() == 1) {
            holder.$(R.id.iv_remove_register).visible(false);
        } else {
            holder.$(R.id.iv_remove_register).visible(true);
        }
        // The badge step runs on every bind after the visibility choice, so an audit status of 0,
        // 1 or 2 always ends with the remove button hidden.
        setVerifyStatus(holder, itemData, position);
    }


    /**
     * getAuditStatus values 0, 2 and 1 map to the wait, no-pass and pass badges. Any other value
     * leaves iv_badge as a recycled holder last showed it and keeps bindView's remove-button
     * choice.
     */
    public void setVerifyStatus(CommonHolder holder, ActivityRealNameParticipantInfo itemData, int position) {

        if (itemData.getAuditStatus() == 0) {
            holder.$(R.id.iv_badge).image(R.mipmap.activity_ic_participants_wait).visible(true);
            holder.$(R.id.iv_remove_register).visible(false);
        } else if (itemData.getAuditStatus() == 2) {
            holder.$(R.id.iv_badge).image(R.mipmap.activity_ic_participants_no_pass).visible(true);
            holder.$(R.id.iv_remove_register).visible(false);
        } else if (itemData.getAuditStatus() == 1) {
            holder.$(R.id.iv_badge).image(R.mipmap.activity_ic_participants_pass).visible(true);
            holder.$(R.id.iv_remove_register).visible(false);
        }

    }

}
