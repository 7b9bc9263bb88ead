/*
 * Renders each CustomPoiItemInfo in the place list as one row with the POI title and address. Both
 * texts and the row background are tinted by whether the item is selected. The layout id comes
 * from initRootView, and bindView fills one row at a time.
 */
package net.vellarex.appmap.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.lbssearch.httpresponse.Poi;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.appmap.R;
import net.vellarex.appmap.bean.CustomPoiItemInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

public class LocationAdapter extends CommonAdapter<CustomPoiItemInfo> {
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return R.layout.chamber_ceycle_address_item_list;
    }

    @Override
    public void bindView(CommonHolder holder, int position, View itemView, int viewType, CustomPoiItemInfo item) {
        // Every item must carry a Poi; only the address is checked. When TextUtils.isNull reports
        // it missing, an empty string is shown instead.
        Poi poi = item.getPoiItem();
        String address = poi.address;
        holder.$(R.id.tv_address)
                .text(TextUtils.isNull(address)?"":address)
                .textColor(ResUtils.getColor(
                item.getSelectedState()?
                        R.color.blue_266BCB:
                        R.color.gray_999999)
        );
        holder.$(R.id.tv_title).text(poi.title).textColor(ResUtils.getColor(
                item.getSelectedState()?
                        R.color.blue_266BCB:
                        R.color.gray_999999)
        );
        // A selected row gets a blue tinted background and blue text, while unselected rows get a
        // white background and gray text.
        holder.$(R.id.ll_container).bgColor(ResUtils.getColor(
                item.getSelectedState()?
                        R.color.blue_20266BCB:
                        R.color.white_FFFFFF)
        );
    }


}
