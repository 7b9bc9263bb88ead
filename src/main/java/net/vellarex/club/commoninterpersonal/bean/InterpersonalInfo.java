package net.vellarex.club.commoninterpersonal.bean;

import java.util.List;

public class InterpersonalInfo {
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

    public static class JoinedChamberLstDTO {
    }

    public static class UserIdentityVOSDTO {
        private String unit;

        public String getUnit() {
            return unit;
        }
    }
}
