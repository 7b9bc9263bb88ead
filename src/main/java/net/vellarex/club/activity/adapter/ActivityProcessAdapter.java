/*
 * Binds a numbered program outline. Each step shows a one-based index, an optional start time, a
 * title, an introduction and an optional address line. A connector line is hidden on the last row
 * only.
 */
package net.vellarex.club.activity.adapter;

import android.text.TextUtils;
import android.view.View;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.ActivityProgramOutLineInfo;

public class ActivityProcessAdapter extends CommonAdapter<ActivityProgramOutLineInfo> {

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ActivityProgramOutLineInfo itemData) {
        // position is zero-based, so the first step displays "1".
        holder.$(R.id.tv_sort).text("" + (position + 1));
        holder.$(R.id.tv_time).text(itemData.getStartTs())
                .visible(!TextUtils.isEmpty(itemData.getStartTs()));
        holder.$(R.id.tv_title).text(itemData.getProgramContent());
        holder.$(R.id.tv_content).text(itemData.getIntroduction());

        if (itemData.getYshAddressInfoVO() != null) {
            ActivityProgramOutLineInfo.YshAddressInfo yshAddressInfo = itemData.getYshAddressInfoVO();
            // Province, city, area and detail are joined with no separators, and a null part is
            // concatenated as the text "null".
            String address = yshAddressInfo.getProvince() + yshAddressInfo.getCity() + yshAddressInfo.getArea() + yshAddressInfo.getAddressInfo();
            holder.$(R.id.tv_address).text( "地址：" + address).visible(true);
        } else {
            holder.$(R.id.tv_address).visible(false);
        }

        // getItemCount() - 1 is the last row's position, for example 4 for five steps; only there
        // is v_line hidden.
        if (getItemCount() - 1 == position) {
            holder.$(R.id.v_line).visible(false);
        } else {
            holder.$(R.id.v_line).visible(true);
        }

    }
}
