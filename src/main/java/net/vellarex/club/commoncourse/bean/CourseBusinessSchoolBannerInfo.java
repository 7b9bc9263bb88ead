/*
 * One banner item: an image, a name, an id, and a target given by type, tarId or appLink; every
 * value is a read-only String.
 */
package net.vellarex.club.commoncourse.bean;

public class CourseBusinessSchoolBannerInfo {
    private String img;
    private String type;
    private String tarId;
    private String name;
    private String appLink;
    private String id;

    public String getImg() {
        return img;
    }

    public String getType() {
        return type;
    }

    public String getTarId() {
        return tarId;
    }

    public String getName() {
        return name;
    }

    public String getAppLink() {
        return appLink;
    }

    public String getId() {
        return id;
    }
}
