/*
 * Holds one dashboard summary block: a type tag, a set of aggregate totals and a list of
 * WorkBenchDashBoardOverviewCommonInfo entries. Every total is kept as a String exactly as set.
 * Callers that need arithmetic or comparison must parse the totals themselves and handle null or
 * non-numeric text. The class only stores and returns values: nothing here sums the list into the
 * totals or checks that they agree.
 */
package net.vellarex.club.commonworkbench.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so Java serialization of an instance also writes the overviews list and
 * each element in it.
 */
public class WorkBenchDashBoardOverviewCommonListInfo implements Serializable{
    private String type;
    /**
     * Stays null until setTotalCount is called. Each total field below behaves the same way, and
     * none is derived from another.
     */
    private String totalCount;
    private String totalAppliedCount;
    private String totalDownloadedCount;
    private String totalCommentedCount;
    private String totalLikedCount;
    private String totalSharedCount;
    private String totalVisitedCount;
    /**
     * No copy is made on set or get: the list passed to setOverviews is the one returned, so
     * changes made to it by either side show through.
     */
    private List<WorkBenchDashBoardOverviewCommonInfo> overviews;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTotalAppliedCount() {
        return totalAppliedCount;
    }

    public void setTotalAppliedCount(String totalAppliedCount) {
        this.totalAppliedCount = totalAppliedCount;
    }

    public String getTotalDownloadedCount() {
        return totalDownloadedCount;
    }

    public void setTotalDownloadedCount(String totalDownloadedCount) {
        this.totalDownloadedCount = totalDownloadedCount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public List<WorkBenchDashBoardOverviewCommonInfo> getOverviews() {
        return overviews;
    }

    public void setOverviews(List<WorkBenchDashBoardOverviewCommonInfo> overviews) {
        this.overviews = overviews;
    }

    public String getTotalCommentedCount() {
        return totalCommentedCount;
    }

    public void setTotalCommentedCount(String totalCommentedCount) {
        this.totalCommentedCount = totalCommentedCount;
    }

    public String getTotalLikedCount() {
        return totalLikedCount;
    }

    public void setTotalLikedCount(String totalLikedCount) {
        this.totalLikedCount = totalLikedCount;
    }

    public String getTotalSharedCount() {
        return totalSharedCount;
    }

    public void setTotalSharedCount(String totalSharedCount) {
        this.totalSharedCount = totalSharedCount;
    }

    public String getTotalVisitedCount() {
        return totalVisitedCount;
    }

    public void setTotalVisitedCount(String totalVisitedCount) {
        this.totalVisitedCount = totalVisitedCount;
    }
}
