/*
 * Card and QR data for a user. cardName and cardId are read-only, while name, avatar, post, unit
 * and appQrCode have setters, so the displayed values can be overwritten after loading.
 */
package net.vellarex.club.commoninterpersonal.bean;

public class InterpersonalUserQrCodeInfo {
    private String cardName;
    private String cardId;
    private String userName;
    private String avatar;
    private String post;
    private String unit;
    /**
     * The QR code is held as a String and returned as stored.
     */
    private String appQrCode;

    public String getCardName() {
        return cardName;
    }

    public String getCardId() {
        return cardId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getAppQrCode() {
        return appQrCode;
    }

    public void setAppQrCode(String appQrCode) {
        this.appQrCode = appQrCode;
    }
}
