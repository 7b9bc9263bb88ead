/*
 * Holder for joint-venture participation data: identifiers, a phone value, links, a QR code value,
 * counts and an amount. Every count and the amount are Strings, so callers must parse them before
 * arithmetic and must handle null. The two boolean fields default to false when nothing assigns
 * them.
 */
package net.vellarex.commonchamber.bean;

/**
 * 参与合资的信息
 */
public class ChamberJointVentureInfo {
    private String onlyId;
    private String userId;
    private String ventureName;
    /**
     * The amount is kept as text; no rounding, scale or currency handling happens in this class.
     */
    private String accumulateAmount;
    private String shortUrl;
    private String phone;
    /**
     * Under JavaBeans naming, the isAuth() and setAuth() pair exposes this field as a property
     * called auth, not isAuth.
     */
    private boolean isAuth;
    private String qrCode;
    private String shearCount;
    private String inviteCount;
    private String joinCount;
    private boolean isJoinVenture;
    private String h5ShortUrl;

    public String getH5ShortUrl() {
        return h5ShortUrl;
    }

    public void setH5ShortUrl(String h5ShortUrl) {
        this.h5ShortUrl = h5ShortUrl;
    }

    public String getAccumulateAmount() {
        return accumulateAmount;
    }

    public void setAccumulateAmount(String accumulateAmount) {
        this.accumulateAmount = accumulateAmount;
    }

    public String getInviteCount() {
        return inviteCount;
    }

    public void setInviteCount(String inviteCount) {
        this.inviteCount = inviteCount;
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

    public String getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(String joinCount) {
        this.joinCount = joinCount;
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

    public String getShearCount() {
        return shearCount;
    }

    public void setShearCount(String shearCount) {
        this.shearCount = shearCount;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVentureName() {
        return ventureName;
    }

    public void setVentureName(String ventureName) {
        this.ventureName = ventureName;
    }

}
