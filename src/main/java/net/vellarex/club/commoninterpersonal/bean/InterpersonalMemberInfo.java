/*
 * Member list whose ListDTO rows give portrait, user id, active state, chamber post name and name.
 * Post and unit sit one level deeper, in IdentityVODTO. All values are read-only.
 */
package net.vellarex.club.commoninterpersonal.bean;

import java.util.List;

public class InterpersonalMemberInfo {
    private List<InterpersonalMemberInfo.ListDTO> list;

    public List<InterpersonalMemberInfo.ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private String portrait;
        private String wxUserId;
        /**
         * The active state is a String, and getIsActive returns it as text, not as a boolean.
         */
        private String isActive;
        private String chamberPostName;
        private String name;
        /**
         * Null when unset, so reading post or unit through it needs a null check first.
         */
        private InterpersonalMemberInfo.ListDTO.IdentityVODTO identityVO;

        public String getPortrait() {
            return portrait;
        }

        public String getWxUserId() {
            return wxUserId;
        }

        public String getIsActive() {
            return isActive;
        }

        public String getChamberPostName() {
            return chamberPostName;
        }

        public String getName() {
            return name;
        }

        public InterpersonalMemberInfo.ListDTO.IdentityVODTO getIdentityVO() {
            return identityVO;
        }

        /**
         * A double-nested type, referenced as InterpersonalMemberInfo.ListDTO.IdentityVODTO.
         */
        public static class IdentityVODTO {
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
