/*
 * Wraps a list of entries, each pairing a check flag and an int authStatus with a nested user
 * record of id, uname and uavatar. Only the check flag has a setter, so a caller can toggle
 * entries in place while every other value stays read-only through these classes.
 */
package net.vellarex.club.commonsupplydemand.bean;

import java.util.List;

public class SupplyDemandChatInfo {
    /**
     * Null until assigned; the getter returns this same list reference.
     */
    private List<SupplyDemandChatInfo.ListDTO> list;

    public List<SupplyDemandChatInfo.ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private boolean check;
        private SupplyDemandChatInfo.ListDTO.UserBaseInfoVO userBaseInfoVO;
        /**
         * Plain int; an unset status reads 0.
         */
        private int authStatus;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public SupplyDemandChatInfo.ListDTO.UserBaseInfoVO getUserBaseInfoVO() {
            return userBaseInfoVO;
        }

        public int getAuthStatus() {
            return authStatus;
        }

        /**
         * Static nested user record whose three Strings have getters only.
         */
        public static class UserBaseInfoVO {
            private String id;
            private String uname;
            private String uavatar;

            public String getId() {
                return id;
            }

            public String getUname() {
                return uname;
            }

            public String getUavatar() {
                return uavatar;
            }
        }
    }
}
