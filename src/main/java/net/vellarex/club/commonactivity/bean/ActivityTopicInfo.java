/*
 * One page of topic results: a boxed page count that is null when absent, and a list of
 * CommonActivityTopicInfo items.
 */
package net.vellarex.club.commonactivity.bean;

import java.util.List;
import net.vellarex.club.commonscommon.bean.CommonActivityTopicInfo;

public class ActivityTopicInfo {
    private Integer totalPages;
    private List<CommonActivityTopicInfo> list;

    public Integer getTotalPages() {
        return totalPages;
    }

    public List<CommonActivityTopicInfo> getList() {
        return list;
    }
}
