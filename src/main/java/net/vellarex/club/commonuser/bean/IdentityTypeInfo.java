/*
 * Built once through its constructor and never changed afterwards, since there are no setters; the
 * constructor takes title, tip and type in that order, which differs from the field order.
 */
package net.vellarex.club.commonuser.bean;

/**
 * 身份认证方式；type 为认证类型
 */
public class IdentityTypeInfo {
    private int type;
    private String title;
    private String tip;

    public IdentityTypeInfo(String title, String tip, int type) {
        this.title = title;
        this.tip = tip;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getTip() {
        return tip;
    }
}
