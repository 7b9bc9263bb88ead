/*
 * One benefit item with image, title, subtitle, link type, app link and id; its list holds items
 * of the same type, so the class serves as both the wrapper and each element.
 */
package net.vellarex.club.commonyscard.bean;

import java.util.List;

public class YSCardPopularBenefitsInfo {
    private List<YSCardPopularBenefitsInfo> list;
    private String img;
    private String title;
    private String subTitle;
    private String linkType;
    private String appLink;
    private String id;

    /**
     * No depth limit applies, since each element can hold a list of its own.
     */
    public List<YSCardPopularBenefitsInfo> getList() {
        return list;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getAppLink() {
        return appLink;
    }

    public String getId() {
        return id;
    }
}
