/*
 * Callback for clicks on a CardSubTitleView, each passing that view, plus a text event that also
 * carries a tip string.
 */
package net.vellarex.club.card.listener;

import net.vellarex.club.card.widget.CardSubTitleView;

public interface OnCardSubTitleListener {
    void clickEdit(CardSubTitleView view);

    void clickImage(CardSubTitleView view);

    void clickCenterText(CardSubTitleView view);

    void centerEditTextListener(CardSubTitleView cardSubTitleView, String tip);
}
