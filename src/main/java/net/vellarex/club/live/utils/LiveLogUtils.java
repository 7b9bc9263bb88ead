/*
 * Wraps a single value in a small JSON object and passes it to the shared LogManager as a click or
 * exposure event. The page name is the simple class name of the current activity, the given
 * activity, or the given fragment.
 */
package net.vellarex.club.live.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.vellarex.club.commonsls.manager.LogManager;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveLogUtils {

    /**
     * Sends click event T144 with the search text under "search". The page name comes from
     * whatever activity ActivityUtils reports as current.
     */
    public static void sendT144ClickLog(String text){
        JSONObject json = new JSONObject();
        try {
            json.put("search", text);
        } catch (JSONException e) {
            // If the put fails, the error is logged and the object is still sent with whatever it
            // holds.
            LogUtils.e(LiveLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(),"T144",
                "",json.toString());
    }

    /**
     * Exposure event whose payload is {"id": id}. The time argument is passed through unchanged. A
     * null id leaves the object empty.
     */
    public static void sendLiveSliceExposureLog(Activity activity, long time, String id){
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
        } catch (JSONException e) {
            LogUtils.e(LiveLogUtils.class, e);
        }
        LogManager.INSTANCE.sendExposureLog(activity.getClass().getSimpleName(),json.toString(),"",time);
    }

    /**
     * Same as the activity overload; only the source of the page name differs.
     */
    public static void sendLiveSliceExposureLog(Fragment fragment, long time, String id){
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
        } catch (JSONException e) {
            LogUtils.e(LiveLogUtils.class, e);
        }
        LogManager.INSTANCE.sendExposureLog(fragment.getClass().getSimpleName(),json.toString(),"",time);
    }
}
