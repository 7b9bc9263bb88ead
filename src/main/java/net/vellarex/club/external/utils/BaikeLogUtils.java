/*
 * Sends an enter-page log naming BaikeChamberEntryDetailsActivity, with the other fields left
 * empty.
 */
package net.vellarex.club.external.utils;

import net.vellarex.club.commonsls.manager.LogManager;

public class BaikeLogUtils {
    // 进入百科馆页面
    public static void sendBaikeChamberEntryDetailsActivityEnterPageLog(){
        LogManager.INSTANCE.sendEnterPageLog("","BaikeChamberEntryDetailsActivity","","");
    }
}
