/*
 * Binds one row of the right column in the region picker popup on top of
 * CommonRightListPopupWindowView; only the label text and its colour change per item, and the
 * holder argument is not used.
 */
package net.vellarex.club.appsupplydemand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandRegionInfo;
import net.vellarex.club.commonysh.widget.CommonRightListPopupWindowView;

/**
 * @desc : 功能描述：  地区选择右侧列表弹窗View
 */
public class SupplyDemandRegionRightListPopupWindowView extends CommonRightListPopupWindowView implements IBindView<SupplyDemandRegionInfo, CommonHolder> {

    public SupplyDemandRegionRightListPopupWindowView(Context context) {
        this(context, null);
    }

    public SupplyDemandRegionRightListPopupWindowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplyDemandRegionRightListPopupWindowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, SupplyDemandRegionInfo supplyDemandRegionInfo) {
        // A selected region is drawn in the theme colour and any other in dark gray; the colour is
        // set on every bind together with the text.
        boolean selected = supplyDemandRegionInfo.isSelected();
        //设置数据
        getHolder().$(R.id.tv).text(supplyDemandRegionInfo.getLabel())
                .textColor(ResUtils.getColor(selected ? R.color.theme_main : R.color.black_222222));
    }
}
