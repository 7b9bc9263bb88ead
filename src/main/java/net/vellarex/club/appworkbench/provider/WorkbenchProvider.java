/*
 * Implements IWorkbenchProvider by handing each click-log request straight to
 * WorkBenchLogUtils.sendT064ClickLog, passing both arguments through unchanged; init does no
 * setup.
 */
package net.vellarex.club.appworkbench.provider;

import android.content.Context;

import net.vellarex.club.appworkbench.utils.WorkBenchLogUtils;
import net.vellarex.club.commonworkbench.provider.IWorkbenchProvider;

public class WorkbenchProvider implements IWorkbenchProvider {

    @Override
    public void sendT064ClickLog(String fromModuleId, String eventValue) {
        WorkBenchLogUtils.sendT064ClickLog(fromModuleId, eventValue);
    }

    @Override
    public void init(Context context) {

    }
}
