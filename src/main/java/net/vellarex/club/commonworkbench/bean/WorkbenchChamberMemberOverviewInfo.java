/*
 * Carries the member statistics for a chamber overview: totals, year-on-year and three-month
 * comparisons, and the paid and unpaid split. Every figure is a String that is null until assigned
 * and is returned exactly as set. Display code can show a figure directly, but any arithmetic
 * needs parsing first. No value here is computed from another; for instance, paidMemberCount and
 * unpaidMemberCount are not checked to add up to memberCount.
 */
package net.vellarex.club.commonworkbench.bean;

public class WorkbenchChamberMemberOverviewInfo{
    /*会员总数*/
    private String memberCount;
    /*本年新增会员*/
    private String memberAddedCountThisYear;
    /*上年同期新增增长会员数*/
    private String compareToLastYearMemberAddedCount;
    /**
     * Stored independently of memberCount; nothing here limits it to that total.
     */
    private String memberActivatedCount;
    /**
     * Has its own setter and getter, separate from comparedToThreeMonthsMemberActivatedCount below
     * despite the similar name. The two must not be swapped when mapping data.
     */
    private String compareToThreeMonthsMemberIncreasedCount;
    /*连续三个月新增活跃会员数量*/
    private String comparedToThreeMonthsMemberActivatedCount;
    /**
     * Paid and unpaid counts are two separate strings, so a caller wanting a share must parse
     * both. For example, "30" paid and "70" unpaid give 30 / (30 + 70) = 30%.
     */
    private String unpaidMemberCount;
    private String paidMemberCount;

    public String getCompareToLastYearMemberAddedCount() {
        return compareToLastYearMemberAddedCount;
    }

    public void setCompareToLastYearMemberAddedCount(String compareToLastYearMemberAddedCount) {
        this.compareToLastYearMemberAddedCount = compareToLastYearMemberAddedCount;
    }

    public String getCompareToThreeMonthsMemberIncreasedCount() {
        return compareToThreeMonthsMemberIncreasedCount;
    }

    public void setCompareToThreeMonthsMemberIncreasedCount(String compareToThreeMonthsMemberIncreasedCount) {
        this.compareToThreeMonthsMemberIncreasedCount = compareToThreeMonthsMemberIncreasedCount;
    }

    public String getComparedToThreeMonthsMemberActivatedCount() {
        return comparedToThreeMonthsMemberActivatedCount;
    }

    public void setComparedToThreeMonthsMemberActivatedCount(String comparedToThreeMonthsMemberActivatedCount) {
        this.comparedToThreeMonthsMemberActivatedCount = comparedToThreeMonthsMemberActivatedCount;
    }

    public String getMemberActivatedCount() {
        return memberActivatedCount;
    }

    public void setMemberActivatedCount(String memberActivatedCount) {
        this.memberActivatedCount = memberActivatedCount;
    }

    public String getMemberAddedCountThisYear() {
        return memberAddedCountThisYear;
    }

    public void setMemberAddedCountThisYear(String memberAddedCountThisYear) {
        this.memberAddedCountThisYear = memberAddedCountThisYear;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(String memberCount) {
        this.memberCount = memberCount;
    }

    public String getPaidMemberCount() {
        return paidMemberCount;
    }

    public void setPaidMemberCount(String paidMemberCount) {
        this.paidMemberCount = paidMemberCount;
    }

    public String getUnpaidMemberCount() {
        return unpaidMemberCount;
    }

    public void setUnpaidMemberCount(String unpaidMemberCount) {
        this.unpaidMemberCount = unpaidMemberCount;
    }
}
