/*
 * Serializable so it can sit in CommonFriendInfo's departmentList when that object is serialized.
 */
package net.vellarex.club.commonscommon.bean;

import java.io.Serializable;

/**
 * 好友所在的部门
 */
public class CommonDepartmentListInfo implements Serializable {
    private String departmentId;

    public String getDepartmentId() {
        return departmentId;
    }
}
