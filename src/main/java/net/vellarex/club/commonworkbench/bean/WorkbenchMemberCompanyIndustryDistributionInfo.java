/*
 * Summarizes how member companies spread across industries. It holds a company count, an industry
 * count, members added this year and one IndustryListInfo per industry. All figures are Strings
 * stored as set. The per-industry companyCount values are not summed or checked against
 * memberCompanyCount, and the number of list entries is not checked against
 * memberCompanyIndustryCount.
 */
package net.vellarex.club.commonworkbench.bean;

import java.util.List;

public class WorkbenchMemberCompanyIndustryDistributionInfo {
    private String memberCompanyCount;
    private String memberCompanyIndustryCount;
    private String memberAddedCountThisYear;
    /**
     * Null until set, and kept by reference, so the caller's list and this one are the same
     * object.
     */
    private List<IndustryListInfo> distributions;

    public List<IndustryListInfo> getDistributions() {
        return distributions;
    }

    public void setDistributions(List<IndustryListInfo> distributions) {
        this.distributions = distributions;
    }

    public String getMemberAddedCountThisYear() {
        return memberAddedCountThisYear;
    }

    public void setMemberAddedCountThisYear(String memberAddedCountThisYear) {
        this.memberAddedCountThisYear = memberAddedCountThisYear;
    }

    public String getMemberCompanyCount() {
        return memberCompanyCount;
    }

    public void setMemberCompanyCount(String memberCompanyCount) {
        this.memberCompanyCount = memberCompanyCount;
    }

    public String getMemberCompanyIndustryCount() {
        return memberCompanyIndustryCount;
    }

    public void setMemberCompanyIndustryCount(String memberCompanyIndustryCount) {
        this.memberCompanyIndustryCount = memberCompanyIndustryCount;
    }

    /**
     * Represents one industry entry: its name, a rate and a company count, each a String with no
     * parsing.
     */
    public static class IndustryListInfo{
        private String industryName;
        /**
         * Stored independently of companyCount, and nothing here derives it. A rate and a count
         * set by different sources need not agree.
         */
        private String rate;
        private String companyCount;

        public String getCompanyCount() {
            return companyCount;
        }

        public void setCompanyCount(String companyCount) {
            this.companyCount = companyCount;
        }

        public String getIndustryName() {
            return industryName;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }
    }
}
