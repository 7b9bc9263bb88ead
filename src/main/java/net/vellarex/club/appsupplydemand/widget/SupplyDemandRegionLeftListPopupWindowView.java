/*
 * Binds one row of the left column in a region picker popup, with the layout and holder supplied
 * by CommonLeftListPopupWindowView. bindView writes through this view's own getHolder() and
 * ignores the holder argument.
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
import net.vellarex.club.commonysh.widget.CommonLeftListPopupWindowView;

/**
 * @desc : 功能描述：  左侧列表地区选择框  View
 */
public class SupplyDemandRegionLeftListPopupWindowView extends CommonLeftListPopupWindowView implements IBindView<SupplyDemandRegionInfo, CommonHolder> {

    public SupplyDemandRegionLeftListPopupWindowView(Context context) {
        this(context, null);
    }

    public SupplyDemandRegionLeftListPopupWindowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplyDemandRegionLeftListPopupWindowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, SupplyDemandRegionInfo supplyDemandRegionInfo) {
        // isClicked picks the row background: a clicked region turns white and the others stay
        // light gray, which marks the current choice in this column; the label text is set on
        // every bind.
        boolean clicked = supplyDemandRegionInfo.isClicked();
        //设置背景色
        getHolder().$(R.id.cl).bgColor(ResUtils.getColor(clicked ? R.color.white_FFFFFF : R.color.gray_F6F6F6));
        //设置数据
        getHolder().$(R.id.tv).text(supplyDemandRegionInfo.getLabel());
    }
}
