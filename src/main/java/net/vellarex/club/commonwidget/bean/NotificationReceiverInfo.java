/*
 * Extends the form notification title info with the chosen receivers, the selectable group list, a
 * hint for when there is no data, and flags for the list, arrows, line and group chooser. Each
 * field is public and also has a getter and setter that read or replace it directly. Both lists
 * start empty rather than null.
 */
package net.vellarex.club.commonwidget.bean;

import java.util.ArrayList;

/**
 * 通知人组件注册的bean类
 */

public class NotificationReceiverInfo extends FormNotificationTitleViewInfo{

    /** 通知的人员*/
    public ArrayList<ReceiverInfo> receiverlist = new ArrayList<>();
    /** 是否显示通知人列表（默认显示）*/
    public boolean showSelectList = true;
    /** 是否显示跳转页面箭头*/
    public boolean showArrow = true;
    /** 是否显示下面的分割线*/
    public boolean showLine = true;
    /** 是否显示可选择的圈子*/
    public boolean showChoosecontianer = false;
    /** 是否显示选择通知人员的时候箭头*/
    public boolean showChooseArrow = true;
    /** 可选择的圈子列表
     *  如果传空默认使用工厂圈子模块选择圈子的样式
     * （自定义的话适用于圈子内部创建通知）需要传入自定的列表
     * */
    public ArrayList<FormCheckBoxRecyclerViewInfo> groupList = new ArrayList<>();
    /** 如果没有数据的时候的提示*/
    public String tips = "";

    /**
     * Returns the live list, so adding to it changes this object's receivers.
     */
    public ArrayList<ReceiverInfo> getReceiverlist() {
        return receiverlist;
    }

    /**
     * Replaces the list reference with no copy and no null check, so passing null drops the empty
     * default.
     */
    public void setReceiverlist(ArrayList<ReceiverInfo> receiverlist) {
        this.receiverlist = receiverlist;
    }

    public boolean isShowSelectList() {
        return showSelectList;
    }

    public void setShowSelectList(boolean showSelectList) {
        this.showSelectList = showSelectList;
    }

    public boolean isShowArrow() {
        return showArrow;
    }

    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    public boolean isShowChoosecontianer() {
        return showChoosecontianer;
    }

    public void setShowChoosecontianer(boolean showChoosecontianer) {
        this.showChoosecontianer = showChoosecontianer;
    }

    /**
     * Returns the live list rather than a copy, in the same way as getReceiverlist.
     */
    public ArrayList<FormCheckBoxRecyclerViewInfo> getGroupList() {
        return groupList;
    }

    /**
     * Stores the given reference as is; passing null replaces the initial empty list.
     */
    public void setGroupList(ArrayList<FormCheckBoxRecyclerViewInfo> groupList) {
        this.groupList = groupList;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public boolean isShowChooseArrow() {
        return showChooseArrow;
    }

    public void setShowChooseArrow(boolean showChooseArrow) {
        this.showChooseArrow = showChooseArrow;
    }
}
