/*
 * Holds a digital-human feature configuration as plain getters and setters: identity fields, a
 * popup whose text lives in the nested PopupContentInfo, and two on/off flags. Nothing here
 * validates or links the fields. String and object fields stay null until set, and both booleans
 * start as false.
 */
package net.vellarex.club.commonysh.bean;

import java.util.List;

/**
 * desc   : 数字人配置信息
 */
public class CommonDigitalHumanConfigInfo {

    /**
     * aiName : 数字人名称
     * avatarUrl : 数字人头像链接
     * ckey : app key值
     * id : 配置id
     * popupConfigId : 移动功能 - 指引弹窗配置 - ID
     * popupContent : 弹窗内容
     * popupFlag : 是否开启弹窗
     * switchStatus : 功能开关(true 打开 false 关闭)
     * wxName : 微信号
     */

    private String aiName;
    private String avatarUrl;
    /**
     * Plain string with no format checks; whatever value is set is returned unchanged.
     */
    private String ckey;
    private String id;
    private String popupConfigId;
    /**
     * This is a nested object, not a string, so the popup's title and its text lines are read
     * through PopupContentInfo and may be null if never set.
     */
    private PopupContentInfo popupContent;
    /**
     * popupFlag and switchStatus are separate flags, and nothing in this class ties one to the
     * other, so a caller has to check each one itself.
     */
    private boolean popupFlag;
    private boolean switchStatus;
    private String wxName;

    public String getAiName() {
        return aiName;
    }

    public void setAiName(String aiName) {
        this.aiName = aiName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getCkey() {
        return ckey;
    }

    public void setCkey(String ckey) {
        this.ckey = ckey;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPopupConfigId() {
        return popupConfigId;
    }

    public void setPopupConfigId(String popupConfigId) {
        this.popupConfigId = popupConfigId;
    }

    public PopupContentInfo getPopupContent() {
        return popupContent;
    }

    public void setPopupContent(PopupContentInfo popupContent) {
        this.popupContent = popupContent;
    }

    public boolean isPopupFlag() {
        return popupFlag;
    }

    public void setPopupFlag(boolean popupFlag) {
        this.popupFlag = popupFlag;
    }

    public boolean isSwitchStatus() {
        return switchStatus;
    }

    public void setSwitchStatus(boolean switchStatus) {
        this.switchStatus = switchStatus;
    }

    public String getWxName() {
        return wxName;
    }

    public void setWxName(String wxName) {
        this.wxName = wxName;
    }

    /**
     * Popup text as one title plus a list of content strings, which this class returns in the
     * order they were stored; the list is stored and returned as the same reference, not copied.
     */
    public static class PopupContentInfo {
        /**
         * popupContent : 弹窗内容列表
         * popupTitle : 弹窗标题
         */

        private List<String> popupContent;
        private String popupTitle;

        public List<String> getPopupContent() {
            return popupContent;
        }

        public void setPopupContent(List<String> popupContent) {
            this.popupContent = popupContent;
        }

        public String getPopupTitle() {
            return popupTitle;
        }

        public void setPopupTitle(String popupTitle) {
            this.popupTitle = popupTitle;
        }
    }
}
