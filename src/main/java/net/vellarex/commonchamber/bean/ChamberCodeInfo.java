/*
 * Holds a chamber's invite code data: id, logo, name, path URL, promote URL and QR code. All six
 * are private strings behind plain getters and setters. Each setter stores its argument as given,
 * null or empty included, and no field is derived from another.
 */
package net.vellarex.commonchamber.bean;

/**
 * @Description:分会邀请码bean
 */
public class ChamberCodeInfo {

    private String chamberId;
    private String chamberLogo;
    private String chamberName;
    /**
     * pathUrl and promoteUrl are kept apart and set on their own, so code reading one gets nothing
     * from the other.
     */
    private String pathUrl;
    private String promoteUrl;
    /**
     * The QR code value is stored as a string with no format check.
     */
    private String qrCode;

    public String getChamberId() {
        return chamberId;
    }

    public void setChamberId(String chamberId) {
        this.chamberId = chamberId;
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

    public String getPathUrl() {
        return pathUrl;
    }

    public void setPathUrl(String pathUrl) {
        this.pathUrl = pathUrl;
    }

    public String getPromoteUrl() {
        return promoteUrl;
    }

    public void setPromoteUrl(String promoteUrl) {
        this.promoteUrl = promoteUrl;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
