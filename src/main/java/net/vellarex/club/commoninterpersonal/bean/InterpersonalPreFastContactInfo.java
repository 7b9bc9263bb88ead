/*
 * Holds one phone number set by the constructor; the class has no getter or setter.
 */
package net.vellarex.club.commoninterpersonal.bean;

public class InterpersonalPreFastContactInfo {
    private String phone;

    public InterpersonalPreFastContactInfo(String phone) {
        this.phone = phone;
    }

}
