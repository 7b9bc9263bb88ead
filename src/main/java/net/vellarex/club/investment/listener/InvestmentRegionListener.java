/*
 * Callback contract that hands a chosen province, city and area to the listener in one call, as
 * three region-info objects.
 */
package net.vellarex.club.investment.listener;

import net.vellarex.club.commoninvestment.bean.ChamberInvestmentRegionInfo;

public interface InvestmentRegionListener {
    // 选择地址信息
    void onSelectRegionInfo(ChamberInvestmentRegionInfo provinceInfo,
                            ChamberInvestmentRegionInfo cityInfo,
                            ChamberInvestmentRegionInfo areaInfo);
}
