/*
 * Read-only set of title, subtitle and description strings, which can only be filled by
 * reflection.
 */
package net.vellarex.club.commonactivity.bean;

public class ActivityRecommendTitleInfo {
    private String title;
    private String subTitle;
    private String des;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getDes() {
        return des;
    }
}
