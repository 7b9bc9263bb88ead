/*
 * Both fields have getters only, so they stay null until filled by reflection.
 */
package net.vellarex.club.commonmessage.bean;

/**
 * 互动消息里用户的身份（职务、单位）
 */
public class IdentityVODTO {
    private String post;
    private String unit;

    public String getPost() {
        return post;
    }

    public String getUnit() {
        return unit;
    }
}
