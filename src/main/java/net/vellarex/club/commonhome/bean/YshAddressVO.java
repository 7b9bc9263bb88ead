/*
 * Holds an address as Strings: region names with their codes, a detail line, and latitude and
 * longitude as text.
 */
package net.vellarex.club.commonhome.bean;

public class YshAddressVO {
    ///详细地址
    public String addressInfo;
    public String area;
    public String areaCode;
    public String city;
    public String cityCode;
    public String latitude;
    public String longitude;
    public String province;
    public String provinceCode;
}
