/*
 * Models a user's identity and membership as two independent branches. userIdentityVO carries
 * unit, post, an address with coordinates and a list of trade names, while memberVO carries the
 * chamber name, member post and company position plus a member record with contact details. Every
 * class has getters only, so values come solely from whatever writes the fields. Either branch,
 * the nested address or member, and tradeList may be null. Reading a trade name therefore means
 * checking userIdentityVO, then tradeList, then each entry.
 */
package net.vellarex.club.commonuser.bean;

import java.util.List;

/**
 * 用户的身份和入会信息
 */
public class UserIdentityInfo {
    private UserIdentityVODTO userIdentityVO;
    private MemberVODTO memberVO;

    public UserIdentityVODTO getUserIdentityVO() {
        return userIdentityVO;
    }

    public MemberVODTO getMemberVO() {
        return memberVO;
    }

    public static class UserIdentityVODTO {
        private AddressVoDTO addressVo;
        private String unit;
        private String post;
        private List<TradeListDTO> tradeList;

        public AddressVoDTO getAddressVo() {
            return addressVo;
        }

        public String getUnit() {
            return unit;
        }

        public String getPost() {
            return post;
        }

        public List<TradeListDTO> getTradeList() {
            return tradeList;
        }
    }

    /**
     * AddressVoDTO is a static nested class rather than an inner one, so it needs no
     * UserIdentityVODTO instance. Longitude and latitude stay as text and are not checked.
     */
    public static class AddressVoDTO {
        private String longitude;
        private String latitude;
        private String province;
        private String area;
        private String city;
        private String street;
        private String address;

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getProvince() {
            return province;
        }

        public String getArea() {
            return area;
        }

        public String getCity() {
            return city;
        }

        public String getStreet() {
            return street;
        }

        public String getAddress() {
            return address;
        }
    }

    public static class MemberVODTO {
        private String chamberName;
        private MemberDTO member;
        private String memberPostName;
        private String companyPositionName;

        public String getChamberName() {
            return chamberName;
        }

        public MemberDTO getMember() {
            return member;
        }

        public String getMemberPostName() {
            return memberPostName;
        }

        public String getCompanyPositionName() {
            return companyPositionName;
        }
    }

    /**
     * name and phone are kept apart from contactName, contactPhone and companyName. type is a
     * plain string code, so nothing here decides which of these fields applies.
     */
    public static class MemberDTO {
        private String type;
        private String name;
        private String contactName;
        private String companyName;
        private String phone;
        private String contactPhone;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getContactName() {
            return contactName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getPhone() {
            return phone;
        }

        public String getContactPhone() {
            return contactPhone;
        }
    }

    public static class TradeListDTO {
        private String name;

        public String getName() {
            return name;
        }
    }
}
