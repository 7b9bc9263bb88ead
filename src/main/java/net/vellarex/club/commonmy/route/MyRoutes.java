/*
 * Holds the route path strings for this module's provider and its screens, so callers navigate by
 * path instead of referencing the target classes. Every path begins with the same /net_vellarex_my
 * segment, so ARouter puts them all in one group. A path must match the one declared on its target
 * exactly, or navigation finds nothing. The only provider path is the first one; all the others
 * sit under an activity segment.
 */
package net.vellarex.club.commonmy.route;

public interface MyRoutes {
    /**
     * Path under which the IMyProvider implementation is looked up; it uses a provider segment
     * rather than the activity segment used by every other path here.
     */
    String MyProvider = "/net_vellarex_my/provider/MyProvider";


    String MyActivity = "/net_vellarex_my/activity/MyActivity";
    String MyGuestActivity = "/net_vellarex_my/activity/MyGuestActivity";
    String MySettingActivity = "/net_vellarex_my/activity/MySettingActivity";
    String MyFriendListActivity = "/net_vellarex_my/activity/MyFriendListActivity";
    String MyFanActivity = "/net_vellarex_my/activity/MyFanActivity";
    String FollowAndFansActivity = "/net_vellarex_my/activity/FollowAndFansActivity";
    String MyLikeActivity = "/net_vellarex_my/activity/MyLikeActivity";
    String MyFeedbackActivity = "/net_vellarex_my/activity/MyFeedbackActivity";
    /**
     * The V2 feedback screen has its own path next to the unversioned one, so both stay reachable
     * and callers choose between them by constant.
     */
    String MyFeedbackActivityV2 = "/net_vellarex_my/activity/MyFeedbackActivityV2";
    String SettingActivity = "/net_vellarex_my/activity/SettingActivity";
    String MyWorkbenchActivity = "/net_vellarex_my/activity/MyWorkbenchActivity";
    String NewFriendActivity = "/net_vellarex_my/activity/NewFriendActivity";
    String MessageSettingActivity = "/net_vellarex_my/activity/MessageSettingActivity";
    String BusinessCooperationActivity = "/net_vellarex_my/activity/BusinessCooperationActivity";
    String MyConnectionServicePageActivity = "/net_vellarex_my/activity/MyConnectionServicePageActivity";
    String CancellationActivity = "/net_vellarex_my/activity/CancellationActivity";
    String CancellationByCodeActivity = "/net_vellarex_my/activity/CancellationByCodeActivity";
    String MyFeedbackAndComplaintsActivity = "/net_vellarex_my/activity/MyFeedbackAndComplaintsActivity";
    String MyFollowActivityV2 ="/net_vellarex_my/activity/MyFollowActivityV2" ;
    /**
     * The six expert paths that follow cover separate screens and differ only in their last
     * segment.
     */
    String MyExpertIdentityActivity = "/net_vellarex_my/activity/MyExpertIdentityActivity";
    String MyExpertIndustryExpActivity = "/net_vellarex_my/activity/MyExpertIndustryExpActivity";
    String MyExpertLabelsActivity = "/net_vellarex_my/activity/MyExpertLabelsActivity";
    String MyExpertLabelsSelectActivity = "/net_vellarex_my/activity/MyExpertLabelsSelectActivity";
    String MyExpertIdentityEditActivity = "/net_vellarex_my/activity/MyExpertIdentityEditActivity";
    String MyExpertInputEditActivity = "/net_vellarex_my/activity/MyExpertInputEditActivity";

    /**
     * Its name does not start with My, but it still uses the same group prefix, so the grouping
     * depends on the path and not on the constant's name.
     */
    String UploadCourseActivity = "/net_vellarex_my/activity/UploadCourseActivity";
}
