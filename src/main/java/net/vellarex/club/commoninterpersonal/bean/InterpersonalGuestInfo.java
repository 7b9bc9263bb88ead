/*
 * Visitor list whose list holds ListInfo rows. Each row points to a WxUserVOInfo for the visitor's
 * id, name, avatar and location, and to an IdentityVOInfo for post and unit. It also carries a
 * view time, a friend flag and two verification flags. Only the add flag can change after loading.
 */
package net.vellarex.club.commoninterpersonal.bean;

import java.util.List;

public class InterpersonalGuestInfo {
    /**
     * Two distinct view-type constants, 1 and 2. This class itself assigns neither to any row.
     */
    public static final int Item_Type = 1;
    public static final int Date_Type = 2;
    private List<InterpersonalGuestInfo.ListInfo> list;

    public List<InterpersonalGuestInfo.ListInfo> getList() {
        return list;
    }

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

    public static class ListInfo {
        private InterpersonalGuestInfo.WxUserVOInfo wxUserVO;
        /**
         * The friend flag is text, returned unparsed.
         */
        private String friendflag;
        /**
         * The only ListInfo field with a setter, false until set.
         */
        private boolean add;
        /**
         * The view time is a String, and no date parsing happens here.
         */
        private String viewTime;
        private InterpersonalGuestInfo.IdentityVOInfo identityVO;
        private boolean realNameAuth;
        private boolean identityAuth;
        private String tradeName;

        public InterpersonalGuestInfo.WxUserVOInfo getWxUserVO() {
            return wxUserVO;
        }

        public String getFriendflag() {
            return friendflag;
        }

        public boolean isAdd() {
            return add;
        }

        public void setAdd(boolean add) {
            this.add = add;
        }

        public String getViewTime() {
            return viewTime;
        }

        public InterpersonalGuestInfo.IdentityVOInfo getIdentityVO() {
            return identityVO;
        }

        public boolean isRealNameAuth() {
            return realNameAuth;
        }

        public boolean isIdentityAuth() {
            return identityAuth;
        }

        public String getTradeName() {
            return tradeName;
        }
    }

    /**
     * Visitor identity and location, with city and province kept as separate strings.
     */
    public static class WxUserVOInfo {
        private String userId;
        private String userName;
        private String avatar;
        private String city;
        private String province;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCity() {
            return city;
        }

        public String getProvince() {
            return province;
        }
    }
}
