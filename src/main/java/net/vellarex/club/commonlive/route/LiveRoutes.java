/*
 * Path strings that LiveRouteUtils hands to RouteManager to open live-slice screens, plus the path
 * of the ILiveProvider implementation; the leading segment differs between entries.
 */
package net.vellarex.club.commonlive.route;

public interface LiveRoutes {
    String LiveTestActivity = "/ysh_club_live/activity/LiveTestActivity";

    //直播片二级界面
    String LiveSliceActivity = "/ysh_club_live/activity/LiveSliceActivity";



    //直播片/关注 搜索
    String LiveSearchActivity = "/net_vellarex_club_commonlive/activity/LiveSearchActivity";

    //点击搜索结果进入的直播片界面
    String LiveSearchSliceActivity = "/net_vellarex_club_commonlive/activity/LiveSearchSliceActivity";



    //实现直播片ILiveProvider
    String LiveProvider = "/ysh_club_live/provider/LiveProvider";
}
