/*
 * Serializable, fully mutable detail record holding a title, a chamber logo and name, a send time
 * String, content, and a list of YshImgVOSDTO wrappers that each hold one image String. The nested
 * type is Serializable as well, which Java serialization requires of list elements.
 */
package net.vellarex.club.commonnotification.bean;

import java.io.Serializable;
import java.util.List;

public class NotificationDetailsInfo implements Serializable {
    private String title;
    private String chamberLogo;
    private String chamberName;
    /**
     * sendTs is a String and is not parsed here.
     */
    private String sendTs;
    private String content;
    /**
     * May be null or empty; each element wraps a single img String.
     */
    private List<NotificationDetailsInfo.YshImgVOSDTO> yshImgVOS;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChamberLogo() {
        return chamberLogo;
    }

    public void setChamberLogo(String chamberLogo) {
        this.chamberLogo = chamberLogo;
    }

    public String getChamberName() {
        return chamberName;
    }

    public void setChamberName(String chamberName) {
        this.chamberName = chamberName;
    }

    public String getSendTs() {
        return sendTs;
    }

    public void setSendTs(String sendTs) {
        this.sendTs = sendTs;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<NotificationDetailsInfo.YshImgVOSDTO> getYshImgVOS() {
        return yshImgVOS;
    }

    /**
     * Stores the given list reference without copying it.
     */
    public void setYshImgVOS(List<NotificationDetailsInfo.YshImgVOSDTO> yshImgVOS) {
        this.yshImgVOS = yshImgVOS;
    }

    public static class YshImgVOSDTO implements Serializable {
        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
