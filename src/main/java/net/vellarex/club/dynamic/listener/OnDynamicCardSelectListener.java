/*
 * Callback that delivers the selected cards as one list of card details.
 */
package net.vellarex.club.dynamic.listener;

import java.util.List;

import net.vellarex.club.commoncard.bean.CardDetailsInfo;

public interface OnDynamicCardSelectListener {
    void select(List<CardDetailsInfo> infoList);
}
