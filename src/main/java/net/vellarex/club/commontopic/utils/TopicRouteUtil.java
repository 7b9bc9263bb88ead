/*
 * Opens topic screens through RouteManager by route path, passing any arguments in a map keyed by
 * TopicIntent constants.
 */
package net.vellarex.club.commontopic.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commontopic.intent.TopicIntent;

public class TopicRouteUtil {
    public static void goToTopicMyManagerActivity(Context context) {
        // Passes an empty map because this route carries no arguments.
        RouteManager.start("/net_vellarex_topic/activity/TopicMyManagerActivity", new HashMap<String, Object>(1), context);
    }

    /**
     * 话题详情界面
     *
     * @param context
     * @param topicId
     */

    public static void goTopicDetailsActivity(Context context, String topicId) {
        Map<String, Object> objectMap = new HashMap<>(1);
        // The id goes under TopicIntent.Topic_Id, the key the details route receives it by; a null
        // id is still put into the map.
        objectMap.put(TopicIntent.Topic_Id, topicId);
        RouteManager.start("/net_vellarex_topic/activity/TopicDetailsActivity", objectMap, context);
    }
}
