/*
 * One item of the chat "more" panel: label text and an int image value, fixed at construction with
 * no setters.
 */
package net.vellarex.club.commonmessage.bean;

/**
 * 私信“更多”面板的一项
 */
public class MessageMoreInfo {
    private String content;
    private int image;

    public MessageMoreInfo(String content, int image) {
        this.content = content;
        this.image = image;
    }

    public String getContent() {
        return content;
    }

    public int getImage() {
        return image;
    }
}
