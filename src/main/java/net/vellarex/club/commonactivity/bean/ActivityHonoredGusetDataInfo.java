/*
 * Holds one page of honored-guest entries; only list has accessors, so totalRows, totalPages, page
 * and pageSize cannot be read through this class.
 */
package net.vellarex.club.commonactivity.bean;

import java.util.List;

public class ActivityHonoredGusetDataInfo {
    private Integer totalRows;
    private Integer totalPages;
    private Integer page;
    private Integer pageSize;
    private List<ActivityHonoredGusetInfo> list;


    public List<ActivityHonoredGusetInfo> getList() {
        return list;
    }

    public void setList(List<ActivityHonoredGusetInfo> list) {
        this.list = list;
    }
}
