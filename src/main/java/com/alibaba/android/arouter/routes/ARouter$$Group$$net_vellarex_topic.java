/*
 * Adds this group's two Activity routes to ARouter's route map when the first path under
 * /net_vellarex_topic/ is requested, each with no typed parameters, default priority -1 and unset
 * extra flags.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.vellarex.club.topic.activity.TopicDetailsActivity;
import net.vellarex.club.topic.activity.TopicMyManagerActivity;

/**
 * Holds only the two routes under the net_vellarex_topic path prefix. The group string must stay equal
 * to that prefix.
 */
public class ARouter$$Group$$net_vellarex_topic implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lookups use the mixed-case key, e.g. /net_vellarex_topic/activity/TopicDetailsActivity; the
    // lower-case path inside RouteMeta is not the key.
    atlas.put("/net_vellarex_topic/activity/TopicDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, TopicDetailsActivity.class, "/net_vellarex_topic/activity/topicdetailsactivity", "net_vellarex_topic", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_topic/activity/TopicMyManagerActivity", RouteMeta.build(RouteType.ACTIVITY, TopicMyManagerActivity.class, "/net_vellarex_topic/activity/topicmymanageractivity", "net_vellarex_topic", null, -1, Integer.MIN_VALUE));
  }
}
