/*
 * Request body built once through its constructor from a card id and a list of phone ids; it has
 * no getters or setters.
 */
package net.vellarex.club.commoncard.bean;

import java.util.List;

/**
 * 设置名片上展示的电话
 */
public class CardRequestShowPhoneNumberInfo {
    private String cardId;
    private List<String> phoneIds;

    public CardRequestShowPhoneNumberInfo(String cardId, List<String> phoneIds) {
        this.cardId = cardId;
        this.phoneIds = phoneIds;
    }
}
