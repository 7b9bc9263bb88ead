/*
 * Holds one received card label: its id, name and type code, an owner flag, a user name and a
 * received count. Each field has only a plain getter and setter.
 */
package net.vellarex.club.commoncard.bean;

public class CardAcceptLabelInfo {
    /**受赠标签的数量*/
    private String acceptNum;
    /**标签Id*/
    private String cardLabelId;
    /**是否属于自己的标签*/
    private boolean owner;
    /**
     * The user name has no note, and nothing in this class ties it to the owner flag.
     */
    private String userName;
    /**标签名称*/
    private String viewLabelName;
    /**标签类型 S：个人 I：集团*/
    private String viewLabelType;

    /**
     * The count is held as a String, so callers must parse it before doing arithmetic.
     */
    public String getAcceptNum() {
        return acceptNum;
    }

    public void setAcceptNum(String acceptNum) {
        this.acceptNum = acceptNum;
    }

    public String getCardLabelId() {
        return cardLabelId;
    }

    public void setCardLabelId(String cardLabelId) {
        this.cardLabelId = cardLabelId;
    }

    /**
     * Returns false until setOwner(true) is called.
     */
    public boolean isOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getViewLabelName() {
        return viewLabelName;
    }

    public void setViewLabelName(String viewLabelName) {
        this.viewLabelName = viewLabelName;
    }

    /**
     * Returns the raw type code exactly as it was set, with no check against S or I.
     */
    public String getViewLabelType() {
        return viewLabelType;
    }

    public void setViewLabelType(String viewLabelType) {
        this.viewLabelType = viewLabelType;
    }
}
