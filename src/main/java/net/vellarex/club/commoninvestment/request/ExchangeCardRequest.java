/*
 * Carries the target id, type and card id that exchangeCard sends; the constructor copies the
 * three values.
 */
package net.vellarex.club.commoninvestment.request;

public class ExchangeCardRequest {
    public String targetId;
    public String type;
    public String cardId;

    public ExchangeCardRequest(String targetId, String type, String cardId) {
        this.targetId = targetId;
        this.type = type;
        this.cardId = cardId;
    }
}
