/*
 * Wraps a list of activity card items, stored as passed, without copying or null checks.
 */
package net.vellarex.club.commonhome.bean;

import java.util.List;

public class ActivityCardInfo {

    public List<ActivityCardItemInfo>  activitCards;

    public ActivityCardInfo(List<ActivityCardItemInfo> activitCards) {
        this.activitCards = activitCards;
    }

}
