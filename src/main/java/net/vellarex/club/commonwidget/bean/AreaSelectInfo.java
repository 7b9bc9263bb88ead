/*
 * A mutable, Serializable result of a province, city and district choice, holding the name and
 * code for each level plus a form position and display text. The getters and setters are plain
 * with no checks, so any String may be null and codes are never matched against names.
 */
package net.vellarex.club.commonwidget.bean;

import java.io.Serializable;

/**
 * 省市区选择的结果；outPosition 为选择框所属的表单项位置，selectVal 为选择框显示的文字
 */
public class AreaSelectInfo implements Serializable {
    /**
     * Being Serializable requires every field to stay serializable. Each field is a String or an
     * int.
     */
    private String provinceName;
    private String cityName;
    private String provinceCode;
    private String cityCode;
    /**
     * Defaults to 0 when never set, and 0 is also a valid first position.
     */
    private int outPosition;
    /**
     * Set on its own. Nothing here builds it from the names.
     */
    private String selectVal;
    private String districtCode;
    private String districtName;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public int getOutPosition() {
        return outPosition;
    }

    public void setOutPosition(int outPosition) {
        this.outPosition = outPosition;
    }

    public String getSelectVal() {
        return selectVal;
    }

    public void setSelectVal(String selectVal) {
        this.selectVal = selectVal;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }
}
