/*
 * Holds one contact entry as a display name plus a hide flag. Both fields are plain mutable state
 * with matching getters and setters.
 */
package net.vellarex.club.commoncard.bean;

/**
 * 名片详情里的一条联系方式（电话、邮箱等）
 */
public class CardContactInfo {
    private boolean hide;
    private String name;

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
