/*
 * Holds a module's display settings: content, type, selected contact, title and subtitle with hide
 * flags, an ended-hidden flag, a hot-demand flag, two button toggles, a background image, a
 * content count limit and a banner time. Everything is read-only, and when absent the primitive
 * flags read false and the limit reads 0.
 */
package net.vellarex.club.commonhome.bean;

/**
 * 首页模块的配置（标题、显示项等）
 */
public class HomeModuleVersionInfo {
    private String content;
    private String type;
    private String selectedContact;
    /**
     * The limit is not clamped here, so a 0 is returned as 0 and the caller decides how to apply
     * it.
     */
    private int contentCountLimit;
    private boolean endedHidden;
    private boolean hotDemand;
    /**
     * Boxed, unlike the other numbers, so it returns null when unset, and unboxing that null
     * directly throws NullPointerException.
     */
    private Integer bannerTime;
    private boolean titleHidden;
    private String title;
    private boolean subtitleHidden;
    private String subtitle;
    private boolean showAllButton;
    private boolean showMoreButton;
    private String backgroundImage;

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public String getSelectedContact() {
        return selectedContact;
    }

    public int getContentCountLimit() {
        return contentCountLimit;
    }

    public boolean isEndedHidden() {
        return endedHidden;
    }

    public boolean isHotDemand() {
        return hotDemand;
    }

    public Integer getBannerTime() {
        return bannerTime;
    }

    public boolean isTitleHidden() {
        return titleHidden;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSubtitleHidden() {
        return subtitleHidden;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isShowAllButton() {
        return showAllButton;
    }

    public boolean isShowMoreButton() {
        return showMoreButton;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }
}
