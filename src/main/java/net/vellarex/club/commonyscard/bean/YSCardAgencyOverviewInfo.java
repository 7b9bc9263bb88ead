/*
 * Holds an agency summary in two String fields with plain accessors. Because the flag and the
 * count are strings, callers compare or parse them themselves.
 */
package net.vellarex.club.commonyscard.bean;

/**
 * 代理概况信息
 */
public class YSCardAgencyOverviewInfo {

    /**
     * 是否为代理人员：0-否 1-是
     */
    private String isAgent;

    /**
     * 已领卡数量
     */
    private String receivedCount;

    public String getIsAgent() {
        return isAgent;
    }

    public void setIsAgent(String isAgent) {
        this.isAgent = isAgent;
    }

    public String getReceivedCount() {
        return receivedCount;
    }

    public void setReceivedCount(String receivedCount) {
        this.receivedCount = receivedCount;
    }

}
