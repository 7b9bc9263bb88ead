package net.vellarex.club.appsupplydemand.listener;

import net.vellarex.club.commonsupplydemand.bean.SupplyDemandIndustryLabel;

/**
 * list搜索回调
 */
public interface OnListTradeSelectPopupWindowListener {

    /**
     * 关闭弹窗
     */
    void onClose();

    /**
     * 选择分类
     */
    void onSelect(SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO info);


}
