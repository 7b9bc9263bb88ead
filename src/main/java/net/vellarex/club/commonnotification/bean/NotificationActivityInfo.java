/*
 * Wraps a wildcard list next to a nested ListDTO with id and activityName. The list is not typed
 * to ListDTO, so its elements read back as Object and need a cast.
 */
package net.vellarex.club.commonnotification.bean;

import java.util.List;

public class NotificationActivityInfo {
    private List<?> list;

    public List<?> getList() {
        return list;
    }

    public static class ListDTO {
        private String id;
        private String activityName;

        public String getId() {
            return id;
        }

        public String getActivityName() {
            return activityName;
        }
    }
}
