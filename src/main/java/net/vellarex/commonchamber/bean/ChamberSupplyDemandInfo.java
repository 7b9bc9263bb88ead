/*
 * Wraps the home page's supply and demand entries in one list, without a setter.
 */
package net.vellarex.commonchamber.bean;

import java.util.List;

/**
 * 商会首页的供需列表
 */
public class ChamberSupplyDemandInfo {
    private List<ChamberSupplyDemandListInfo> list;

    public List<ChamberSupplyDemandListInfo> getList() {
        return list;
    }
}
