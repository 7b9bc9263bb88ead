/*
 * Identity body sent by postIdentity and putIdentity in UserApiService: adds an id to IdentityInfo
 * and gives setters for its inherited type, unit, post and selected fields.
 */
package net.vellarex.club.commonuser.request;

import net.vellarex.club.commonuser.bean.IdentityInfo;

/**
 * Description:用户身份
 */

public class IdentityRequest extends IdentityInfo {
    /**
     * Values for selected, passed as strings rather than booleans.
     */
    public static final String Selected_Type_True = "1";
    public static final String Selected_Type_False = "2";

    public String id;

    public void setId(String id) {
        this.id = id;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
