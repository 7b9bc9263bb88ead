/*
 * Read-only link record holding a link type, the link itself and a live entrance close time, all
 * kept as unparsed strings.
 */
package net.vellarex.club.commonactivity.bean;

public class ActivityLinkV1Info {
    private String linkType;
    private String link;
    private String liveEntranceCloseTime;

    public String getLinkType() {
        return linkType;
    }

    public String getLink() {
        return link;
    }

    public String getLiveEntranceCloseTime() {
        return liveEntranceCloseTime;
    }
}
