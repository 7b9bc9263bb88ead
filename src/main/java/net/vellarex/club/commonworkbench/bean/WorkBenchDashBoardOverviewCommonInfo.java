/*
 * Keeps one snapshot of dashboard statistics: for eight activity kinds, a count plus three
 * period-over-period rates (against last month, last week and yesterday), and a date string, all
 * as Strings with one get/set pair per field. The 24 rate fields and the 8 count fields are
 * independent; no rate is computed from the counts here, so they agree only as far as the code
 * that fills them makes them agree. Every field is a non-transient String, so default Java
 * serialization writes all of them.
 */
package net.vellarex.club.commonworkbench.bean;

import java.io.Serializable;

public class WorkBenchDashBoardOverviewCommonInfo implements Serializable {

    /**
     * Rate names follow compareTo{Period}Increase{Kind}Rate, and each kind word matches a count
     * field below; for example, compareToLastWeekIncreaseLikedRate shares its kind with
     * likedCount. Rates are text, so any percent sign, number of decimals or minus sign is the
     * producer's choice and passes through unchanged.
     */
    private String compareToLastMonthIncreaseCommentedRate;
    private String compareToLastMonthIncreaseLikedRate;
    private String compareToLastMonthIncreaseSharedRate;
    private String compareToLastMonthIncreaseVisitedRate;
    private String compareToLastWeekIncreaseCommentedRate;
    private String compareToLastWeekIncreaseLikedRate;
    private String compareToLastWeekIncreaseSharedRate;
    private String compareToLastWeekIncreaseVisitedRate;
    private String compareToYesterdayIncreaseCommentedRate;
    private String compareToYesterdayIncreaseLikedRate;
    private String compareToYesterdayIncreaseSharedRate;
    private String compareToYesterdayIncreaseVisitedRate;
    /**
     * The Active, Applied, Downloaded and Published rates follow the same three-period pattern as
     * the four kinds above, but are declared grouped by kind rather than by period.
     */
    private String compareToLastMonthIncreaseActiveRate;
    private String compareToLastWeekIncreaseActiveRate;
    private String compareToYesterdayIncreaseActiveRate;
    private String compareToLastMonthIncreaseAppliedRate;
    private String compareToLastWeekIncreaseAppliedRate;
    private String compareToYesterdayIncreaseAppliedRate;
    private String compareToLastMonthIncreaseDownloadedRate;
    private String compareToLastWeekIncreaseDownloadedRate;
    private String compareToYesterdayIncreaseDownloadedRate;
    private String compareToLastMonthIncreasePublishedRate;
    private String compareToLastWeekIncreasePublishedRate;
    private String compareToYesterdayIncreasePublishedRate;
    /**
     * Counts are strings, so summing or comparing them requires parsing by the caller, and an
     * empty or non-numeric value is stored without complaint.
     */
    private String likedCount;
    private String sharedCount;
    private String visitedCount;
    private String commentedCount;
    private String activeCount;
    private String appliedCount;
    private String downloadedCount;
    private String publishedCount;
    /**
     * date is a free-form string; the day or range the snapshot covers, and its format, are set by
     * whoever fills the object.
     */
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Like every getter here, returns exactly what the matching setter last stored, or null if
     * that setter was never called; no fallback value is substituted.
     */
    public String getCompareToLastMonthIncreaseCommentedRate() {
        return compareToLastMonthIncreaseCommentedRate;
    }

    /**
     * Setters accept null, which clears a previously stored value.
     */
    public void setCompareToLastMonthIncreaseCommentedRate(String compareToLastMonthIncreaseCommentedRate) {
        this.compareToLastMonthIncreaseCommentedRate = compareToLastMonthIncreaseCommentedRate;
    }

    public String getCompareToLastMonthIncreaseLikedRate() {
        return compareToLastMonthIncreaseLikedRate;
    }

    public void setCompareToLastMonthIncreaseLikedRate(String compareToLastMonthIncreaseLikedRate) {
        this.compareToLastMonthIncreaseLikedRate = compareToLastMonthIncreaseLikedRate;
    }

    public String getCompareToLastMonthIncreaseSharedRate() {
        return compareToLastMonthIncreaseSharedRate;
    }

    public void setCompareToLastMonthIncreaseSharedRate(String compareToLastMonthIncreaseSharedRate) {
        this.compareToLastMonthIncreaseSharedRate = compareToLastMonthIncreaseSharedRate;
    }

    public String getCompareToLastMonthIncreaseVisitedRate() {
        return compareToLastMonthIncreaseVisitedRate;
    }

    public void setCompareToLastMonthIncreaseVisitedRate(String compareToLastMonthIncreaseVisitedRate) {
        this.compareToLastMonthIncreaseVisitedRate = compareToLastMonthIncreaseVisitedRate;
    }

    public String getCompareToLastWeekIncreaseCommentedRate() {
        return compareToLastWeekIncreaseCommentedRate;
    }

    public void setCompareToLastWeekIncreaseCommentedRate(String compareToLastWeekIncreaseCommentedRate) {
        this.compareToLastWeekIncreaseCommentedRate = compareToLastWeekIncreaseCommentedRate;
    }

    public String getCompareToLastWeekIncreaseLikedRate() {
        return compareToLastWeekIncreaseLikedRate;
    }

    public void setCompareToLastWeekIncreaseLikedRate(String compareToLastWeekIncreaseLikedRate) {
        this.compareToLastWeekIncreaseLikedRate = compareToLastWeekIncreaseLikedRate;
    }

    public String getCompareToLastWeekIncreaseSharedRate() {
        return compareToLastWeekIncreaseSharedRate;
    }

    public void setCompareToLastWeekIncreaseSharedRate(String compareToLastWeekIncreaseSharedRate) {
        this.compareToLastWeekIncreaseSharedRate = compareToLastWeekIncreaseSharedRate;
    }

    public String getCompareToLastWeekIncreaseVisitedRate() {
        return compareToLastWeekIncreaseVisitedRate;
    }

    public void setCompareToLastWeekIncreaseVisitedRate(String compareToLastWeekIncreaseVisitedRate) {
        this.compareToLastWeekIncreaseVisitedRate = compareToLastWeekIncreaseVisitedRate;
    }

    public String getCompareToYesterdayIncreaseCommentedRate() {
        return compareToYesterdayIncreaseCommentedRate;
    }

    public void setCompareToYesterdayIncreaseCommentedRate(String compareToYesterdayIncreaseCommentedRate) {
        this.compareToYesterdayIncreaseCommentedRate = compareToYesterdayIncreaseCommentedRate;
    }

    public String getCompareToYesterdayIncreaseLikedRate() {
        return compareToYesterdayIncreaseLikedRate;
    }

    public void setCompareToYesterdayIncreaseLikedRate(String compareToYesterdayIncreaseLikedRate) {
        this.compareToYesterdayIncreaseLikedRate = compareToYesterdayIncreaseLikedRate;
    }

    public String getCompareToYesterdayIncreaseSharedRate() {
        return compareToYesterdayIncreaseSharedRate;
    }

    public void setCompareToYesterdayIncreaseSharedRate(String compareToYesterdayIncreaseSharedRate) {
        this.compareToYesterdayIncreaseSharedRate = compareToYesterdayIncreaseSharedRate;
    }

    public String getCompareToYesterdayIncreaseVisitedRate() {
        return compareToYesterdayIncreaseVisitedRate;
    }

    public void setCompareToYesterdayIncreaseVisitedRate(String compareToYesterdayIncreaseVisitedRate) {
        this.compareToYesterdayIncreaseVisitedRate = compareToYesterdayIncreaseVisitedRate;
    }

    public String getCompareToLastMonthIncreaseActiveRate() {
        return compareToLastMonthIncreaseActiveRate;
    }

    public void setCompareToLastMonthIncreaseActiveRate(String compareToLastMonthIncreaseActiveRate) {
        this.compareToLastMonthIncreaseActiveRate = compareToLastMonthIncreaseActiveRate;
    }

    public String getCompareToLastWeekIncreaseActiveRate() {
        return compareToLastWeekIncreaseActiveRate;
    }

    public void setCompareToLastWeekIncreaseActiveRate(String compareToLastWeekIncreaseActiveRate) {
        this.compareToLastWeekIncreaseActiveRate = compareToLastWeekIncreaseActiveRate;
    }

    public String getCompareToYesterdayIncreaseActiveRate() {
        return compareToYesterdayIncreaseActiveRate;
    }

    public void setCompareToYesterdayIncreaseActiveRate(String compareToYesterdayIncreaseActiveRate) {
        this.compareToYesterdayIncreaseActiveRate = compareToYesterdayIncreaseActiveRate;
    }

    public String getCompareToLastMonthIncreaseAppliedRate() {
        return compareToLastMonthIncreaseAppliedRate;
    }

    public void setCompareToLastMonthIncreaseAppliedRate(String compareToLastMonthIncreaseAppliedRate) {
        this.compareToLastMonthIncreaseAppliedRate = compareToLastMonthIncreaseAppliedRate;
    }

    public String getCompareToLastWeekIncreaseAppliedRate() {
        return compareToLastWeekIncreaseAppliedRate;
    }

    public void setCompareToLastWeekIncreaseAppliedRate(String compareToLastWeekIncreaseAppliedRate) {
        this.compareToLastWeekIncreaseAppliedRate = compareToLastWeekIncreaseAppliedRate;
    }

    public String getCompareToYesterdayIncreaseAppliedRate() {
        return compareToYesterdayIncreaseAppliedRate;
    }

    public void setCompareToYesterdayIncreaseAppliedRate(String compareToYesterdayIncreaseAppliedRate) {
        this.compareToYesterdayIncreaseAppliedRate = compareToYesterdayIncreaseAppliedRate;
    }

    public String getCompareToLastMonthIncreaseDownloadedRate() {
        return compareToLastMonthIncreaseDownloadedRate;
    }

    public void setCompareToLastMonthIncreaseDownloadedRate(String compareToLastMonthIncreaseDownloadedRate) {
        this.compareToLastMonthIncreaseDownloadedRate = compareToLastMonthIncreaseDownloadedRate;
    }

    public String getCompareToLastWeekIncreaseDownloadedRate() {
        return compareToLastWeekIncreaseDownloadedRate;
    }

    public void setCompareToLastWeekIncreaseDownloadedRate(String compareToLastWeekIncreaseDownloadedRate) {
        this.compareToLastWeekIncreaseDownloadedRate = compareToLastWeekIncreaseDownloadedRate;
    }

    public String getCompareToYesterdayIncreaseDownloadedRate() {
        return compareToYesterdayIncreaseDownloadedRate;
    }

    public void setCompareToYesterdayIncreaseDownloadedRate(String compareToYesterdayIncreaseDownloadedRate) {
        this.compareToYesterdayIncreaseDownloadedRate = compareToYesterdayIncreaseDownloadedRate;
    }

    public String getCompareToLastMonthIncreasePublishedRate() {
        return compareToLastMonthIncreasePublishedRate;
    }

    public void setCompareToLastMonthIncreasePublishedRate(String compareToLastMonthIncreasePublishedRate) {
        this.compareToLastMonthIncreasePublishedRate = compareToLastMonthIncreasePublishedRate;
    }

    public String getCompareToLastWeekIncreasePublishedRate() {
        return compareToLastWeekIncreasePublishedRate;
    }

    public void setCompareToLastWeekIncreasePublishedRate(String compareToLastWeekIncreasePublishedRate) {
        this.compareToLastWeekIncreasePublishedRate = compareToLastWeekIncreasePublishedRate;
    }

    public String getCompareToYesterdayIncreasePublishedRate() {
        return compareToYesterdayIncreasePublishedRate;
    }

    public void setCompareToYesterdayIncreasePublishedRate(String compareToYesterdayIncreasePublishedRate) {
        this.compareToYesterdayIncreasePublishedRate = compareToYesterdayIncreasePublishedRate;
    }

    /**
     * A missing count comes back as null rather than "0", so display code must choose its own
     * default.
     */
    public String getLikedCount() {
        return likedCount;
    }

    public void setLikedCount(String likedCount) {
        this.likedCount = likedCount;
    }

    public String getSharedCount() {
        return sharedCount;
    }

    public void setSharedCount(String sharedCount) {
        this.sharedCount = sharedCount;
    }

    public String getVisitedCount() {
        return visitedCount;
    }

    public void setVisitedCount(String visitedCount) {
        this.visitedCount = visitedCount;
    }

    public String getCommentedCount() {
        return commentedCount;
    }

    public void setCommentedCount(String commentedCount) {
        this.commentedCount = commentedCount;
    }

    public String getActiveCount() {
        return activeCount;
    }

    public void setActiveCount(String activeCount) {
        this.activeCount = activeCount;
    }

    public String getAppliedCount() {
        return appliedCount;
    }

    public void setAppliedCount(String appliedCount) {
        this.appliedCount = appliedCount;
    }

    public String getDownloadedCount() {
        return downloadedCount;
    }

    public void setDownloadedCount(String downloadedCount) {
        this.downloadedCount = downloadedCount;
    }

    public String getPublishedCount() {
        return publishedCount;
    }

    /**
     * Setters return void rather than this, so filling an instance takes one statement per field.
     */
    public void setPublishedCount(String publishedCount) {
        this.publishedCount = publishedCount;
    }
}
