/*
 * Represents one impression label, or one placeholder row in a label list; the int type, chosen
 * from the seven constants, tells which.
 */
package net.vellarex.club.commoncard.bean;

/**
 * 名片印象标签；type 为列表里的项类型（见下列常量）
 */
public class CardImpressionLabelListInfo {
    /**
     * Codes 1 to 7 are distinct, so code can switch on getType() to pick how a row is drawn. type
     * has a setter, while most label data is read-only.
     */
    public static final int Label_Type = 1;
    public static final int NoData_Type = 2;
    public static final int Self_Label_Type = 3;
    public static final int Visitor_Label_Type = 4;
    public static final int Label_Library_Type = 5;
    public static final int Self_Empty_Type = 6;
    public static final int Visitor_Empty_Type = 7;

    private int type;
    private String cardLabelId;
    private String viewLabelType;
    private String show;
    /**
     * deletable is read-only while showDelete has a setter, so whether a delete control shows can
     * change without changing whether deletion is allowed.
     */
    private boolean deletable;
    private String viewLabelName;
    /**
     * accept and acceptNum both have setters so they can be updated together in place. acceptNum
     * is a String, so changing the count needs parsing first.
     */
    private boolean accept;
    private String acceptNum;
    private boolean showDelete;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCardLabelId() {
        return cardLabelId;
    }

    public String getViewLabelType() {
        return viewLabelType;
    }

    public String getShow() {
        return show;
    }

    public boolean isDeletable() {
        return deletable;
    }

    public String getViewLabelName() {
        return viewLabelName;
    }

    public boolean isAccept() {
        return accept;
    }

    public void setAccept(boolean accept) {
        this.accept = accept;
    }

    public String getAcceptNum() {
        return acceptNum;
    }

    public void setAcceptNum(String acceptNum) {
        this.acceptNum = acceptNum;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
}
