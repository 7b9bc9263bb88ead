/*
 * One corporate identity entry: an id and a type, location and unit text, and four boolean flags.
 * The select, current and improve flags, and the province, city and address fields, can be changed
 * through setters. The id, type, area, unit and deletion fields are read-only here.
 */
package net.vellarex.club.commonpolicysubsidies.bean;

public class PolicySubsidiesCorporateIdentityInfo {
    /**
     * The four flags are primitive booleans, so each reads false until set. The deletion flag has
     * no setter.
     */
    private boolean select;
    private String id;
    private String type;
    private boolean current;
    private boolean improve;
    private String province;
    private String city;
    private String area;
    private String unit;
    private String address;
    private boolean deletion;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public boolean isImprove() {
        return improve;
    }

    public void setImprove(boolean improve) {
        this.improve = improve;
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

    public String getUnit() {
        return unit;
    }

    public String getAddress() {
        return address;
    }

    public boolean isDeletion() {
        return deletion;
    }

    /**
     * Only three of the location fields are writable. Area and unit keep the values the object was
     * built with.
     */
    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
