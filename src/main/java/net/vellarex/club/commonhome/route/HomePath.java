package net.vellarex.club.commonhome.route;

/**
 * Route paths for the home module; each string must match the path its target registers with the
 * router.
 */
public interface HomePath {

    /**
     * 标签/分类界面
     */
    String HomeLabelActivity = "/net_vellarex_home/activity/HomeLabelActivity";

    /**
     * 首页-置顶新闻条目
     */
    String TopNewsViewProvider = "/net_vellarex_home/provider/TopNewsViewProvider";

    /**
     * 首页-普通新闻条目
     */
    String NormalNewsViewProvider = "/net_vellarex_home/provider/NormalNewsViewProvider";

    /**
     * 首页-普通视频新闻条目
     */
    String NormalVideoNewsViewProvider = "/net_vellarex_home/provider/NormalVideoNewsViewProvider";

    /**
     * 首页-普通多张图片新闻条目
     */
    String NormalMultiGraphNewsViewProvider = "/net_vellarex_home/provider/NormalMultiGraphNewsViewProvider";

    /**
     * 首页-横幅条目
     */
    String BannerViewProvider = "/net_vellarex_home/provider/BannerViewProvider";

    /**
     * 首页-没有更多
     */
    String NoLoadMoreViewProvider = "/net_vellarex_home/provider/NoLoadMoreViewProvider";

    /**
     * 首页-热门新闻条目
     */
    String HotMixedHorizontalViewProvider = "/net_vellarex_home/provider/HotMixedHorizontalViewProvider";
}
