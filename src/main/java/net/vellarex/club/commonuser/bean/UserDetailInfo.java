/*
 * Pairs a user's identity data with base profile data behind getters and setters.
 */
package net.vellarex.club.commonuser.bean;

/**
 * 用户详情
 */

public class UserDetailInfo {
    private IdentityVOInfo identityVO;
    private UserBaseInfoVOInfo userBaseInfoVO;

    public IdentityVOInfo getIdentityVO() {
        return identityVO;
    }

    public void setIdentityVO(IdentityVOInfo identityVO) {
        this.identityVO = identityVO;
    }

    /**
     * Named getUserBaseInfoVOInfo and setUserBaseInfoVOInfo, but both read and write the
     * userBaseInfoVO field.
     */
    public UserBaseInfoVOInfo getUserBaseInfoVOInfo() {
        return userBaseInfoVO;
    }

    public void setUserBaseInfoVOInfo(UserBaseInfoVOInfo userBaseInfoVOInfo) {
        this.userBaseInfoVO = userBaseInfoVOInfo;
    }

    /**
     * Prints both parts through their own toString, labelling the base info userBaseInfoVOInfo.
     */
    @Override
    public String toString() {
        return "UserDetailInfo{" +
                "identityVO=" + identityVO +
                ", userBaseInfoVOInfo=" + userBaseInfoVO +
                '}';
    }
}
