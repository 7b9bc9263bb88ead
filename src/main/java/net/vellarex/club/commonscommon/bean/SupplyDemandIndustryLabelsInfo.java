/*
 * Holds a single label's tradeName, read-only and null when unset.
 */
package net.vellarex.club.commonscommon.bean;

import java.io.Serializable;

/**
 * 供需的行业标签
 */
public class SupplyDemandIndustryLabelsInfo implements Serializable {
    private String tradeName;

    public String getTradeName() {
        return tradeName;
    }
}
