/*
 * Write-only request naming a label, its type and the card it goes on; fields left unset stay
 * null.
 */
package net.vellarex.club.commoncard.request;

/**
 * 给名片添加印象标签
 */
public class CardSaveCardLabelRequest {
    private String labelName;
    private String cardId;
    private String labelType;

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setLabelType(String labelType) {
        this.labelType = labelType;
    }
}
