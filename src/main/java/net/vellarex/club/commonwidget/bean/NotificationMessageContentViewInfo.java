/*
 * A mutable message content item of a notification form: text content with title, subtitle, hint,
 * input length and required/edit flags, plus a list of image Strings. identifier has only a
 * setter, and subtitle has only a getter.
 */
package net.vellarex.club.commonwidget.bean;

import java.util.List;

/**
 * 通知表单的消息内容项
 */
public class NotificationMessageContentViewInfo {
    private int identifier;
    private boolean required;
    private String content;
    private boolean edit;
    /**
     * Defaults to 0. The limit is stored here but not applied to content.
     */
    private int inputLength;
    private String title;
    private String subtitle;
    private String hint;
    /**
     * Public, so code can read or replace it directly as well as through setImageList.
     */
    public List<String> imageList;

    public void setIdentifier(int identifier) {
        this.identifier = identifier;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public int getInputLength() {
        return inputLength;
    }

    public void setInputLength(int inputLength) {
        this.inputLength = inputLength;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }
}
