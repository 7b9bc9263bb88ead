/*
 * Collects paging values and a list of label id strings through setters only; no getters are
 * declared, so nothing is read back through this class.
 */
package net.vellarex.club.commonsdep.request;

import java.util.List;

public class SDEPGuestRequest {
    /**
     * Integer rather than int, so an unset page stays null instead of 0.
     */
    private Integer page;
    private Integer pageSize;
    private List<String> secondLabelIdList;

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setSecondLabelIdList(List<String> secondLabelIdList) {
        this.secondLabelIdList = secondLabelIdList;
    }
}
