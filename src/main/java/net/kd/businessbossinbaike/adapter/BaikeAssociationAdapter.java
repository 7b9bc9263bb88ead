/*
 * Renders a list of associations: each BaikeAssociationInfo item becomes one row that shows its
 * logo image and its name.
 */
package net.kd.businessbossinbaike.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.businessbossinbaike.R;
import net.kd.modelbossinbaike.BaikeAssociationInfo;

public class BaikeAssociationAdapter extends CommonAdapter<BaikeAssociationInfo> {
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Returns the layout resource id instead of an inflated View, so the inflater and parent
        // are unused here.
        return R.layout.business_bossinbaike_adapter_association;
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, BaikeAssociationInfo baikeAssociationInfo) {
        holder.$(R.id.rsv_head).image(baikeAssociationInfo.currentAssociationLogo);
        holder.$(R.id.tv_association).text(baikeAssociationInfo.currentAssociationName);
    }

}
