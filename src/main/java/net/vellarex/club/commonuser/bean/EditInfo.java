/*
 * Describes one editable text field as a serializable value object: title, hint and content text,
 * input settings, a delete-button flag and several identifier strings, all set through chained
 * setters.
 */
package net.vellarex.club.commonuser.bean;

import java.io.Serializable;

/**
 * Every setter returns this, so a caller can configure all fields in one expression; Serializable
 * holds because every field is a String, int or boolean.
 */
public class EditInfo implements Serializable {
    private String title;//title
    /**
     * Held as a raw int; nothing here checks it against a set of values, and it is 0 until set.
     */
    private int inputType;
    private String hintText;
    private String contentText;
    /**
     * False until setShowDelete is called.
     */
    private boolean showDelete;
    /**
     * Stored without checks, so 0 or a negative value passes through unchanged.
     */
    private int inputLength;//输入长度
    private int editType;//编辑类型
    private String phoneId;//电话ID
    private String cardId;
    private String commitCardInfoType;//提交类型

    public String getPhoneId() {
        return phoneId;
    }

    /**
     * Setters may run in any order and be repeated; the last call wins.
     */
    public EditInfo setPhoneId(String phoneId) {
        this.phoneId = phoneId;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public EditInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public int getInputType() {
        return inputType;
    }

    public EditInfo setInputType(int inputType) {
        this.inputType = inputType;
        return this;
    }

    public String getHintText() {
        return hintText;
    }

    public EditInfo setHintText(String hintText) {
        this.hintText = hintText;
        return this;
    }

    public String getContentText() {
        return contentText;
    }

    public EditInfo setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public EditInfo setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        return this;
    }

    public int getInputLength() {
        return inputLength;
    }

    public EditInfo setInputLength(int inputLength) {
        this.inputLength = inputLength;
        return this;
    }

    public int getEditType() {
        return editType;
    }

    public EditInfo setEditType(int editType) {
        this.editType = editType;
        return this;
    }

    public String getCommitCardInfoType() {
        return commitCardInfoType;
    }

    public EditInfo setCommitCardInfoType(String commitCardInfoType) {
        this.commitCardInfoType = commitCardInfoType;
        return this;
    }

    public String getCardId() {
        return cardId;
    }

    public EditInfo setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }
}
