/*
 * Hands callers the WorkbenchService network interface by asking the single NetWorkManager
 * instance for it on every call; nothing is cached here.
 */
package net.vellarex.club.commonworkbench.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.club.commonworkbench.service.WorkbenchService;

public class WorkbenchApi {

    public static WorkbenchService get() {
        return NetWorkManager.getInstance().getApi(WorkbenchService.class);
    }

}
