/*
 * One row of a visitor timeline: either CharSequence content, or no content at all for a divider.
 */
package net.vellarex.club.commoncard.bean;

/**
 * 访客时间线上的一条
 */
public class CardVisitorTimeInfo {
    private CharSequence content;

    /**
     * 分隔线（没有内容）
     */
    public CardVisitorTimeInfo() {
    }

    /**
     * Taking a CharSequence rather than a String lets styled text be passed through unchanged.
     */
    public CardVisitorTimeInfo(CharSequence content) {
        this.content = content;
    }

    public CharSequence getContent() {
        return content;
    }
}
