/*
 * A chamber member with the chamber name, the member post name and the company position name. The
 * nested MemberInfo holds the member's type, join time, post and position ids, names, licence,
 * contacts, phones, audit status, logo, avatar and wx user id, plus an identity made of a post and
 * a unit. Most of its fields are public and can be read or set directly. ckey, chamberName and the
 * identity's fields are private and reachable only through getters, while companyPositionName has
 * no getter and is reachable only as a field.
 */
package net.vellarex.commonchamber.bean;

/**
 * 商会会员信息
 */
public class ChamberMemberInfo {
    public MemberInfo member;
    public String memberPostName;
    public String companyPositionName;
    private String chamberName;

    public MemberInfo getMember() {
        return member;
    }

    public String getMemberPostName() {
        return memberPostName;
    }

    public String getChamberName() {
        return chamberName;
    }

    /**
     * type 0 个人会员，1 企业会员
     */
    public static class MemberInfo {
        /**
         * type is a string, so the values in the class comment are compared as text such as "0".
         */
        public String type;
        public String joinedTs;
        public String memberPostId;
        public String companyPositionId;
        public String id;
        public String name;
        public String license;
        public String contactName;
        public String companyName;
        public String contactPhone;
        public String phone;
        /**
         * The audit status is a string kept as received with the member.
         */
        public String auditStatus;
        private String ckey;
        public String postName;
        public String logo;
        public String wxUserId;
        public String uavatar;
        public IdentityVOInfo identityVO;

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

        public String getContactPhone() {
            return contactPhone;
        }

        public String getPhone() {
            return phone;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public String getCkey() {
            return ckey;
        }

        public String getPostName() {
            return postName;
        }

        /**
         * The member's post and unit, both read-only.
         */
        public static class IdentityVOInfo {
            private String post;
            private String unit;

            public String getPost() {
                return post;
            }

            public String getUnit() {
                return unit;
            }
        }
    }
}
