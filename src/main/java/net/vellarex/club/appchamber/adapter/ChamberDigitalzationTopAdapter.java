/*
 * Binds each ranking row's chamber name, logo and a rank label offset past the first three places.
 */
package net.vellarex.club.appchamber.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.appchamber.R;
import net.vellarex.commonchamber.bean.ChamberDigitalRankingScoreInfo;

public class ChamberDigitalzationTopAdapter extends CommonQuickAdapter<ChamberDigitalRankingScoreInfo.ChamberDigitalRankingScoreListInfo> {
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return R.layout.chamber_widget_digitalzation_top_list_item;
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ChamberDigitalRankingScoreInfo.ChamberDigitalRankingScoreListInfo item) {
        super.bindView(holder, viewType, itemView, position, item);
        // Name and logo come straight from the ranking item, with no fallback for a missing value.
        holder.$(R.id.tv_name).text(item.getChamberName());
        holder.$(R.id.iv_header_bg).image(item.getLogo());
        // Rank labels start at 4 because the top three are shown elsewhere: position 0 displays "4".
        holder.$(R.id.tv_number).text(position + 4 + "");

    }
}
