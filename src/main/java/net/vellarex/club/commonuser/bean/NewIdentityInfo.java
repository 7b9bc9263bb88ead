/*
 * Holds one identity's details: unit, post, selected, id, type and auditStatus strings, an
 * AddressInfo with coordinates and address parts, and a list of TradeListInfo entries. Every field
 * at every level has only a getter, so the object is read as it is received and is never edited
 * here.
 */
package net.vellarex.club.commonuser.bean;

import java.util.List;

/**
 * 身份详情（编辑身份用）
 */
public class NewIdentityInfo {
    private String unit;
    private String post;
    /**
     * This is null when absent, so readers should check it before reading the address parts.
     */
    private AddressInfo addressVo;
    private List<TradeListInfo> tradeList;
    /**
     * This is kept as a String, like IdentityInfo.selected and unlike the int in IdentityListInfo.
     */
    private String selected;
    private String id;
    private String type;
    private String auditStatus;

    public String getUnit() {
        return unit;
    }

    public String getPost() {
        return post;
    }

    public AddressInfo getAddressVo() {
        return addressVo;
    }

    public List<TradeListInfo> getTradeList() {
        return tradeList;
    }

    public String getSelected() {
        return selected;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public static class AddressInfo {
        /**
         * Latitude and longitude are strings, so they must be parsed before any arithmetic.
         */
        private String latitude;
        private String longitude;
        private String province;
        private String city;
        private String street;
        private String area;
        private String address;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getStreet() {
            return street;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * This differs from UserDetailInfoV2.TradeListInfo by its extra parentId field.
     */
    public static class TradeListInfo {
        private String id;
        private String name;
        private String parentId;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getParentId() {
            return parentId;
        }
    }
}
