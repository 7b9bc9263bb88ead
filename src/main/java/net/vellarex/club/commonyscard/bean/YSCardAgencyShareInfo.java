/*
 * Carries an agent's sharing data in seven String fields with plain getters and setters: agent
 * name and user id, two short links, a QR code value, and a level id with its name. Nothing is
 * validated or derived, so each getter returns exactly what was set and unset fields stay null.
 */
package net.vellarex.club.commonyscard.bean;

public class YSCardAgencyShareInfo {
    private String agentName;
    private String agentUserId;
    private String h5ShortUrl;
    private String qrCode;
    private String shortUrl;
    /**
     * Level id and level name are stored apart, and nothing here keeps them consistent.
     */
    private String yskLevelId;
    private String yskLevelName;

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentUserId() {
        return agentUserId;
    }

    public void setAgentUserId(String agentUserId) {
        this.agentUserId = agentUserId;
    }

    public String getH5ShortUrl() {
        return h5ShortUrl;
    }

    public void setH5ShortUrl(String h5ShortUrl) {
        this.h5ShortUrl = h5ShortUrl;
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

    public String getYskLevelId() {
        return yskLevelId;
    }

    public void setYskLevelId(String yskLevelId) {
        this.yskLevelId = yskLevelId;
    }

    public String getYskLevelName() {
        return yskLevelName;
    }

    public void setYskLevelName(String yskLevelName) {
        this.yskLevelName = yskLevelName;
    }
}
