/*
 * Holds a user's full details: name, avatar, gender, birthday, contact and school fields, a flat
 * address made of province, city, area, street, address and coordinates, and two nested
 * identities. IdentityVOInfo carries post, unit and type; LastUserIdentityVOInfo carries unit,
 * post, a trade list, a CommonAddressInfo, id and auditStatus. Every field at every level has only
 * a getter, so the object is read as it is received.
 */
package net.vellarex.club.commonuser.bean;

import net.vellarex.club.commonscommon.bean.CommonAddressInfo;

import java.util.List;

/**
 * 用户详情（新版）
 */
public class UserDetailInfoV2 {
    private String uname;
    private String uavatar;
    /**
     * Inside this class the name refers to the nested UserDetailInfoV2.IdentityVOInfo, which
     * shadows the top-level IdentityVOInfo in the same package.
     */
    private IdentityVOInfo identityVO;
    private String expertStatus;
    /**
     * Its address is a CommonAddressInfo object, while this class keeps its own address in flat
     * string fields; the two are separate and may differ.
     */
    private LastUserIdentityVOInfo lastUserIdentityVO;
    private String introduction;
    private String ugender;
    private String nativePlace;
    private String email;
    private String birthday;
    private String province;
    private String city;
    private String area;
    private String street;
    private String address;
    /**
     * The coordinates are strings, as in NewIdentityInfo.AddressInfo, so they have to be parsed
     * before use.
     */
    private String latitude;
    private String longitude;
    private String phone;
    private String school;
    /**
     * school and schoolCode are separate fields, and nothing here checks that they agree.
     */
    private String schoolCode;
    private String education;

    public String getUname() {
        return uname;
    }

    public String getUavatar() {
        return uavatar;
    }

    public IdentityVOInfo getIdentityVO() {
        return identityVO;
    }

    public String getExpertStatus() {
        return expertStatus;
    }

    public LastUserIdentityVOInfo getLastUserIdentityVO() {
        return lastUserIdentityVO;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getUgender() {
        return ugender;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public String getEmail() {
        return email;
    }

    public String getBirthday() {
        return birthday;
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

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPhone() {
        return phone;
    }

    public String getSchool() {
        return school;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public String getEducation() {
        return education;
    }

    public static class IdentityVOInfo {
        private String post;
        private String unit;
        private String type;

        public String getPost() {
            return post;
        }

        public String getUnit() {
            return unit;
        }

        public String getType() {
            return type;
        }
    }

    public static class LastUserIdentityVOInfo {
        private String unit;
        private String post;
        /**
         * This holds this class's own nested TradeListInfo, which has an id and a name but no
         * parentId, unlike NewIdentityInfo.TradeListInfo.
         */
        private List<TradeListInfo> tradeList;
        private CommonAddressInfo addressVo;
        private String id;
        private String auditStatus;

        public String getUnit() {
            return unit;
        }

        public String getPost() {
            return post;
        }

        public List<TradeListInfo> getTradeList() {
            return tradeList;
        }

        public CommonAddressInfo getAddressVo() {
            return addressVo;
        }

        public String getId() {
            return id;
        }

        public String getAuditStatus() {
            return auditStatus;
        }
    }

    public static class TradeListInfo {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
