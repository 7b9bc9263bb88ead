/*
 * Holds one chamber shown on a card and plugs it into selection lists through CommonSelectInfo,
 * with ckey as the id that interface exposes. The selected and more flags start false until set.
 * clone returns a field-by-field copy.
 */
package net.vellarex.club.commoncard.bean;

import java.io.Serializable;

/**
 * 名片所属商会
 */

public class CardShowChamberInfo  implements CommonSelectInfo, Cloneable, Serializable{
    private String ckey;            //商会id
    private String memberNum;   //商会成员数量
    private String show;
    private String memberPost;  //会员职位
    private String status;

    /**
     * chamberId is separate from ckey, and getId() returns ckey, not this field.
     */
    private String chamberId;
    private String chamberName;
    private String systemLogo;
    private boolean isSelected;

    private boolean isMore;

    public String getChamberName() {
        return chamberName;
    }

    public void setChamberName(String chamberName) {
        this.chamberName = chamberName;
    }

    public String getChamberId() {
        return chamberId;
    }

    public void setChamberId(String chamberId) {
        this.chamberId = chamberId;
    }

    public String getCkey() {
        return ckey;
    }

    public void setCkey(String ckey) {
        this.ckey = ckey;
    }

    public String getSystemLogo() {
        return systemLogo;
    }

    public void setSystemLogo(String systemLogo) {
        this.systemLogo = systemLogo;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(String memberNum) {
        this.memberNum = memberNum;
    }

    public String getMemberPost() {
        return memberPost;
    }

    public void setMemberPost(String memberPost) {
        this.memberPost = memberPost;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public boolean isMore() {
        return isMore;
    }

    @Override
    public void setIsMore(boolean more) {
        isMore = more;
    }

    /**
     * Returns ckey, so setCkey changes what selection code sees as this item's id, while
     * setChamberId does not.
     */
    @Override
    public String getId() {
        return ckey;
    }

    @Override
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Object.clone copies each field, and since all fields are Strings or booleans, changing the
     * copy's fields leaves the original untouched. Implementing Cloneable on the class is what
     * keeps super.clone from throwing.
     */
    @Override
    public CardShowChamberInfo clone() throws CloneNotSupportedException {
        return (CardShowChamberInfo)super.clone();
    }
}
