/*
 * An empty-list placeholder: text is an int string resource id with a setter, image an untyped
 * Object.
 */
package net.vellarex.club.commonmy.bean;

/**
 * 列表为空时显示的一行：提示文字（字符串资源）和图片
 */
public class MyEmptyInfo {
    private int text;
    private Object image;

    public int getText() {
        return text;
    }

    public void setText(int text) {
        this.text = text;
    }

    public Object getImage() {
        return image;
    }
}
