/*
 * Collects the filters and paging values for one query; every field is write-only through its
 * setter.
 */
package net.vellarex.club.commonsupplydemand.request;

import java.util.List;

public class SupplyDemandRequest {
    /**
     * page and pageSize are Integer objects, so a request that never sets them carries null rather
     * than zero.
     */
    private Integer page;
    private Integer pageSize;
    private String queryGroup;
    private String type;
    /**
     * Both list setters store the caller's list itself.
     */
    private List<String> tradeCodes;
    private List<String> areaIds;
    private String money;

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setQueryGroup(String queryGroup) {
        this.queryGroup = queryGroup;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTradeCodes(List<String> tradeCodes) {
        this.tradeCodes = tradeCodes;
    }

    public void setAreaIds(List<String> areaIds) {
        this.areaIds = areaIds;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
