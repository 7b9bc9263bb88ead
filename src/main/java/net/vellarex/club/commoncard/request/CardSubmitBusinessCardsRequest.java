/*
 * Write-only request for handing one card from one user to a list of users. type and source are
 * free strings, and each setter simply replaces its field, so unset values stay null.
 */
package net.vellarex.club.commoncard.request;

import java.util.List;

/**
 * 递名片
 */
public class CardSubmitBusinessCardsRequest {
    private String type;
    private String cardId;
    private String fromUserId;
    private String source;
    private List<String> toUserIds;

    public void setType(String type) {
        this.type = type;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setToUserIds(List<String> toUserIds) {
        this.toUserIds = toUserIds;
    }
}
