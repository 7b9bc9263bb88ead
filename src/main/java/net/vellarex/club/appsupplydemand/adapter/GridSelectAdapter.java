/*
 * Backs a grid in which one entry is shown as selected. bindView picks the text colour and
 * background from each item's isSelect flag, and select moves that flag from the remembered
 * position to a new one.
 */
package net.vellarex.club.appsupplydemand.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.commonsupplydemand.bean.GridSelectInfo;

/**
 * 选择布局adapter
 */
public class GridSelectAdapter extends CommonAdapter<GridSelectInfo> {

    /**
     * Starts at 0, so the first select call always clears item 0's flag, even if item 0 was never
     * marked selected.
     */
    private int oldSelectPosition;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return R.layout.supplydemand_item_grid_select;
    }

    @Override
    public void bindView(@NonNull CommonHolder holder, int viewType, View itemView, int position, @Nullable GridSelectInfo itemData) {
        super.bindView(holder, viewType, itemView, position, itemData);
        // A selected item uses red text on the selected shape. Any other item uses dark text on
        // the plain shape.
        if (itemData.isSelect) {
            holder.$(R.id.btn_select).textColor(ResUtils.getColor(R.color.red_D01A33)).setBackgroundResource(R.id.btn_select, R.drawable.shape_4_solid_ffebee);
        } else {
            holder.$(R.id.btn_select).textColor(ResUtils.getColor(R.color.black_333333)).setBackgroundResource(R.id.btn_select, R.drawable.shape_4_solid_f6f6f6);
        }
        holder.$(R.id.btn_select).text(itemData.name);
    }

    /**
     * Example: with oldSelectPosition 0, select(3) clears item 0, sets item 3, redraws both rows
     * and remembers 3. If the same position is selected again, the flag is cleared and then set
     * again, so the item stays selected.
     */
    public void select(int position) {
        GridSelectInfo item = getItem(oldSelectPosition);
        item.isSelect = false;
        GridSelectInfo item2 = getItem(position);
        item2.isSelect = true;
        notifyItemChanged(oldSelectPosition);
        notifyItemChanged(position);
        oldSelectPosition = position;
    }


}
