/*
 * Holds a guest's wxUserId, name and title as Strings, with photo typed as Object, so callers must
 * check its runtime type before use.
 */
package net.vellarex.club.commonsdep.bean;

public class SDEPSpecialGuestInfo {
    private String wxUserId;
    private Object photo;
    private String name;
    private String title;

    public String getWxUserId() {
        return wxUserId;
    }

    public Object getPhoto() {
        return photo;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }
}
