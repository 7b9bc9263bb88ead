/*
 * Keeps three percentage values as strings and a total as a primitive float, each with a get/set
 * pair. Nothing is computed between them, so the percentages are not checked against each other or
 * against the total.
 */
package net.vellarex.club.commonworkbench.bean;

import java.io.Serializable;

public class WorkBenchCompanyBusinessPercentageInfo implements Serializable {
    private String centrePercentage;
    private String highPercentage;
    private String lowPercentage;
    /**
     * As a primitive float, the total reads 0.0 rather than null when it was never set, unlike the
     * string fields.
     */
    private float totalCount;

    public float getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(float totalCount) {
        this.totalCount = totalCount;
    }

    public String getCentrePercentage() {
        return centrePercentage;
    }

    public void setCentrePercentage(String centrePercentage) {
        this.centrePercentage = centrePercentage;
    }

    public String getHighPercentage() {
        return highPercentage;
    }

    public void setHighPercentage(String highPercentage) {
        this.highPercentage = highPercentage;
    }

    public String getLowPercentage() {
        return lowPercentage;
    }

    public void setLowPercentage(String lowPercentage) {
        this.lowPercentage = lowPercentage;
    }
}
