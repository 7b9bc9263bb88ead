/*
 * Binds each SupplyDemandIndustryInfo row of the left industry list onto the holder of the common
 * left list popup view, reusing its layout. The clicked row is painted white and the other rows
 * light gray, and each row shows the item's lbmc text.
 */
package net.vellarex.club.appsupplydemand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandIndustryInfo;
import net.vellarex.club.commonysh.widget.CommonLeftListPopupWindowView;

/**
 * 左侧行业
 */
public class SupplyDemandIndustryLeftListPopupWindowView extends CommonLeftListPopupWindowView implements IBindView<SupplyDemandIndustryInfo, CommonHolder> {

    public SupplyDemandIndustryLeftListPopupWindowView(Context context) {
        this(context, null);
    }

    public SupplyDemandIndustryLeftListPopupWindowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplyDemandIndustryLeftListPopupWindowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, SupplyDemandIndustryInfo item) {
        boolean clicked = item.isClicked();
        // The background is set in both branches on every bind, so a reused row never keeps the
        // white of a previously clicked item.
        getHolder().$(R.id.cl).bgColor(ResUtils.getColor(clicked ? R.color.white_FFFFFF : R.color.gray_F6F6F6));
        getHolder().$(R.id.tv).text(item.getLbmc());
    }
}
