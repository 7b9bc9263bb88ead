/*
 * Fixes a card id, the id of the phone entry being changed, and the new number at construction.
 */
package net.vellarex.club.commoncard.request;

public class SaveCardPhone {

    private String cardId;
//    修改的手机号码ID
    private String id;
    private String phone;

    public SaveCardPhone(String cardId, String id, String phone) {
        this.cardId = cardId;
        this.id = id;
        this.phone = phone;
    }
}
