/*
 * Collects directory filter conditions through setters. Only cities can be read back here, while
 * the status and province values are write-only in this class.
 */
package net.vellarex.commonchamber.request;

import java.util.List;

/**
 * 社会组织名录的筛选条件
 */
public class ChamberSocialOrganizationDirectoryRequest {
    /** 城市编码，null 不限 */
    private List<String> cities;
    /** 入驻状态，null 不限 */
    private Integer settledStatus;
    /** null 不限 */
    private Integer province;

    public List<String> getCities() {
        return cities;
    }

    /**
     * Keeps the caller's list object itself, so later edits to that list also change this request.
     */
    public void setCities(List<String> cities) {
        this.cities = cities;
    }

    public void setSettledStatus(Integer settledStatus) {
        this.settledStatus = settledStatus;
    }

    public void setProvince(Integer province) {
        this.province = province;
    }
}
