/*
 * Wraps one phone string, fixed at construction, with no accessor.
 */
package net.vellarex.club.commoncard.bean;

public class UserPhoneDTOInfo {
    private String phone;

    public UserPhoneDTOInfo(String phone) {
        this.phone = phone;
    }
}
