/*
 * Read-only record of five strings about one organization head: ids, avatar, name and post. There
 * are no setters, so every value must be filled from outside this class, and each may be null.
 */
package net.vellarex.commonchamber.bean;

/**
 * 社会组织的会长
 */
public class ChamberPresidentInfo {
    private String userId;
    private String code;
    private String uavatar;
    private String uname;
    private String postName;

    public String getUserId() {
        return userId;
    }

    public String getCode() {
        return code;
    }

    public String getUavatar() {
        return uavatar;
    }

    public String getUname() {
        return uname;
    }

    public String getPostName() {
        return postName;
    }
}
