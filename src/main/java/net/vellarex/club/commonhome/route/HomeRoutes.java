/*
 * Route path constants for the home module's activities and providers. Each path has the same
 * first segment, then activity or provider, then the target's name. Fields in an interface are
 * implicitly public static final, so these are compile-time String constants. ARouter resolves a
 * path only when a target is registered under the exact same string, so changing a value here
 * breaks navigation to that target unless its registration changes too.
 */
package net.vellarex.club.commonhome.route;

public interface HomeRoutes {
    /**
     * 首页
     */
    String HomePageActivity = "/net_vellarex_home/activity/HomePageActivity";
    /**
     *
     * 全局搜索页面
     */
    String HomeSearchActivity = "/net_vellarex_home/activity/HomeSearchActivity";
    /**
     *
     * 特定搜索页面
     */
    String HomeSpecifySearchActivity = "/net_vellarex_home/activity/HomeSpecifySearchActivity";

    // 弹出选择商会
    String HomeSelectChamberPopupWindowProvider = "/net_vellarex_home/provider/HomeSelectChamberPopupWindowProvider";
    /**
     * 标签
     */
    String HomeLabelActivity = "/net_vellarex_home/activity/HomeLabelActivity";


    /**
     * 视频浏览
     */
    String HomeVideoBrowseActivity = "/net_vellarex_home/activity/HomeVideoBrowseActivity";

    /**
     * banner头
     */
    String BannerViewProvider = "/net_vellarex_home/provider/BannerViewProvider";

    /**
     * 粘性
     */
    String HomeTopLabelViewProvider = "/net_vellarex_home/provider/HomeTopLabelViewProvider";

    /**
     * 视频流 item
     */
    String HomeVideoItemViewProvider = "/net_vellarex_home/provider/HomeVideoItemViewProvider";

    /**
     * The middle segment is provider, so this path names a service, not a screen.
     */
    String HomeProvider = "/net_vellarex_home/provider/HomeProvider";

    /**
     *
     * 金刚位
     */
    String KingKongViewProvider = "/net_vellarex_home/provider/KingKongViewProvider";

    /**
     * No doc comment; as with the others, the last segment names the target.
     */
    String NoLoadMoreViewProvider = "/net_vellarex_home/provider/NoLoadMoreViewProvider";

    String HotMixedHorizontalViewProvider = "/net_vellarex_home/provider/HotMixedHorizontalViewProvider";

    /**
     *
     * 订阅页面
     */
    String HomeRecommendContentActivity = "/net_vellarex_home/activity/HomeRecommendContentActivity";


    /**
     * This path and the four news view paths after it share one pattern and differ only in the
     * last segment.
     */
    String TopNewsViewProvider = "/net_vellarex_home/provider/TopNewsViewProvider";

    String NormalNewsViewProvider = "/net_vellarex_home/provider/NormalNewsViewProvider";

    String NormalMultiGraphNewsViewProvider = "/net_vellarex_home/provider/NormalMultiGraphNewsViewProvider";

    String NormalVideoNewsViewProvider = "/net_vellarex_home/provider/NormalVideoNewsViewProvider";

    String NormalTextNewsViewProvider = "/net_vellarex_home/provider/NormalTextNewsViewProvider";

    /**
     * An activity path among the provider paths; the middle segment, not its place in this file,
     * sets it apart.
     */
    String HomeAppCenterActivity = "/net_vellarex_home/activity/HomeAppCenterActivity";

    /**
     * Provider path; a typo in any of these strings only shows up when navigation runs, not at
     * compile time.
     */
    String ShareFollowViewProvider = "/net_vellarex_home/provider/ShareFollowViewProvider";
    /**
     *
     * 新的搜索页面
     */
    String HomeSearchActivityV2 = "/net_vellarex_home/activity/HomeSearchActivityV2";
}
