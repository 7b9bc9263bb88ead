/*
 * Mutable, Serializable address whose every field can be set, so it can be filled step by step and
 * passed whole, for example as an Intent extra. It has the same seven fields as
 * DynamicAddressInfo, but nothing here converts between the two.
 */
package net.vellarex.club.commonscommon.bean;

import java.io.Serializable;

/**
 * 地址
 */
public class CommonAddressInfo implements Serializable {
    private String province;
    private String city;
    private String area;
    private String street;
    private String address;
    /**
     * Coordinates are strings, not numbers, so any map or distance work must parse them and handle
     * null.
     */
    private String latitude;
    private String longitude;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
