/*
 * Holds one entry of the private chat's top-right popup, built by one of three constructors
 * depending on whether it shows a check state or carries a target id. Only select can change
 * afterwards, so the check can toggle on the same object.
 */
package net.vellarex.club.commonmessage.bean;

/**
 * 私信页右上角弹窗的一项
 */
public class MessagePrivateLetterWindowInfo {
    private String content;
    private String id;
    private boolean select;
    private boolean visible;

    /**
     * Leaves id null and both select and visible false.
     */
    public MessagePrivateLetterWindowInfo(String content) {
        this.content = content;
    }

    /**
     * @param select  选中时显示为已选（如已拉黑）
     * @param visible 是否显示勾选状态
     */
    public MessagePrivateLetterWindowInfo(String content, boolean select, boolean visible) {
        this.content = content;
        this.select = select;
        this.visible = visible;
    }

    /**
     * @param id 投诉对象的编号
     */
    public MessagePrivateLetterWindowInfo(String content, String id) {
        this.content = content;
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isVisible() {
        return visible;
    }
}
