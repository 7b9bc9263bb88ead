/*
 * Request body for saving a card address: set the card id, the address parts and the coordinates
 * through setters, then send it. There are no getters, so nothing here reads the values back, and
 * unset fields stay null. Latitude and longitude are Strings, so callers format the numbers
 * themselves.
 */
package net.vellarex.club.commoncard.request;

/**
 * 新增或修改名片地址
 */
public class CardAddressRequest {
    private String cardId;
    private String area;
    private String latitude;
    private String longitude;
    private String street;
    private String city;
    private String province;
    private String address;

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
