package net.vellarex.club.commonnews.route;

/**
 * 咨询模块路由配置
 * */
public interface NewsRoutes {

    //    activity路由
    String NewsArticleDetailsActivity = "/ysh_club_news/activity/NewsArticleDetailsActivity";

    //    新闻模块服务
    String NewsProvider = "/ysh_club_news/provider/NewsProvider";

    //    新闻模块分享服务
    String NewsShareProvider = "/ysh_club_news/provider/NewsShareProvider";
}
