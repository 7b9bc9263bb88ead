/*
 * Binds channel entries as a row of labels, each showing the channel name.
 */
package net.kd.businessbossinfirefly.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.businessbossinfirefly.R;
import net.kd.modelbossinfirefly.FireFlyContentChannelShowInfo;

public class FireFlyRecommendBottomAdapter extends CommonAdapter<FireFlyContentChannelShowInfo> {

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return R.layout.business_bossinfirefly_recycle_item_recommend_bottom;
    }

    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View convertView, int position, FireFlyContentChannelShowInfo info) {
        // Position 0 gets an 18 dp left margin and every later position 12 dp. Setting it on each
        // bind keeps a reused view from carrying the first item's margin.
        commonHolder.$(R.id.tv_content).text(info.name).marginLeftDp(position == 0 ? 18 : 12);
    }
}
