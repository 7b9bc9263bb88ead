/*
 * Shows area entries in a single-selection list and styles each row from its level and select
 * flag. Level-1 rows are told apart by the colour given to rl_item, and other rows by the text
 * colour of tv_name. select and selectNew move the flag between items and remember the last chosen
 * index, so the next select call can clear it.
 */
package net.vellarex.club.appsupplydemand.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.commonsupplydemand.bean.AreaInfo;

public class AreaSelectAdapter extends CommonAdapter<AreaInfo.ChildrenDTO> {
    /**
     * Index of the item last marked selected. It starts at 0, and select reads it to find the item
     * to un-flag.
     */
    private int oldSelectPosition;

    @Override
    public Object initRootView(LayoutInflater inflaterLayout, ViewGroup container, int viewType) {
        return R.layout.supplydemand_item_list_select;
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, AreaInfo.ChildrenDTO dto) {
        super.bindView(holder, viewType, itemView, position, dto);
        // Level-1 entries are provinces in the area popup: the selected one gets white_FFFFFF and
        // the others black_F6F6F6. Every other row keeps white_FFFFFF, and only its name colour
        // changes.
        if(dto.getLevel() == 1){
            if(dto.isSelect()){
                holder.$(R.id.rl_item).bg(R.color.white_FFFFFF);
            }else{
                holder.$(R.id.rl_item).bg(R.color.black_F6F6F6);
            }
        }else {
            holder.$(R.id.rl_item).bg(R.color.white_FFFFFF);
            if(dto.isSelect()){
                holder.$(R.id.tv_name).textColor(ResUtils.getColor(R.color.theme_main));
            }else{
                holder.$(R.id.tv_name).textColor(ResUtils.getColor(R.color.black_333333));
            }
        }
        holder.$(R.id.tv_name).text(dto.getLabel());
    }

    public void select(int position){
        // The old item is cleared before the new one is set, so tapping the same position twice
        // leaves it selected. Refreshing both rows redraws each one with its new flag.
        getItem(oldSelectPosition).setSelect(false);
        getItem(position).setSelect(true);
        notifyItemChanged(oldSelectPosition);
        notifyItemChanged(position);
        oldSelectPosition = position;
    }

    /**
     * Marks the new position without clearing the item at oldSelectPosition. The area popup uses
     * this when the previous pick sits in a different city list.
     */
    public void selectNew(int position){
        getItem(position).setSelect(true);
        notifyItemChanged(position);
        oldSelectPosition = position;
    }
}
