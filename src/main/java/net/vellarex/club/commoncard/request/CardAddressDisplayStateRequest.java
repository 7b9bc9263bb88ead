/*
 * Pairs one card id with a list of address ids; the list is stored and returned as given, not
 * copied.
 */
package net.vellarex.club.commoncard.request;

import java.util.List;

public class CardAddressDisplayStateRequest {

    private List<String> cardAddressIds;
    private String cardId;

    public List<String> getCardAddressIds() {
        return cardAddressIds;
    }

    public void setCardAddressIds(List<String> cardAddressIds) {
        this.cardAddressIds = cardAddressIds;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
