/*
 * Callback interface that hands a selected ChamberInfo to its implementer.
 */
package net.vellarex.club.home.listener;

import net.vellarex.commonchamber.bean.ChamberInfo;

public interface OnSelectChamberPopupWindowListener {
    void onSelectChamber(ChamberInfo info);
}
