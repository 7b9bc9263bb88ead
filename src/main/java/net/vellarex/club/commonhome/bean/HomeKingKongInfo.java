/*
 * Holds one entry's icon, corner image, name and two links, skipLink and skipAppLink, along with
 * the two type strings.
 */
package net.vellarex.club.commonhome.bean;

/**
 * 首页金刚区入口；skipType、pageType 决定跳转方式
 */
public class HomeKingKongInfo {
    /**
     * Both type codes are Strings, so compare them with equals, not with the == operator.
     */
    private String skipType;
    private String pageType;
    private String skipLink;
    private String skipAppLink;
    private String iconUrl;
    private String cornerUrl;
    private String name;

    public String getSkipType() {
        return skipType;
    }

    public String getPageType() {
        return pageType;
    }

    public String getSkipLink() {
        return skipLink;
    }

    public String getSkipAppLink() {
        return skipAppLink;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getCornerUrl() {
        return cornerUrl;
    }

    public String getName() {
        return name;
    }
}
