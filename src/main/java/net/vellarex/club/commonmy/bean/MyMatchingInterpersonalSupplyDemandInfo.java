/*
 * Describes the items matched for the user. The outer list wraps ListDTO entries, and each entry
 * carries target ids, author profile fields, listing text and trade labels. ListDTO embeds a
 * UserInfo and a list of TradeIndustryLabelsInfo, which are the other two nested types. Every
 * field is read-only except ListDTO.select, which has the one setter, so selection is the only
 * state callers can change after the object is built.
 */
package net.vellarex.club.commonmy.bean;

import java.util.List;

/**
 * 为我匹配的人脉和供需
 */
public class MyMatchingInterpersonalSupplyDemandInfo {
    /**
     * Defaults to null when nothing assigns it, because there is no setter or initializer here, so
     * check it before iterating.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * One matched entry that keeps ids (tarId, uid, id, userId), author fields and listing fields
     * such as title, intro and money in a single flat shape.
     */
    public static class ListDTO {
        /**
         * tarType is a String and type below is an int; they are separate fields and nothing here
         * links them.
         */
        private String tarType;
        private String connectStatus;
        /**
         * The only mutable field in the entry; it defaults to false until setSelect is called.
         */
        private boolean select;
        private String tarId;
        private String uid;
        private String id;
        private String userId;
        /**
         * Nested author profile whose realNameAuth is a String, unlike the boolean realNameAuth on
         * this entry.
         */
        private UserInfo userInfoVO;
        private String uname;
        private String uavatar;
        private boolean realNameAuth;
        private boolean identityAuth;
        private String post;
        private String unit;
        private String chamberName;
        private String chamberPost;
        private String city;
        private String tradeName;
        private String title;
        private String intro;
        /**
         * intentionNum and money are Strings, so arithmetic needs parsing first, e.g. "12" parses
         * to 12, and non-numeric text throws NumberFormatException.
         */
        private String intentionNum;
        private String money;
        /**
         * Each label exposes only its own tradeName, which is separate from this entry's tradeName
         * field.
         */
        private List<TradeIndustryLabelsInfo> tradeBridgeVOList;
        private String createdTs;
        private String cover;
        private int type;
        private String province;

        /**
         * Returns the same field as isRealNameAuth below, so either accessor name reads the flag.
         */
        public boolean getRealNameAuth() {
            return realNameAuth;
        }

        /**
         * Returns the same field as isIdentityAuth.
         */
        public boolean getIdentityAuth() {
            return identityAuth;
        }

        public String getTarType() {
            return tarType;
        }

        public String getConnectStatus() {
            return connectStatus;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Changes the flag in place; the entry is shared by reference, so every holder of the same
         * ListDTO sees the new value.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getTarId() {
            return tarId;
        }

        public String getUid() {
            return uid;
        }

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public UserInfo getUserInfoVO() {
            return userInfoVO;
        }

        public String getUname() {
            return uname;
        }

        public String getUavatar() {
            return uavatar;
        }

        public boolean isRealNameAuth() {
            return realNameAuth;
        }

        public boolean isIdentityAuth() {
            return identityAuth;
        }

        public String getPost() {
            return post;
        }

        public String getUnit() {
            return unit;
        }

        public String getChamberName() {
            return chamberName;
        }

        public String getChamberPost() {
            return chamberPost;
        }

        public String getCity() {
            return city;
        }

        public String getTradeName() {
            return tradeName;
        }

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public String getIntentionNum() {
            return intentionNum;
        }

        public String getMoney() {
            return money;
        }

        public List<TradeIndustryLabelsInfo> getTradeBridgeVOList() {
            return tradeBridgeVOList;
        }

        public String getCreatedTs() {
            return createdTs;
        }

        public String getCover() {
            return cover;
        }

        public int getType() {
            return type;
        }

        public String getProvince() {
            return province;
        }
    }

    /**
     * Author profile nested in each ListDTO; every field is a String, including realNameAuth and
     * identityStatus.
     */
    public static class UserInfo {
        private String uid;
        private String username;
        private String post;
        private String unit;
        private String uavatar;
        private String realNameAuth;
        private String identityStatus;

        public String getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public String getPost() {
            return post;
        }

        public String getUnit() {
            return unit;
        }

        public String getUavatar() {
            return uavatar;
        }

        public String getRealNameAuth() {
            return realNameAuth;
        }

        public String getIdentityStatus() {
            return identityStatus;
        }
    }

    /**
     * Holds exactly one tradeName per label.
     */
    public static class TradeIndustryLabelsInfo {
        private String tradeName;

        public String getTradeName() {
            return tradeName;
        }
    }
}
