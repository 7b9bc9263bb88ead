/*
 * Holds the share assets for one item: poster and chat images, each in a rewards and a no-rewards
 * version, plus a QR code and a short link, all as strings. Nothing here chooses between the
 * rewards and no-rewards versions; that choice is left to whoever reads the object.
 */
package net.vellarex.commonchamber.bean;

public class ShareImagesBean {
    /**
     * Each value is the string the server sent, and it is null if the response did not include it.
     */
    private String posterNoRewards;
    private String posterRewards;
    private String qrCode;
    private String shortLink;
    private String wechatNoRewards;
    private String wechatRewards;

    public String getPosterNoRewards() {
        return posterNoRewards;
    }

    public void setPosterNoRewards(String posterNoRewards) {
        this.posterNoRewards = posterNoRewards;
    }

    public String getPosterRewards() {
        return posterRewards;
    }

    public void setPosterRewards(String posterRewards) {
        this.posterRewards = posterRewards;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getShortLink() {
        return shortLink;
    }

    public void setShortLink(String shortLink) {
        this.shortLink = shortLink;
    }

    public String getWechatNoRewards() {
        return wechatNoRewards;
    }

    public void setWechatNoRewards(String wechatNoRewards) {
        this.wechatNoRewards = wechatNoRewards;
    }

    public String getWechatRewards() {
        return wechatRewards;
    }

    public void setWechatRewards(String wechatRewards) {
        this.wechatRewards = wechatRewards;
    }
}
