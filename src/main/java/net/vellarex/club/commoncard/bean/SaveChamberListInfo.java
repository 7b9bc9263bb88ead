/*
 * Pairs a card id with chamber keys; the list passed in is stored by reference, not copied.
 */
package net.vellarex.club.commoncard.bean;

import java.util.List;

public class SaveChamberListInfo {
    public String cardId;
    public List<String> ckeyList;

    public SaveChamberListInfo(String cardId, List<String> checkShowChamberId) {
        this.cardId = cardId;
        this.ckeyList = checkShowChamberId;
    }
}
