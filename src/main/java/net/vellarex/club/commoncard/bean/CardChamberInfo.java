/*
 * Holds one chamber entry as Strings with plain getters and setters. It also has two int
 * constants, Empty (1) and Item (2), which tell an empty placeholder apart from a content row;
 * nothing in this class reads them.
 */
package net.vellarex.club.commoncard.bean;

public class CardChamberInfo {
    /**没有约馆*/
    public static final int Empty = 1;
    /**约馆内容子项*/
    public static final int Item = 2;

    /**
     * These four fields have no notes; chamberNum is text, not a numeric type.
     */
    private String ckey;
    private String chamberId;
    private String chamberName;
    private String chamberNum;
    /**系统图标*/
    private String systemLogo;
    /**个人会员等级*/
    private String memberPost;

    public String getCkey() {
        return ckey;
    }

    public void setCkey(String ckey) {
        this.ckey = ckey;
    }

    public String getChamberId() {
        return chamberId;
    }

    public void setChamberId(String chamberId) {
        this.chamberId = chamberId;
    }

    public String getChamberName() {
        return chamberName;
    }

    public void setChamberName(String chamberName) {
        this.chamberName = chamberName;
    }

    public String getChamberNum() {
        return chamberNum;
    }

    public void setChamberNum(String chamberNum) {
        this.chamberNum = chamberNum;
    }

    public String getSystemLogo() {
        return systemLogo;
    }

    public void setSystemLogo(String systemLogo) {
        this.systemLogo = systemLogo;
    }

    /**
     * Returns the member level string unchanged, or null if it was never set.
     */
    public String getMemberPost() {
        return memberPost;
    }

    public void setMemberPost(String memberPost) {
        this.memberPost = memberPost;
    }
}
