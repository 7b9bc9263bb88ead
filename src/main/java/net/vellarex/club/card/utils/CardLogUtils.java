/*
 * Sends a "T010" click log tagged with the current activity's simple class name and the given
 * model name, with an empty final argument.
 */
package net.vellarex.club.card.utils;

import net.kd.baseutils.utils.ActivityUtils;
import net.vellarex.club.commonsls.manager.LogManager;

public class CardLogUtils {
    public static void sendT010ClickLog(String modelName){
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T010", modelName, "");
    }
}
