package net.vellarex.club.commonscommon.bean;

/**
 * 供需的行业标签
 */
public class SupplyDemandIndustryLabelsInfo {
    private String tradeName;

    public String getTradeName() {
        return tradeName;
    }
}
