/*
 * Adds the news module's three routes to the caller's atlas, one activity and two providers, all
 * in group "ysh_club_news". Each RouteMeta stores a lower-cased copy of its key as the path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.vellarex.club.news.activity.NewsArticleDetailsActivity;
import net.vellarex.club.news.provider.NewsProvider;
import net.vellarex.club.news.provider.NewsShareProvider;

public class ARouter$$Group$$ysh_club_news implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ysh_club_news/activity/NewsArticleDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, NewsArticleDetailsActivity.class, "/ysh_club_news/activity/newsarticledetailsactivity", "ysh_club_news", null, -1, Integer.MIN_VALUE));
    // The two providers share the "/ysh_club_news/provider/" prefix and differ only in the last
    // segment, so each is its own key; registering either under the other's key would replace it.
    atlas.put("/ysh_club_news/provider/NewsProvider", RouteMeta.build(RouteType.PROVIDER, NewsProvider.class, "/ysh_club_news/provider/newsprovider", "ysh_club_news", null, -1, Integer.MIN_VALUE));
    atlas.put("/ysh_club_news/provider/NewsShareProvider", RouteMeta.build(RouteType.PROVIDER, NewsShareProvider.class, "/ysh_club_news/provider/newsshareprovider", "ysh_club_news", null, -1, Integer.MIN_VALUE));
  }
}
