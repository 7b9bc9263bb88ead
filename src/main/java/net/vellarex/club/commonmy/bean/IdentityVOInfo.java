/*
 * Holds a person's post and unit for friend and fan lists, read-only.
 */
package net.vellarex.club.commonmy.bean;

/**
 * 好友、粉丝列表里的身份（职务、单位）
 */
public class IdentityVOInfo {
    private String post;
    private String unit;

    public String getPost() {
        return post;
    }

    public String getUnit() {
        return unit;
    }
}
