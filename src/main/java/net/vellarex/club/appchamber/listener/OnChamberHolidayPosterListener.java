/*
 * Callbacks for picking a ChamberHolidayPosterInfo and for reporting whether a confirm step
 * succeeded.
 */
package net.vellarex.club.appchamber.listener;

import net.vellarex.commonchamber.bean.ChamberHolidayPosterInfo;

public interface OnChamberHolidayPosterListener {
    void onSelect(ChamberHolidayPosterInfo info);

    void onConfirm(boolean isSuccess);
}
