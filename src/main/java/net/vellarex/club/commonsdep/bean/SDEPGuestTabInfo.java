/*
 * Holds one tab's labelId and labelName, both read-only Strings.
 */
package net.vellarex.club.commonsdep.bean;

public class SDEPGuestTabInfo {
    private String labelId;
    private String labelName;

    public String getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }
}
