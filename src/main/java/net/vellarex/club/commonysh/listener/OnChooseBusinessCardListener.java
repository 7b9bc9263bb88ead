/*
 * One callback that delivers the chosen CardDetailsInfo; the method has the same name as the
 * interface.
 */
package net.vellarex.club.commonysh.listener;

import net.vellarex.club.commoncard.bean.CardDetailsInfo;

public interface OnChooseBusinessCardListener {
    void OnChooseBusinessCardListener(CardDetailsInfo cardDetailsInfo);
}
