/*
 * A single-choice grid of buttons. Each item's isSelect flag decides the button's text color and
 * background in bindView. select clears the flag at the remembered position, sets it at the new
 * one and refreshes both rows. The grid stays consistent only if selection changes go through
 * select.
 */
package net.vellarex.club.commonysh.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonsupplydemand.bean.GridSelectInfo;
import net.vellarex.club.commonysh.R;

public class GridSelectAdapter extends CommonAdapter<GridSelectInfo> {
      /**
       * Starts at 0, so the first select call always clears item 0, whether or not it was
       * selected.
       */
      private int oldSelectPosition;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView, int viewType) {
        // Every view type uses the same item layout.
        return R.layout.supplydemand_item_grid_select;
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View rootView, int position, GridSelectInfo itemData) {
        super.bindView(holder, viewType, rootView, position, itemData);
        // Both branches set color and background, so a recycled row never keeps the previous
        // item's look.
        if (itemData.isSelect) {
            holder.$(R.id.btn_select)
                    .textColor(Integer.valueOf(ResUtils.getColor(R.color.theme_main)))
                    .setBackgroundResource(R.id.btn_select, R.drawable.shape_4_solid_ffebe6);
        } else {
            holder.$(R.id.btn_select)
                    .textColor(Integer.valueOf(ResUtils.getColor(R.color.black_333333)))
                    .setBackgroundResource(R.id.btn_select, R.drawable.shape_4_solid_f6f6f6);
        }
        // The label is set after the styling, whatever the selection state.
        holder.$(R.id.btn_select).text(itemData.name);
    }

    public void select(int newSelectPosition) {
        // The old item is cleared before the new one is set, so selecting the current position
        // again leaves it selected.
        GridSelectInfo gridSelectInfo = getItem(oldSelectPosition);
        gridSelectInfo.isSelect = false;
        gridSelectInfo = getItem(newSelectPosition);
        gridSelectInfo.isSelect = true;
        notifyItemChanged(oldSelectPosition);
        notifyItemChanged(newSelectPosition);
        // The remembered position is updated only after both rows have been refreshed.
        oldSelectPosition = newSelectPosition;
    }
}
