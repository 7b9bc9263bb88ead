/*
 * Registers the routes of one navigation group into a map supplied by the caller. loadInto adds
 * one RouteMeta per destination, twenty-five activities and one provider, each keyed by the path
 * string used to navigate there. The class keeps no state of its own; the map it fills is owned by
 * the caller, and a put for a key already present replaces the older value. Nothing here checks
 * that a destination class is unique or that a path is spelled consistently, so the imports
 * resolving at compile time are the only check on the destinations.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.vellarex.club.my.activity.BusinessCooperationActivity;
import net.vellarex.club.my.activity.CancellationActivity;
import net.vellarex.club.my.activity.CancellationByCodeActivity;
import net.vellarex.club.my.activity.FollowAndFansActivity;
import net.vellarex.club.my.activity.MessageSettingActivity;
import net.vellarex.club.my.activity.MyActivity;
import net.vellarex.club.my.activity.MyConnectionServicePageActivity;
import net.vellarex.club.my.activity.MyExpertIdentityActivity;
import net.vellarex.club.my.activity.MyExpertIdentityEditActivity;
import net.vellarex.club.my.activity.MyExpertIndustryExpActivity;
import net.vellarex.club.my.activity.MyExpertInputEditActivity;
import net.vellarex.club.my.activity.MyExpertLabelsActivity;
import net.vellarex.club.my.activity.MyExpertLabelsSelectActivity;
import net.vellarex.club.my.activity.MyFanActivity;
import net.vellarex.club.my.activity.MyFeedbackActivityV2;
import net.vellarex.club.my.activity.MyFeedbackAndComplaintsActivity;
import net.vellarex.club.my.activity.MyFollowActivityV2;
import net.vellarex.club.my.activity.MyFriendListActivity;
import net.vellarex.club.my.activity.MyGuestActivity;
import net.vellarex.club.my.activity.MyLikeActivity;
import net.vellarex.club.my.activity.MySettingActivity;
import net.vellarex.club.my.activity.MyWorkbenchActivity;
import net.vellarex.club.my.activity.NewFriendActivity;
import net.vellarex.club.my.activity.SettingActivity;
import net.vellarex.club.my.activity.UploadCourseActivity;
import net.vellarex.club.my.provider.MyProvider;

/**
 * Supplies every route of the "net_vellarex_my" group. Each key's first path segment equals the group
 * string passed to RouteMeta.build, so a new entry must keep both in step.
 */
public class ARouter$$Group$$net_vellarex_my implements IRouteGroup {
  /**
   * Only adds entries and never reads or clears the map, so routes of other groups already in it
   * stay untouched. The order of the puts matters only for duplicate keys: with Map.put the last
   * put for a key wins, so two lines with the same key would leave just the later destination,
   * with no error. The lines are kept in alphabetical key order, which makes such a repeat easy to
   * spot.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the mixed-case path, while the third argument holds the same path in lower
    // case. For example, "/net_vellarex_my/activity/MyActivity" is stored with
    // "/net_vellarex_my/activity/myactivity". The map is looked up by the key, so a rename must change
    // both strings. null means no parameter types are declared. -1 and Integer.MIN_VALUE are the
    // same in every entry of these groups.
    atlas.put("/net_vellarex_my/activity/BusinessCooperationActivity", RouteMeta.build(RouteType.ACTIVITY, BusinessCooperationActivity.class, "/net_vellarex_my/activity/businesscooperationactivity", "net_vellarex_my", null, -1, Integer.MIN_VALUE));
    // CancellationActivity and CancellationByCodeActivity are separate keys with separate
    // destinations; lookup is by exact string, so one key being a near prefix of the other does
    // not let either match the other.
    atlas.put("/net_vellarex_my/activity/CancellationActivity", RouteMeta.build(RouteType.ACTIVITY, CancellationActivity.class, "/net_vellarex_my/activity/cancellationactivity", "net_vellarex_my", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_my/activity/CancellationByCodeActivity", RouteMeta.build(RouteType.ACTIVITY, CancellationByCodeActivity.class, "/net_vellarex_my/activity/cancellationbycodeactivity", "net_vellarex_my", null, -1, Integer.MIN_VALUE));
    // FollowAndFansActivity has its own route, apart from the MyFanActivity and MyFollowActivityV2
    // entries below.
    atlas.put("/net_vellarex_my/activity/FollowAndFansActivity", RouteMeta.build(RouteType.ACTIVITY, FollowAndFansActivity.class, "/net_vellarex_my/activity/followandfansactivity", "net_vellarex_my", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_my/activity/MessageSettingActivity", RouteMeta.build(RouteType.ACTIVITY, MessageSettingActivity.class, "/net_vellarex_my/activity/messagesettingactivity", "net_vellarex_my", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_my/activity/MyActivity", RouteMeta.build(RouteType.ACTIVITY, MyActivity.class, "/net_vellarex_my/activity/myactivity", "net_vellarex_my", null, -1, Integer.MIN_VALUE));
    // The lower-case path is built from the whole mixed-case key, so
    // "MyConnectionServicePageActivity" becomes "myconnectionservicepageactivity", with every
    // capital lowered and nothing else changed.
    atlas.put("/net_vellarex_my/activity/MyConnectionServicePageActivity", RouteMeta.build(RouteType.ACTIVITY, MyConnectionServicePageActivity.class, "/net_vellarex_my/activity/myconnectionservicepageactivity", "net_vellarex_my", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_my/activity/MyExpertIdentityActivity", RouteMeta.build(RouteType.ACTIVITY, MyExpertIdentityActivity.class, "/net_vellarex_my/activity/myexpertidentityactivity", "net_vellarex_my", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_my/activity/MyExpertIdentityEditActivity", RouteMeta.build(RouteType.ACTIVITY, MyExpertIdentityEditActivity.class, "/net_vellarex_my/activity/myexpertidentityeditactivity", "net_vellarex_my", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_my/activity/MyExpertIndustryExpActivity", RouteMeta.build(RouteType.ACTIVITY, MyExpertIndustryExpActivity.class, "/net_vellarex_my/activity/myexpertindustryexpactivity", "net_vellarex_my", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_my/activity/MyExpertInputEditActivity", RouteMeta.build(RouteType.ACTIVITY, MyExpertInputEditActivity.class, "/net_vellarex_my/activity/myexpertinputeditactivity", "net_vellarex_my", null, -1, Integer.MIN_VALUE));
    // MyExpertLabelsActivity and MyExpertLabelsSelectActivity differ only by "Select", and each
    // needs its own put.
    atlas.put("/net_vellarex_my/activity/MyExpertLabelsActivity", RouteMeta.build(RouteType.ACTIVITY, MyExpertLabelsActivity.class, "/net_vellarex_my/activity/myexpertlabelsactivity", "net_vellarex_my", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_my/activity/MyExpertLabelsSelectActivity", RouteMeta.build(RouteType.ACTIVITY, MyExpertLabelsSelectActivity.class, "/net_vellarex_my/activity/myexpertlabelsselectactivity", "net_vellarex_my", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_my/activity/MyFanActivity", RouteMeta.build(RouteType.ACTIVITY, MyFanActivity.class, "/net_vellarex_my/activity/myfanactivity", "net_vellarex_my", null, -1, Integer.MIN_VALUE));
    // The "V2" suffix is part of the key, and in the lower-case path it becomes "v2" with the
    // digit unchanged. A caller that asks for ".../MyFeedbackActivity" without the suffix finds no
    // entry.
    atlas.put("/net_vellarex_my/activity/MyFeedbackActivityV2", RouteMeta.build(RouteType.ACTIVITY, MyFeedbackActivityV2.class, "/net_vellarex_my/activity/myfeedbackactivityv2", "net_vellarex_my", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_my/activity/MyFeedbackAndComplaintsActivity", RouteMeta.build(RouteType.ACTIVITY, MyFeedbackAndComplaintsActivity.class, "/net_vellarex_my/activity/myfeedbackandcomplaintsactivity", "net_vellarex_my", null, -1, Integer.MIN_VALUE));
    // Like the feedback route above, this key carries "V2", so the path a caller uses must include
    // it exactly.
    atlas.put("/net_vellarex_my/activity/MyFollowActivityV2", RouteMeta.build(RouteType.ACTIVITY, MyFollowActivityV2.class, "/net_vellarex_my/activity/myfollowactivityv2", "net_vellarex_my", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_my/activity/MyFriendListActivity", RouteMeta.build(RouteType.ACTIVITY, MyFriendListActivity.class, "/net_vellarex_my/activity/myfriendlistactivity", "net_vellarex_my", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_my/activity/MyGuestActivity", RouteMeta.build(RouteType.ACTIVITY, MyGuestActivity.class, "/net_vellarex_my/activity/myguestactivity", "net_vellarex_my", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_my/activity/MyLikeActivity", RouteMeta.build(RouteType.ACTIVITY, MyLikeActivity.class, "/net_vellarex_my/activity/mylikeactivity", "net_vellarex_my", null, -1, Integer.MIN_VALUE));
    // MySettingActivity and SettingActivity below are two distinct keys and two distinct
    // destination classes, though both names end in "SettingActivity".
    atlas.put("/net_vellarex_my/activity/MySettingActivity", RouteMeta.build(RouteType.ACTIVITY, MySettingActivity.class, "/net_vellarex_my/activity/mysettingactivity", "net_vellarex_my", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_my/activity/MyWorkbenchActivity", RouteMeta.build(RouteType.ACTIVITY, MyWorkbenchActivity.class, "/net_vellarex_my/activity/myworkbenchactivity", "net_vellarex_my", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_my/activity/NewFriendActivity", RouteMeta.build(RouteType.ACTIVITY, NewFriendActivity.class, "/net_vellarex_my/activity/newfriendactivity", "net_vellarex_my", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_my/activity/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/net_vellarex_my/activity/settingactivity", "net_vellarex_my", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_my/activity/UploadCourseActivity", RouteMeta.build(RouteType.ACTIVITY, UploadCourseActivity.class, "/net_vellarex_my/activity/uploadcourseactivity", "net_vellarex_my", null, -1, Integer.MIN_VALUE));
    // The only provider route in this group. The "provider" path segment is plain text to the map;
    // what marks the entry as a provider rather than an activity is RouteType.PROVIDER in the
    // first argument, so moving a class between kinds means changing that argument as well as the
    // segment.
    atlas.put("/net_vellarex_my/provider/MyProvider", RouteMeta.build(RouteType.PROVIDER, MyProvider.class, "/net_vellarex_my/provider/myprovider", "net_vellarex_my", null, -1, Integer.MIN_VALUE));
  }
}
