/*
 * Read-only set of three display strings for one person: avatar, name and position. No setters
 * exist.
 */
package net.vellarex.commonchamber.bean;

/**
 * 社会组织名录主页上的负责人
 */
public class PendingChamberPersonInfo {
    private String avatar;
    private String name;
    private String position;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }
}
