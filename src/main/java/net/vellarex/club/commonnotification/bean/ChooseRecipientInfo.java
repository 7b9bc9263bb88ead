/*
 * Holds a group type and a list of untyped entries, with constants that give the post, department
 * and member choices the values 1, 2 and 3.
 */
package net.vellarex.club.commonnotification.bean;

import java.util.List;

public class ChooseRecipientInfo {
    public static final int Choose_Post = 1;
    public static final int Choose_Department = 2;
    public static final int Choose_Member = 3;
    /**
     * An Integer, so unboxing a null to compare it with the int constants throws
     * NullPointerException.
     */
    private Integer groupType;
    /**
     * Elements are typed as Object, so readers must cast them.
     */
    private List<Object> list;

    public Integer getGroupType() {
        return groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public List<Object> getList() {
        return list;
    }

    public void setList(List<Object> list) {
        this.list = list;
    }
}
