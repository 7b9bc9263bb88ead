/*
 * Renders share options, each a ShareItemInfo, as rows that show an icon and a label. One flag
 * chooses between a linear-row and a grid-cell item layout. Set the flag before views are created,
 * because initRootView reads it whenever a row layout is chosen.
 */
package net.kd.businessshare.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.businessshare.R;
import net.kd.modelshare.bean.ShareItemInfo;

public class ShareAdapter extends CommonAdapter<ShareItemInfo> {
    /**
     * False by default, so the grid item layout is used unless setLinearLayout(true) is called.
     */
    private boolean isLinearLayout;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        if(isLinearLayout) {
            return R.layout.business_share_recycle_item_linnear;
        } else {
            return R.layout.business_share_recycle_item_grid;
        }
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, ShareItemInfo itemInfo) {
        LogUtils.d(this, "holder=" + holder);
        LogUtils.d(this, "holder.$(R.id.iv_icon)=" + holder.$(R.id.iv_icon));
        LogUtils.d(this, "info.imgRes=" + itemInfo.imgRes);
        LogUtils.d(this, "holder.$(R.id.tv_name)=" + holder.$(R.id.tv_name));
        LogUtils.d(this, "info.textRes=" + itemInfo.textRes);
        // The icon and label come straight from the item's resource ids; the log lines above only
        // trace the holder and those ids.
        holder.$(R.id.iv_icon).image(itemInfo.imgRes);
        holder.$(R.id.tv_name).text(itemInfo.textRes);
    }

    /**
     * Returns this so the call can be chained.
     */
    public ShareAdapter setLinearLayout(boolean linearLayout) {
        isLinearLayout = linearLayout;
        return this;
    }
}
