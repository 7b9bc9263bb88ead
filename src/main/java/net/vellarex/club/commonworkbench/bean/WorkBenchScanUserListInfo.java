/*
 * One user row with id, name, phone and uavatar as read-only strings; being Serializable, it can
 * be put into an Intent or a Bundle.
 */
package net.vellarex.club.commonworkbench.bean;

import java.io.Serializable;

public class WorkBenchScanUserListInfo implements Serializable {
    private String id;
    private String userName;
    private String phone;
    private String uavatar;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getUavatar() {
        return uavatar;
    }
}
