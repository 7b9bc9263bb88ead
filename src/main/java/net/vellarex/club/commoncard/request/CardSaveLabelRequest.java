/*
 * Write-only request giving a card id and the ids of the labels that card should show.
 */
package net.vellarex.club.commoncard.request;

import java.util.List;

/**
 * 保存名片展示的印象标签
 */
public class CardSaveLabelRequest {
    private List<String> cardShowLabelIds;
    private String cardId;

    public void setCardShowLabelIds(List<String> cardShowLabelIds) {
        this.cardShowLabelIds = cardShowLabelIds;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
