/*
 * Serializable address with public longitude, latitude and addressInfo strings, plus province,
 * city and area read through getters only.
 */
package net.vellarex.club.commoninvestment.bean;

import java.io.Serializable;

public class YshAddressVODTOInfo implements Serializable {
    /**
     * Coordinates are strings, so callers must parse them before doing any arithmetic.
     */
    public String longitude;
    public String latitude;
    private String province;
    private String city;
    private String area;
    public String addressInfo;

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }
}
