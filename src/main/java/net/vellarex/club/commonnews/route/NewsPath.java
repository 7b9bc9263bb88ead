package net.vellarex.club.commonnews.route;

/**
 * Paths here use the ysh_club_news prefix, unlike the net_vellarex_ prefix of other modules.
 */
public interface NewsPath {

    /**
     * 新闻文章详情
     */
    String NewsArticleDetailsActivity = "/ysh_club_news/activity/NewsArticleDetailsActivity";

}
