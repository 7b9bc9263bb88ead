/*
 * Serializable pair of name and phone strings, filled by its only constructor; both fields stay
 * public and can be reassigned.
 */
package net.vellarex.club.commonorganization.bean;

import java.io.Serializable;

public class OrganizationNameAndPhoneInfo implements Serializable {
    public OrganizationNameAndPhoneInfo(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String name;
    public String phone;

}
