/*
 * Holds, as plain strings, the values the profile edit page shows and lets the user change:
 * introduction, name, gender, native place, email, birthday, location parts with coordinates,
 * education, phone, unit, post, school code and avatar. Every field starts null and changes only
 * through its own setter, with no checking or conversion, so an empty string and an unset value
 * stay distinct. Each getter returns exactly what was last set.
 */
package net.vellarex.club.commonuser.bean;

/**
 * 编辑资料页的当前值
 */
public class UserEditInfo {
    private String platformInfo;
    private String introduction;
    private String userName;
    private String ugender;
    private String nativePlace;
    private String email;
    /**
     * Birthday is free text, and no date format is enforced here.
     */
    private String birthday;
    /**
     * Province, city, area and street are stored apart from the free-form address, so a caller
     * that changes one part must update the others itself, because nothing here keeps them in
     * step.
     */
    private String province;
    private String city;
    private String area;
    private String street;
    private String address;
    /**
     * Coordinates are kept as text rather than numbers, so no parsing or range check happens here.
     * A value such as "abc" is accepted unchanged, and any conversion is left to the reader.
     */
    private String latitude;
    private String longitude;
    private String education;
    private String phone;
    /**
     * Unit and post sit here as plain strings beside the profile fields, and nothing in this class
     * ties them to an identity id.
     */
    private String unit;
    private String post;
    private String wordAreaAddress;
    /**
     * Only a school code is held, and this class has no field for the school's name.
     */
    private String schoolCode;
    private String uAvatar;

    public String getuAvatar() {
        return uAvatar;
    }

    public void setuAvatar(String uAvatar) {
        this.uAvatar = uAvatar;
    }

    public String getPlatformInfo() {
        return platformInfo;
    }

    public void setPlatformInfo(String platformInfo) {
        this.platformInfo = platformInfo;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUgender() {
        return ugender;
    }

    public void setUgender(String ugender) {
        this.ugender = ugender;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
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

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getWordAreaAddress() {
        return wordAreaAddress;
    }

    public void setWordAreaAddress(String wordAreaAddress) {
        this.wordAreaAddress = wordAreaAddress;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }
}
