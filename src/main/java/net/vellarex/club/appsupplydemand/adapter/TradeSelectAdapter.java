/*
 * Shows top-level trade entries in a single-selection list, with each row's type name. The
 * selected row is marked by the colour passed to rl_item. select moves the selected flag from the
 * last chosen entry to the new one and redraws both rows.
 */
package net.vellarex.club.appsupplydemand.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandIndustryLabel;

public class TradeSelectAdapter extends CommonAdapter<SupplyDemandIndustryLabel.TradeRespsLstDTO> {
    /**
     * Position last passed to select, starting at 0. select clears the flag on this entry next.
     */
    private int oldSelectPosition;

    @Override
    public Object initRootView(LayoutInflater inflaterLayout, ViewGroup container, int viewType) {
        return R.layout.supplydemand_item_list_select;
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, SupplyDemandIndustryLabel.TradeRespsLstDTO dto) {
        super.bindView(holder, viewType, itemView, position, dto);
        if(dto.isSelected()){
            holder.$(R.id.rl_item).bg(R.color.white_FFFFFF);
        }else{
            holder.$(R.id.rl_item).bg(R.color.black_F6F6F6);
        }
        holder.$(R.id.tv_name).text(dto.getTypeName());
    }

    public void select(int position){
        // Clearing before setting means a repeated tap on the same position still ends selected.
        getItem(oldSelectPosition).setSelected(false);
        getItem(position).setSelected(true);
        notifyItemChanged(oldSelectPosition);
        notifyItemChanged(position);
        oldSelectPosition = position;
    }
}
