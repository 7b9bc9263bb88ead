/*
 * Wraps a search result's map points; the list stays null unless filled from outside, as there is
 * no setter.
 */
package net.vellarex.commonchamber.bean;

import java.util.List;

/**
 * 社会组织地图搜索结果
 */
public class ChamberOrganizationMapSearchList {
    private List<ChamberOrganizationMapInfo> list;

    public List<ChamberOrganizationMapInfo> getList() {
        return list;
    }
}
