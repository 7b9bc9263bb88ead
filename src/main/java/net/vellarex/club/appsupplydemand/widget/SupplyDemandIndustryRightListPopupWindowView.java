/*
 * Binds each SupplyDemandIndustryInfo row of the right industry list onto the holder of the common
 * right list popup view. The row shows the item's lbmc text, in the theme color when the item is
 * selected and in dark gray otherwise.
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
import net.vellarex.club.commonysh.widget.CommonRightListPopupWindowView;

/**
 * 右侧行业
 */
public class SupplyDemandIndustryRightListPopupWindowView extends CommonRightListPopupWindowView implements IBindView<SupplyDemandIndustryInfo, CommonHolder> {

    public SupplyDemandIndustryRightListPopupWindowView(Context context) {
        this(context, null);
    }

    public SupplyDemandIndustryRightListPopupWindowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplyDemandIndustryRightListPopupWindowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, SupplyDemandIndustryInfo item) {
        boolean selected = item.isSelected();
        // Text and color are set together on each bind, so a reused row always gets the color that
        // matches its current selected state.
        getHolder().$(R.id.tv).text(item.getLbmc()).textColor(ResUtils.getColor(selected ? R.color.theme_main : R.color.black_222222));
    }
}
