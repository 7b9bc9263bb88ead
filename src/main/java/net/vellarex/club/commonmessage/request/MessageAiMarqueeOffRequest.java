/*
 * Request body to switch off the AI marquee; categoryId is its only field.
 */
package net.vellarex.club.commonmessage.request;

/**
 * 关闭AI助手的滚动提示
 */
public class MessageAiMarqueeOffRequest {
    private String categoryId;

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
