/*
 * Read-only record of one guest at an activity, holding portrait, name, post, unit and
 * introduction; with no setters, these can only be filled by reflection.
 */
package net.vellarex.club.commonactivity.bean;

public class ActivityHonoredGusetInfo {
    private String portrait;
    private String name;
    private String post;
    private String unit;
    private String introduction;

    public String getPortrait() {
        return portrait;
    }

    public String getName() {
        return name;
    }

    public String getPost() {
        return post;
    }

    public String getUnit() {
        return unit;
    }

    public String getIntroduction() {
        return introduction;
    }
}
