/*
 * Holds a banner URL and two boolean flags behind getters and setters. The setters store values
 * without checks. Both flags read false until set, and the URL reads null.
 */
package net.vellarex.commonchamber.bean;

/**
 * @Description:分会顶部Banner bean
 */
public class ChamberBannerEntranceInfo {

    private String bannerUrl;
    private boolean openFlag;
    private boolean userReceiveCard;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public boolean isOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    public boolean isUserReceiveCard() {
        return userReceiveCard;
    }

    public void setUserReceiveCard(boolean userReceiveCard) {
        this.userReceiveCard = userReceiveCard;
    }
}
