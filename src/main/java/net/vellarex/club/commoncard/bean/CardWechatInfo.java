/*
 * Holds the wxNumber and wxUrl attached to a card, along with its record id and timestamps. The
 * only constructor takes the card id, number, link and record id; createdTs, status and updatedTs
 * stay null and canLook stays false until their setters run. Because a constructor is declared,
 * Java provides no no-argument one.
 */
package net.vellarex.club.commoncard.bean;

import java.io.Serializable;

/**
 * to : 微信信息
 */

public class CardWechatInfo implements Serializable{
    private String cardId;
    private String createdTs;
    private String id;
    private String status;
    private String updatedTs;
    private String wxNumber;
    private String wxUrl;

    private boolean canLook;

    /**
     * The parameters come in the order cardId, wxNumber, wxUrl, id, which differs from the order
     * of the assignments, but each one goes to its matching field.
     */
    public CardWechatInfo(String cardId, String wxNumber, String wxUrl, String id){
        this.wxNumber = wxNumber;
        this.wxUrl = wxUrl;
        this.cardId = cardId;
        this.id = id;
    }

    public String getCreatedTs() {
        return createdTs;
    }

    public void setCreatedTs(String createdTs) {
        this.createdTs = createdTs;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpdatedTs() {
        return updatedTs;
    }

    public void setUpdatedTs(String updatedTs) {
        this.updatedTs = updatedTs;
    }

    public String getWxNumber() {
        return wxNumber;
    }

    public void setWxNumber(String wxNumber) {
        this.wxNumber = wxNumber;
    }

    public String getWxUrl() {
        return wxUrl;
    }

    public void setWxUrl(String wxUrl) {
        this.wxUrl = wxUrl;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    /**
     * False unless setCanLook(true) is called, since the constructor does not set it.
     */
    public boolean isCanLook() {
        return canLook;
    }

    public void setCanLook(boolean canLook) {
        this.canLook = canLook;
    }
}
