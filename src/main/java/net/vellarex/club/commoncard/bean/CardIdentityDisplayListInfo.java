/*
 * Describes one identity that can be shown on a card, and also serves as a CommonSelectInfo item
 * so shared selection lists can tick it or mark a "more" row. The interface methods work on the
 * isSelect and isMore booleans, while fields such as show, selected and status are read-only
 * strings.
 */
package net.vellarex.club.commoncard.bean;

/**
 * 名片上可展示的身份；show 为 "1" 时展示
 */
public class CardIdentityDisplayListInfo implements CommonSelectInfo {
    /**
     * Two distinct int codes, 1 and 2; the class itself stores no field holding either of them.
     */
    public static final int Display_Type = 1;
    public static final int No_Display_Type = 2;

    private String show;
    private String userIdentityId;
    private boolean last;
    private String id;
    private String post;
    private String unit;
    private String type;
    /** 是否为默认身份，"1" 是 */
    private String selected;
    /** 列表里是否勾选 */
    private boolean isSelect;
    private boolean isMore;
    private String status;

    /**
     * Reads isSelect, not the String selected field. getSelected() returns the default-identity
     * mark, while this returns the list tick.
     */
    @Override
    public boolean isSelected() {
        return isSelect;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelect = selected;
    }

    @Override
    public boolean isMore() {
        return isMore;
    }

    @Override
    public void setIsMore(boolean more) {
        isMore = more;
    }

    public String getShow() {
        return show;
    }

    public String getUserIdentityId() {
        return userIdentityId;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public String getId() {
        return id;
    }

    public String getPost() {
        return post;
    }

    public String getUnit() {
        return unit;
    }

    public String getType() {
        return type;
    }

    public String getSelected() {
        return selected;
    }

    public String getStatus() {
        return status;
    }
}
