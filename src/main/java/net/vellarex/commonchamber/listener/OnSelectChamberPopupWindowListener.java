/*
 * Callback that passes one ChamberInfo to whoever registered it.
 */
package net.vellarex.commonchamber.listener;

import net.vellarex.commonchamber.bean.ChamberInfo;

public interface OnSelectChamberPopupWindowListener {
    void onSelectChamber(ChamberInfo chamberInfo);
}
