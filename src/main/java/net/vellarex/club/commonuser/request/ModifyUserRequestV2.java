/*
 * Builds the newer profile-save body as a flat object, with profile, school and location fields at
 * the top level and only the identity nested. Every field is private with a setter and no getter,
 * so values leave the object only through code that reads fields directly. An unset String field
 * stays null, and nothing here tells it apart from one deliberately left empty.
 */
package net.vellarex.club.commonuser.request;

import java.util.List;

/**
 * 保存用户资料（新版）
 */
public class ModifyUserRequestV2 {
    private String uavatar;
    private String uname;
    private String ugender;
    private String introduction;
    private String birthday;
    private String schoolCode;
    private String email;
    private String nativePlace;
    /**
     * Stays null until setUserIdentityDTO is called. The reference is kept as given, so later
     * changes to that instance still appear in this request.
     */
    private UserIdentityDTOInfo userIdentityDTO;
    private String education;
    private String address;
    private String province;
    private String city;
    private String area;
    private String street;
    /**
     * Coordinates are strings, so no numeric check or rounding happens here.
     */
    private String longitude;
    private String latitude;
    private String school;

    public void setUavatar(String uavatar) {
        this.uavatar = uavatar;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setUgender(String ugender) {
        this.ugender = ugender;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public void setUserIdentityDTO(UserIdentityDTOInfo userIdentityDTO) {
        this.userIdentityDTO = userIdentityDTO;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    /**
     * Unlike the identity in ModifyUserRequest, this one adds beFrom. Because beFrom is an int, it
     * is 0 when never set, so an unset value cannot be told apart from an explicit 0.
     */
    public static class UserIdentityDTOInfo {
        private String address;
        private String id;
        private String post;
        private String unit;
        /**
         * Stored by reference, not copied.
         */
        private List<String> trades;
        private int beFrom;
        private String latitude;
        private String longitude;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPost(String post) {
            this.post = post;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setTrades(List<String> trades) {
            this.trades = trades;
        }

        public void setBeFrom(int beFrom) {
            this.beFrom = beFrom;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }
}
