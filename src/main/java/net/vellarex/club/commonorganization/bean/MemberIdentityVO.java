/*
 * Serializable value object with post, type and unit strings; toString prints all three in quotes,
 * so an unset field shows as 'null'.
 */
package net.vellarex.club.commonorganization.bean;

import java.io.Serializable;

public class MemberIdentityVO implements Serializable {
    @Override
    public String toString() {
        return "MemberIdentityVO{" +
                "post='" + post + '\'' +
                ", type='" + type + '\'' +
                ", unit='" + unit + '\'' +
                '}';
    }

    public String post;
    public String type;
    public String unit;

}
