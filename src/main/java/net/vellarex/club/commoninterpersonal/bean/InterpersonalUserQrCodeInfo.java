package net.vellarex.club.commoninterpersonal.bean;

public class InterpersonalUserQrCodeInfo {
    private String cardName;
    private String cardId;
    private String userName;
    private String avatar;
    private String post;
    private String unit;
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

    public String getAvatar() {
        return avatar;
    }

    public String getPost() {
        return post;
    }

    public String getUnit() {
        return unit;
    }

    public String getAppQrCode() {
        return appQrCode;
    }
}
