/*
 * Filter body for supply/demand list searches: area, trade and demand id lists, a chamber, a type,
 * a user, and paging.
 */
package net.vellarex.club.commonsupplydemand.request;

import java.util.List;

public class SupplyDemandListRequest {
    /**
     * Neither constructor sets this field, so assign it directly after construction when a query
     * group is needed.
     */
    public String queryGroup;
    public List<String> areaIds;
    public String chamberId;
    public List<String> demandIds;
    public int page;
    public int pageSize;
    public List<String> tradeIds;
    public String type;
    public String uid;

    /**
     * Leaves every field at its default, so references are null and page and pageSize are 0.
     */
    public SupplyDemandListRequest() {
    }

    public SupplyDemandListRequest(List<String> areaIds, String chamberId, List<String> demandIds, int page, int pageSize,
                                   List<String> tradeIds, String type, String uid) {
        this.areaIds = areaIds;
        this.chamberId = chamberId;
        this.demandIds = demandIds;
        this.page = page;
        this.pageSize = pageSize;
        this.tradeIds = tradeIds;
        this.type = type;
        this.uid = uid;
    }

}
