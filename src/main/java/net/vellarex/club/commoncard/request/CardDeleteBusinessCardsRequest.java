/*
 * Carries the ids of the cards to delete, set as a single list.
 */
package net.vellarex.club.commoncard.request;

import java.util.List;

/**
 * 删除名片
 */
public class CardDeleteBusinessCardsRequest {
    private List<String> ids;

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
