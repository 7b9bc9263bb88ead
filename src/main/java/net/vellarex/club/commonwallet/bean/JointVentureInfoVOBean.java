/*
 * Carries one user's joint-venture profile, its identifiers, links, phone and two flags, through
 * getters and setters with no validation or other logic.
 */
package net.vellarex.club.commonwallet.bean;

public class JointVentureInfoVOBean {

    private String ckey;
    private String h5ShortUrl;
    /**
     * Because the accessors are named isAuth and setAuth, JavaBeans introspection sees this as a
     * property named auth, not isAuth. In the same way, isJoinVenture is exposed as joinVenture.
     */
    private boolean isAuth;
    private boolean isJoinVenture;
    private String kdOpenId;
    private String onlyId;
    private String phone;
    private String qrCode;
    private String shortUrl;
    /**
     * This is a primitive int, so an unset bean reports 0 rather than null, and a caller cannot
     * tell an unset id from an id of 0. MyWalletBean keeps its own userId as a String, so matching
     * the two needs a conversion.
     */
    private int userId;
    private String ventureName;

    public String getCkey() {
        return ckey;
    }

    public void setCkey(String ckey) {
        this.ckey = ckey;
    }

    public String getH5ShortUrl() {
        return h5ShortUrl;
    }

    public void setH5ShortUrl(String h5ShortUrl) {
        this.h5ShortUrl = h5ShortUrl;
    }

    public boolean isAuth() {
        return isAuth;
    }

    public void setAuth(boolean auth) {
        isAuth = auth;
    }

    public boolean isJoinVenture() {
        return isJoinVenture;
    }

    public void setJoinVenture(boolean joinVenture) {
        isJoinVenture = joinVenture;
    }

    public String getKdOpenId() {
        return kdOpenId;
    }

    public void setKdOpenId(String kdOpenId) {
        this.kdOpenId = kdOpenId;
    }

    public String getOnlyId() {
        return onlyId;
    }

    public void setOnlyId(String onlyId) {
        this.onlyId = onlyId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getVentureName() {
        return ventureName;
    }

    public void setVentureName(String ventureName) {
        this.ventureName = ventureName;
    }
}
