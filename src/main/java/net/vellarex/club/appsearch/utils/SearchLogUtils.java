/*
 * Builds and sends the T015 click log for a search.
 */
package net.vellarex.club.appsearch.utils;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.vellarex.club.commonsls.manager.LogManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchLogUtils {


    /**
     * Wraps type and search in separate one-key JSON objects and tags the log with the simple
     * class name of the current activity; if a put fails, the error is logged and the log is still
     * sent.
     */
    public static void sendT015ClickLog(int type,String search){
        JSONObject typeObj = new JSONObject();
        JSONObject searchObj = new JSONObject();
        try {
            typeObj.put("type",type);
            searchObj.put("search",search);
        } catch (JSONException e) {
            LogUtils.e(SearchLogUtils.class, e);
        }
        String sign = ActivityUtils.getCurrent().getClass().getSimpleName();
        LogManager.INSTANCE.sendClickLog(sign,"T015",searchObj.toString(),typeObj.toString());
    }
}
