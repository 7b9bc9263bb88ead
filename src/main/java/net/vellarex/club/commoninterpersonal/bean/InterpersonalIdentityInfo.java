/*
 * Serializable, read-only pair of post and unit. InterpersonalFriendApplicationInfo holds it as
 * identityVO.
 */
package net.vellarex.club.commoninterpersonal.bean;

import java.io.Serializable;

public class InterpersonalIdentityInfo implements Serializable {
    private String post;
    private String unit;

    public String getPost() {
        return post;
    }

    public String getUnit() {
        return unit;
    }
}
