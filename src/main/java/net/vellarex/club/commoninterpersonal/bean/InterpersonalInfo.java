/*
 * Serializable bundle of three read-only lists: joined chambers, friends as
 * InterpersonalMyFriendInfo, and user identities. The nested DTOs and InterpersonalMyFriendInfo
 * also implement Serializable, so the whole graph can go through Java serialization as long as the
 * list objects themselves can.
 */
package net.vellarex.club.commoninterpersonal.bean;

import java.io.Serializable;
import java.util.List;

public class InterpersonalInfo implements Serializable {
    private List<InterpersonalInfo.JoinedChamberLstDTO> joinedChamberList;
    private List<InterpersonalMyFriendInfo> myFriendList;
    private List<InterpersonalInfo.UserIdentityVOSDTO> userIdentityVOS;

    public List<InterpersonalInfo.JoinedChamberLstDTO> getJoinedChamberList() {
        return joinedChamberList;
    }

    public List<InterpersonalMyFriendInfo> getMyFriendList() {
        return myFriendList;
    }

    public List<InterpersonalInfo.UserIdentityVOSDTO> getUserIdentityVOS() {
        return userIdentityVOS;
    }

    /**
     * A joined chamber's id, ckey, name and logo, all read-only.
     */
    public static class JoinedChamberLstDTO implements Serializable {
        private String id;
        private String ckey;
        private String name;
        private String systemLogo;

        public String getId() {
            return id;
        }

        public String getCkey() {
            return ckey;
        }

        public String getName() {
            return name;
        }

        public String getSystemLogo() {
            return systemLogo;
        }
    }

    /**
     * Carries just the unit of one identity.
     */
    public static class UserIdentityVOSDTO implements Serializable {
        private String unit;

        public String getUnit() {
            return unit;
        }
    }
}
