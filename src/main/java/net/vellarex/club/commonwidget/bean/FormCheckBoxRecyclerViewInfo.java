/*
 * Mutable model of a checkbox item in a form. The same type serves as the group and as each option
 * through list, so items can nest to any depth. The flags edit, check, required, multipleChoice
 * and showSendTime are plain booleans that default to false, and none of them depends on another.
 */
package net.vellarex.club.commonwidget.bean;

import java.util.List;

/**
 * 表单里的多选项组（如发送方式），list 为选项
 */
public class FormCheckBoxRecyclerViewInfo {
    /**
     * Defaults to 0 when never set.
     */
    private int identifier;
    private int position;
    private String name;
    private String customType;
    private boolean edit;
    private boolean check;
    /**
     * A free String. No time format is checked here.
     */
    private String sendTime;
    /**
     * Has a getter but no setter here, so it stays false unless it is filled from outside these
     * methods.
     */
    private boolean multipleChoice;
    private boolean required;
    private boolean showSendTime;
    /**
     * The options are instances of this same class. setList stores the given reference, so later
     * changes to that list show through getList.
     */
    private List<FormCheckBoxRecyclerViewInfo> list;
    /**
     * An int that defaults to 0. No set of allowed values is enforced here.
     */
    private int type;
    private String title;
    /**
     * Has only a getter, so it stays null unless it is filled from outside these methods.
     */
    private String subtitle;

    public int getIdentifier() {
        return identifier;
    }

    public void setIdentifier(int identifier) {
        this.identifier = identifier;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCustomType() {
        return customType;
    }

    public void setCustomType(String customType) {
        this.customType = customType;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public boolean isMultipleChoice() {
        return multipleChoice;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean isShowSendTime() {
        return showSendTime;
    }

    public void setShowSendTime(boolean showSendTime) {
        this.showSendTime = showSendTime;
    }

    public List<FormCheckBoxRecyclerViewInfo> getList() {
        return list;
    }

    public void setList(List<FormCheckBoxRecyclerViewInfo> list) {
        this.list = list;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
}
