/*
 * Builds a small JSON payload holding a topic id and hands it to the shared LogManager, either as
 * a click event tagged T017 or as a page-enter event carrying two activity class names.
 */
package net.vellarex.club.topic.utils;

import android.app.Activity;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.vellarex.club.commonsls.manager.LogManager;

import org.json.JSONObject;

public class TopicLogUtils {


    /**
     * 点击话题log
     */
    public static void sendT017ClickLog(String id){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        }catch (Exception e){
            LogUtils.e(TopicLogUtils.class,e);
        }
        // The page name is the simple class name of whichever activity ActivityUtils reports as
        // current when this runs.
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T017", jsonObject.toString(), "");
    }

    public static void sendTopicDetailsActivityEnterPageLog(Activity activity,String id) {
        // Returns without logging when no activity is given or getLast finds nothing for it, since
        // the enter-page log needs both class names.
        if (activity == null || ActivityUtils.getLast(activity) == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        }catch (Exception e){
            LogUtils.e(TopicLogUtils.class,e);
        }
        LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(),
               ActivityUtils.getCurrent().getClass().getSimpleName(), jsonObject.toString());
    }

}
