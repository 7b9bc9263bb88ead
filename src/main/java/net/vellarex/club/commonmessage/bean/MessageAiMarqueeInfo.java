/*
 * Carries the text of one scrolling hint on the AI assistant page.
 */
package net.vellarex.club.commonmessage.bean;

/**
 * AI助手页的滚动提示
 */
public class MessageAiMarqueeInfo {
    private String content;

    public String getContent() {
        return content;
    }
}
