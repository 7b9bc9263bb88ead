package net.vellarex.club.commonysh.listener;

import net.vellarex.club.commonsupplydemand.bean.SupplyDemandIndustryLabel;

/**
 * @Note 列表行业选择弹窗监听器
 */
public interface OnListTradeSelectPopupWindowListener {
    /**
     * 选择
     */
    void onSelect(SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO labelInfo);

    /**
     * 关闭
     */
    void onClose();
}
