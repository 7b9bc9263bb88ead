/*
 * Adds two provider routes for the news module to the given map, both under group ysh_club_news
 * with paths beginning /ysh_club_news/provider/.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import net.vellarex.club.news.provider.NewsProvider;
import net.vellarex.club.news.provider.NewsShareProvider;

public class ARouter$$Providers$$appnews implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("net.vellarex.club.commonnews.provider.INewsProvider", RouteMeta.build(RouteType.PROVIDER, NewsProvider.class, "/ysh_club_news/provider/NewsProvider", "ysh_club_news", null, -1, Integer.MIN_VALUE));
    // The share key carries NewsShareArticleDialog as its type argument, while the general news
    // key above has none; each key is matched only as written.
    providers.put("net.vellarex.club.commonnews.provider.INewsShareProvider<net.vellarex.club.news.dialog.NewsShareArticleDialog>", RouteMeta.build(RouteType.PROVIDER, NewsShareProvider.class, "/ysh_club_news/provider/NewsShareProvider", "ysh_club_news", null, -1, Integer.MIN_VALUE));
  }
}
