/*
 * Mutable address record with coordinates, province, city, area, street and address text, its own
 * id and owning card id, plus three flags. Latitude and longitude are strings, so callers parse
 * them before any distance or map work. Most fields have a getter and a setter, but selected and
 * show are read-only. The class implements Serializable without a serialVersionUID, so the JVM
 * derives one from the class shape and any field change alters it.
 */
package net.vellarex.club.commoncard.bean;

import java.io.Serializable;

/**
 * 名片上的联系地址
 */
public class CardContactAddressInfo implements Serializable {
    private String latitude;
    private String longitude;
    private String province;
    private String city;
    private String area;
    private String street;
    private String address;
    private String id;
    private String cardId;
    /**
     * A string flag with a getter but no setter; compare its text with equals.
     */
    private String selected;
    /**
     * The only boolean field here, with both a getter and a setter; it defaults to false when
     * unset.
     */
    private boolean last;
    /**
     * Like selected, it is read-only and kept as a string.
     */
    private String show;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getSelected() {
        return selected;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public String getShow() {
        return show;
    }
}
