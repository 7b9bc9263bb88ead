/*
 * Carries the guest-search filter that getGuestListSearch posts as the request body. The
 * three-argument constructor only sets the first label and paging, so searchName and
 * secondLabelIdList stay null. The five-argument constructor also sets the search name and the
 * list of second-level label ids.
 */
package net.vellarex.club.commonsdep.request;

import java.util.List;

public class SDEPGuestRequestV2 {
    private String firstLabelId;
    private Integer page;
    private Integer pageSize;
    private String searchName;
    private List<String> secondLabelIdList;


    public SDEPGuestRequestV2(String firstLabelId, Integer page, Integer pageSize) {
        this.firstLabelId = firstLabelId;
        this.page = page;
        this.pageSize = pageSize;
    }

    public SDEPGuestRequestV2(String firstLabelId, Integer page, Integer pageSize, String searchName, List<String> secondLabelIdList) {
        this.firstLabelId = firstLabelId;
        this.page = page;
        this.pageSize = pageSize;
        this.searchName = searchName;
        this.secondLabelIdList = secondLabelIdList;
    }
}
