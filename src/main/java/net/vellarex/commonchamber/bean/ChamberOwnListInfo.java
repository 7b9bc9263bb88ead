/*
 * Holds one row of a chamber list: identifiers, display name, logo, member count, the member's
 * post text and a show value. Each field has a plain getter and setter pair, with no validation
 * and no derived state.
 */
package net.vellarex.commonchamber.bean;

public class ChamberOwnListInfo {
    private String chamberId;
    private String ckey;
    private String systemLogo;
    private String chamberName;
    /**
     * Primitive int, so a count that was never set reads as 0 rather than null.
     */
    private int memberNum;
    private String memberPost;
    /**
     * Typed Object, so any value type can be stored here; a reader must check the type and cast
     * whatever it gets back.
     */
    private Object show;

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

    public int getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }

    public String getMemberPost() {
        return memberPost;
    }

    public void setMemberPost(String memberPost) {
        this.memberPost = memberPost;
    }

    public Object getShow() {
        return show;
    }

    public void setShow(Object show) {
        this.show = show;
    }
}
