/*
 * Holds one page of participant entries; only list has accessors, so the four paging counts cannot
 * be read through this class.
 */
package net.vellarex.club.commonactivity.bean;

import java.util.List;

public class ActivityParticipantsDataInfo {
    private Integer totalRows;
    private Integer totalPages;
    private Integer page;
    private Integer pageSize;
    private List<ActivityParticipantsInfo> list;


    public List<ActivityParticipantsInfo> getList() {
        return list;
    }

    public void setList(List<ActivityParticipantsInfo> list) {
        this.list = list;
    }
}
