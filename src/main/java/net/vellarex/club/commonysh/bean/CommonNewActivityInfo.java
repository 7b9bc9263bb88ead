/*
 * Wraps the latest-activity list, whose entries reuse CommonPopularActivitiesInfo, so new and
 * popular activities share one item type.
 */
package net.vellarex.club.commonysh.bean;

import java.util.List;

/**
 * desc   : 最新活动 数据
 */
public class CommonNewActivityInfo {

    private List<CommonPopularActivitiesInfo> list;

    public List<CommonPopularActivitiesInfo> getList() {
        return list;
    }

    public void setList(List<CommonPopularActivitiesInfo> list) {
        this.list = list;
    }
}
