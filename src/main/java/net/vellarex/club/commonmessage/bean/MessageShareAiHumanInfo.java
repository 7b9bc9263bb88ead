/*
 * Mutable holder of a shared AI figure's avatar URL, wxUserId, ckey and popup content, each a
 * String that is null until set; unlike MessageRadarDTOListInfo it isn't Serializable.
 */
package net.vellarex.club.commonmessage.bean;

public class MessageShareAiHumanInfo {

    private String avatarUrl;
    private String wxUserId;
    private String ckey;
    private String popupContent;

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

    public String getPopupContent() {
        return popupContent;
    }

    public void setPopupContent(String popupContent) {
        this.popupContent = popupContent;
    }

    public String getWxUserId() {
        return wxUserId;
    }

    public void setWxUserId(String wxUserId) {
        this.wxUserId = wxUserId;
    }
}
