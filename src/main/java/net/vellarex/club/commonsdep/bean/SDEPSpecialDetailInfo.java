/*
 * Describes a special page with a title, subtitle, introduction, follow status and styling.
 * Styling is stored both as a specialStyle String and as a SpecialStyle object holding two
 * background strings and a TabIcons set; the two are stored independently and neither is derived
 * from the other here. Every class in this file implements Serializable, and only followStatus has
 * a setter.
 */
package net.vellarex.club.commonsdep.bean;

import java.io.Serializable;

public class SDEPSpecialDetailInfo implements Serializable {
    private String specialStyle;
    private SDEPSpecialDetailInfo.SpecialStyle style;
    private String id;
    private String followStatus;
    private String title;
    private String subtitle;
    private String projectIntroduction;

    public String getSpecialStyle() {
        return specialStyle;
    }

    public SDEPSpecialDetailInfo.SpecialStyle getStyle() {
        return style;
    }

    public String getId() {
        return id;
    }

    public String getFollowStatus() {
        return followStatus;
    }

    /**
     * The only mutable field, so a follow change can be written into the held object; the value
     * stays a String.
     */
    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getProjectIntroduction() {
        return projectIntroduction;
    }

    public static class SpecialStyle implements Serializable {
        private SDEPSpecialDetailInfo.SpecialStyle.TabIcons selectedIcons;
        private String subBgUrl;
        private String mainBgUrl;

        public SDEPSpecialDetailInfo.SpecialStyle.TabIcons getSelectedIcons() {
            return selectedIcons;
        }

        public String getSubBgUrl() {
            return subBgUrl;
        }

        public String getMainBgUrl() {
            return mainBgUrl;
        }

        /**
         * Four icon strings, one each for activity, expert, live and plan, all read-only.
         */
        public static class TabIcons implements Serializable {
            private String activity;
            private String expert;
            private String live;
            private String plan;

            public String getActivity() {
                return activity;
            }

            public String getExpert() {
                return expert;
            }

            public String getLive() {
                return live;
            }

            public String getPlan() {
                return plan;
            }
        }
    }
}
