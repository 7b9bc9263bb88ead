/*
 * Shows the user's own listing with the supply_demand_widget_my_item layout. It keeps the base
 * binding but drops the message-button step and hides the whole author block after each bind.
 */
package net.vellarex.club.appsupplydemand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;

public class SupplyDemandMyItemView extends SupplyDemandItemViewV2 {
    public SupplyDemandMyItemView(Context context) {
        this(context, null);
    }

    public SupplyDemandMyItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplyDemandMyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.supply_demand_widget_my_item, this);
    }

    /**
     * The empty override leaves the message button without an item tag or a per-item visibility.
     */
    @Override
    protected void setButton(String userId, SupplyDemandRecommendListInfo supplyDemandRecommendListInfo) {
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, SupplyDemandRecommendListInfo supplyDemandRecommendListInfo) {
        super.bindView(holder, viewType, itemView, position, supplyDemandRecommendListInfo);

        // Runs after the base bind, which set the avatar and name visible, so these hidden states
        // are the ones that stay.
        getHolder().$(R.id.iv_avatar).visible(false);
        getHolder().$(R.id.tv_name).visible(false);
        getHolder().$(R.id.iv_real_name_certification).visible(false);
        getHolder().$(R.id.iv_chamber_certification).visible(false);
        getHolder().$(R.id.tv_post).visible(false);
        getHolder().$(R.id.tv_company).visible(false);
    }
}
