/*
 * Callback for impression labels: the selected and unselected events carry a
 * CardImpressionLabelInfo, while the edit and add requests carry no data.
 */
package net.vellarex.club.card.listener;

import net.vellarex.club.commoncard.bean.CardImpressionLabelInfo;

public interface OnCardImpressionLabelListener {

    void onSelectedLabelListener(CardImpressionLabelInfo cardImpressionLabelInfo);

    void unSelectedLabelListener(CardImpressionLabelInfo cardImpressionLabelInfo);

    void onEditImpressionLabelListener();

    void onAddImpressionLabelListener();
}
