/*
 * Holds an avatar string and chamberMember and check flags; all three are read-only and default to
 * null or false.
 */
package net.vellarex.club.commonuser.bean;

/**
 * 完善账号信息的引导
 */
public class UserAccountInformationGuideInfo {
    private String avatar;
    private boolean chamberMember;
    private boolean check;

    public String getAvatar() {
        return avatar;
    }

    public boolean isChamberMember() {
        return chamberMember;
    }

    public boolean isCheck() {
        return check;
    }
}
