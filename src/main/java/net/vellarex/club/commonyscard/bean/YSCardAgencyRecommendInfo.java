/*
 * Read-only entry with id, name, icon, a received count and an isNormal value.
 */
package net.vellarex.club.commonyscard.bean;

public class YSCardAgencyRecommendInfo {
    private String id;
    private String isNormal;
    private String name;
    private String icon;
    private String receivedCount;

    public String getId() {
        return id;
    }

    /**
     * Returned as a string rather than a boolean, so callers compare its text.
     */
    public String getIsNormal() {
        return isNormal;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getReceivedCount() {
        return receivedCount;
    }
}
