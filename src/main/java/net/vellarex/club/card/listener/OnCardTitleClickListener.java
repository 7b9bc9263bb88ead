/*
 * Callback that passes a clicked title string, plus a separate hook for the empty case.
 */
package net.vellarex.club.card.listener;

public interface OnCardTitleClickListener {
    void onCardTitleClick(String title);
    void onEmpty();
}
