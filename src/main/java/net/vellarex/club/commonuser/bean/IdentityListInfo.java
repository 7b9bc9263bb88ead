/*
 * Holds one identity with unit, post and id, int type and selected values, and a self flag; self
 * is the only field callers can change.
 */
package net.vellarex.club.commonuser.bean;

/**
 * 用户的一个身份；type 为身份类型（Business_Type 为企业）
 */
public class IdentityListInfo {
    public static final int Business_Type = 1;

    private boolean self;
    /**
     * This is an int here, while IdentityInfo keeps selected as a String.
     */
    private int selected;
    private String unit;
    private String post;
    private String id;
    private int type;

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public int getSelected() {
        return selected;
    }

    public String getUnit() {
        return unit;
    }

    public String getPost() {
        return post;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
