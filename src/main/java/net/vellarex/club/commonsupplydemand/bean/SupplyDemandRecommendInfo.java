/*
 * Carries one page of recommended entries together with the totalPages and totalRows counts; all
 * three fields are read-only here and stay null or zero unless filled by reflection.
 */
package net.vellarex.club.commonsupplydemand.bean;

import java.util.List;
import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;

public class SupplyDemandRecommendInfo {
    private List<SupplyDemandRecommendListInfo> list;
    private int totalPages;
    private int totalRows;

    public List<SupplyDemandRecommendListInfo> getList() {
        return list;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalRows() {
        return totalRows;
    }
}
