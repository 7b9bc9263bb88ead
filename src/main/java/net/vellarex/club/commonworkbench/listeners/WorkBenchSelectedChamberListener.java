/*
 * One-method callback that receives the WorkbenchChamberInfo for a selected chamber.
 */
package net.vellarex.club.commonworkbench.listeners;

import net.vellarex.club.commonworkbench.bean.WorkbenchChamberInfo;

public interface WorkBenchSelectedChamberListener {
    void onSelectedChamber(WorkbenchChamberInfo chamberInfo);
}
