/*
 * Shows registered participants as selectable name tabs, each with a remove button registered for
 * child clicks. bindView styles the tab from isSelect and decides the remove button's visibility
 * by position. For items flagged isDetails, it then hands off to setVerifyStatus, which shows an
 * audit badge and may hide the remove button again.
 */
package net.vellarex.club.activity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.RegisterParticipantsTypeInfo;

public class ActivityParticipantsTabAdapter extends CommonAdapter<RegisterParticipantsTypeInfo> {

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return R.layout.activity_recycle_item_participants_tab;
    }

    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int viewType, int position, RegisterParticipantsTypeInfo itemData) {
        return new Object[]{R.id.iv_remove_register};
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, RegisterParticipantsTypeInfo itemData) {
        holder.$(R.id.tv_title).text(itemData.name);
        holder.$(R.id.tv_title).bgRes(itemData.isSelect?R.drawable.shape_14_5_solid_fff4eb_bg : R.drawable.shape_14_5_solid_ffffff_bg);
        holder.$(R.id.tv_title).textColor(ResUtils.getColor(itemData.isSelect?R.color.theme_main : R.color.black_323332));
        holder.$(R.id.rl_root).marginLeftDp(position == 0 ? 16f : 0f);
        // The first tab and a lone tab never offer removal. For example, with three items,
        // positions 1 and 2 show the button unless the audit step below hides it.
        if (position == 0 || getItems().size() == 1) {
            holder.$(R.id.iv_remove_register).visible(false);
        } else {
            holder.$(R.id.iv_remove_register).visible(true);
        }
        // This step runs after the visibility choice so an audited participant overrides it.
        // Without isDetails, iv_badge is not touched during this bind.
        if (itemData.isDetails) {
            setVerifyStatus(holder, itemData, position);
        }
    }


    /**
     * auditStatus 0, 2 and 1 select the wait, no-pass and pass badges, and each of these hides the
     * remove button. Any other value leaves both views as bindView left them.
     */
    public void setVerifyStatus(CommonHolder holder, RegisterParticipantsTypeInfo itemData, int position) {
        if (itemData.auditStatus == 0) {
            holder.$(R.id.iv_badge).image(R.mipmap.activity_ic_participants_wait).visible(true);
            holder.$(R.id.iv_remove_register).visible(false);
        } else if (itemData.auditStatus == 2) {
            holder.$(R.id.iv_badge).image(R.mipmap.activity_ic_participants_no_pass).visible(true);
            holder.$(R.id.iv_remove_register).visible(false);
        } else if (itemData.auditStatus == 1) {
            holder.$(R.id.iv_badge).image(R.mipmap.activity_ic_participants_pass).visible(true);
            holder.$(R.id.iv_remove_register).visible(false);
        }

    }

}
