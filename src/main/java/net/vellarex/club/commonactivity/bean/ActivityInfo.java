/*
 * One page of activity results: a page count and a list of CommonActivityInfo items.
 */
package net.vellarex.club.commonactivity.bean;

import java.util.List;
import net.vellarex.club.commonscommon.bean.CommonActivityInfo;

public class ActivityInfo {
    /**
     * Boxed, so it is null when absent; unboxing a null into an int throws NullPointerException.
     */
    private Integer totalPages;
    private List<CommonActivityInfo> list;

    public Integer getTotalPages() {
        return totalPages;
    }

    public List<CommonActivityInfo> getList() {
        return list;
    }
}
