/*
 * Mutable, Serializable pair of post and unit; being Serializable lets it stay inside a serialized
 * CommonFriendInfo.
 */
package net.vellarex.club.commonscommon.bean;

import java.io.Serializable;

/**
 * 身份（职务、单位）
 */
public class CommonIdentityInfo implements Serializable {
    private String post;
    private String unit;

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
