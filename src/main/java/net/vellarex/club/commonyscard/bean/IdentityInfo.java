/*
 * Holds one read-only post string, which stays null unless filled by reflection.
 */
package net.vellarex.club.commonyscard.bean;

public class IdentityInfo {
    private String post;

    public String getPost() {
        return post;
    }
}
