/*
 * Carries one card id, one of its label ids and whether that label is accepted; it only holds
 * state, with null and false as defaults.
 */
package net.vellarex.club.commoncard.request;

public class CardAcceptLabelRequest {

    private String cardId;
    private String cardLabelId;
    private boolean isAccept;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardLabelId() {
        return cardLabelId;
    }

    public void setCardLabelId(String cardLabelId) {
        this.cardLabelId = cardLabelId;
    }

    /**
     * The doubled prefix makes bean-style introspection derive the property name isAccept,
     * matching the field.
     */
    public boolean isIsAccept() {
        return isAccept;
    }

    public void setIsAccept(boolean isAccept) {
        this.isAccept = isAccept;
    }
}
