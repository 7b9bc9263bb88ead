/*
 * Opens the article details screen through RouteManager at the NewsRoutes path. Each overload
 * packs the article id into a map keyed by NewsIntent constants, and the second overload also adds
 * a jump-to-comments flag.
 */
package net.vellarex.club.commonnews.utils;

import android.content.Context;

import java.util.HashMap;

import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commonnews.intent.NewsIntent;
import net.vellarex.club.commonnews.route.NewsRoutes;

/**
 * 资讯模块路由处理类
 */
public class NewsRouteUtil {

    /**
     * 文章详情页面
     */
    public static void goNewsArticleDetailsActivity(Context context, String id) {
        // Capacity 1 matches the single entry put below.
        HashMap<String, Object> bundle = new HashMap<>(1);
        bundle.put(NewsIntent.Article_Id, id);
        RouteManager.start(NewsRoutes.NewsArticleDetailsActivity, bundle, context);
    }

    /**
     * 文章详情页面
     *
     * @param activity       上下文
     * @param isSwipeComment 是否跳转到评论列表
     */
    public static void goNewsArticleDetailsActivity(Context activity, String id, boolean isSwipeComment) {
        // Capacity 2 fits the id and the comment flag; the flag is stored in the map as a boxed
        // Boolean.
        HashMap<String, Object> bundle = new HashMap<>(2);
        bundle.put(NewsIntent.Article_Id, id);
        bundle.put(NewsIntent.Is_Swipe_Comment, isSwipeComment);
        RouteManager.start(NewsRoutes.NewsArticleDetailsActivity, bundle, activity);
    }
}
