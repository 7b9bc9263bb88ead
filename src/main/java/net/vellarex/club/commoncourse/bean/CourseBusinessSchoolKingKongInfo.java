/*
 * One icon entry with a name, an image and a target given by type, tarId or appLink; every field
 * is a read-only String.
 */
package net.vellarex.club.commoncourse.bean;

public class CourseBusinessSchoolKingKongInfo {
    private String name;
    private String type;
    private String tarId;
    private String appLink;
    private String img;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getTarId() {
        return tarId;
    }

    public String getAppLink() {
        return appLink;
    }

    public String getImg() {
        return img;
    }
}
