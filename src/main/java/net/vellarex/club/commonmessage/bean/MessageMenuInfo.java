/*
 * One menu item under the chat input: label text and an int image value, both fixed at
 * construction with no setters.
 */
package net.vellarex.club.commonmessage.bean;

/**
 * 私信输入框下方的功能菜单项
 */
public class MessageMenuInfo {
    private String content;
    private int image;

    public MessageMenuInfo(String content, int image) {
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
