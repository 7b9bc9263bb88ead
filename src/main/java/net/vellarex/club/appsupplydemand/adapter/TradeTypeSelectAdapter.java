/*
 * Shows trade sub-types in a single-selection list. Every row gets white_FFFFFF, and the selected
 * row shows its name in theme_main. select moves the flag from the last chosen item to the new
 * one. selectNew only sets the new flag, for cases where the previous pick is in another trade's
 * list.
 */
package net.vellarex.club.appsupplydemand.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandIndustryLabel;

public class TradeTypeSelectAdapter extends CommonAdapter<SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO> {
    /**
     * Position of the last selected sub-type. It starts at 0, and only select reads it.
     */
    private int oldSelectPosition;

    @Override
    public Object initRootView(LayoutInflater inflaterLayout, ViewGroup container, int viewType) {
        return R.layout.supplydemand_item_list_select;
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO dto) {
        super.bindView(holder, viewType, itemView, position, dto);
        holder.$(R.id.rl_item).bg(R.color.white_FFFFFF);
        if(dto.isSelected()){
            holder.$(R.id.tv_name).textColor(ResUtils.getColor(R.color.theme_main));
        }else{
            holder.$(R.id.tv_name).textColor(ResUtils.getColor(R.color.black_333333));
        }
        holder.$(R.id.tv_name).text(dto.getTypeName());
    }

    public void select(int position){
        getItem(oldSelectPosition).setSelected(false);
        getItem(position).setSelected(true);
        notifyItemChanged(oldSelectPosition);
        notifyItemChanged(position);
        oldSelectPosition = position;
    }

    public void selectNew(int position){
        // Leaves the item at oldSelectPosition untouched. The caller clears the earlier pick
        // itself, as the trade popup does before calling this.
        getItem(position).setSelected(true);
        notifyItemChanged(position);
        oldSelectPosition = position;
    }
}
