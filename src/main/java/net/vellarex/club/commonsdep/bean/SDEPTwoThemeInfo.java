/*
 * Pairs a theme's id and themeName with a nested activity record and a selection flag. Only the
 * flag has a setter, so everything else is read-only through this class.
 */
package net.vellarex.club.commonsdep.bean;

public class SDEPTwoThemeInfo {
    /**
     * The one mutable field, so a caller can mark an item as chosen without rebuilding it; it
     * defaults to false.
     */
    private boolean selected;
    private SDEPTwoThemeInfo.ActivityVO activityVO;
    private String id;
    private String themeName;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public SDEPTwoThemeInfo.ActivityVO getActivityVO() {
        return activityVO;
    }

    public String getId() {
        return id;
    }

    public String getThemeName() {
        return themeName;
    }

    /**
     * Static nested record of an activity's type, id and name, with getters only.
     */
    public static class ActivityVO {
        private String activityType;
        private String id;
        private String activityName;

        public String getActivityType() {
            return activityType;
        }

        public String getId() {
            return id;
        }

        public String getActivityName() {
            return activityName;
        }
    }
}
