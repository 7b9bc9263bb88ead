/*
 * One row of the message and sync-channel list, with a title, content text, placeholder text, an
 * editable flag, a selection flag and the chosen template id. These are set through the
 * five-argument constructor and changed through the setters. The selection flag and the template
 * id are not constructor arguments, so every new item starts unselected with an empty template id.
 * The fields are public, so code can change them without the setters.
 */
package net.vellarex.club.commonnotification.bean;

/**
 * 消息+同步渠道的子项信息
 */
public class NotificationChannelsItemInfo {

    /**
     * 选择状态
     */
    public boolean selectStatus = false;

    /**
     * 渠道id
     * */
    public String channelId = "";

    /**
     * 标题名称
     */
    public String title;

    /**
     * 内容文本
     */
    public String contentText;

    /**
     * 占位文本
     */
    public String placeHolderText;

    /**
     * 内容文本是否可以编辑
     */
    public boolean editable;

    /**
     * 当前选择的模版id
     * */
    public String selectTemplateId = "";

    /**
     * @param title           Item标题
     * @param contentText     内容文本
     * @param placeHolderText 占位文本
     * @param editable        最右侧的内容文本是否可以编辑
     * @param channelId       渠道id
     */
    public NotificationChannelsItemInfo(String title, String contentText, String placeHolderText, boolean editable, String channelId) {
        // No argument is checked, so passing null for channelId replaces its empty-string default
        // with null.
        this.title = title;
        this.contentText = contentText;
        this.placeHolderText = placeHolderText;
        this.editable = editable;
        this.channelId = channelId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public String getPlaceHolderText() {
        return placeHolderText;
    }

    public void setPlaceHolderText(String placeHolderText) {
        this.placeHolderText = placeHolderText;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Reads the public selectStatus field, which callers may also change directly without the
     * setter.
     */
    public boolean isSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(boolean selectStatus) {
        this.selectStatus = selectStatus;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getSelectTemplateId() {
        return selectTemplateId;
    }

    /**
     * Stores the id as given, with no check against channelId or any template list.
     */
    public void setSelectTemplateId(String selectTemplateId) {
        this.selectTemplateId = selectTemplateId;
    }
}
