/*
 * Holds four supply and demand counters, each as a String.
 */
package net.vellarex.club.commonmy.bean;

public class SupplyDemandCountInfo {
    /**
     * 浏览次数
     */
    public String browseNum;
    /**
     * 沟通次数
     */
    public String chatNum;
    /**
     * 我的收藏
     */
    public String collectNum;
    /**
     * 我的发布
     */
    public String publishNum;
}
