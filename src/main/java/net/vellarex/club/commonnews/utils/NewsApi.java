/*
 * Gets the NewsApiService implementation by asking the shared NetWorkManager instance for it each
 * time get() is called.
 */
package net.vellarex.club.commonnews.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.club.commonnews.service.NewsApiService;

/**
 * 资讯api客户端
 * */
public class NewsApi {

    public static NewsApiService get() {
        NetWorkManager netWorkManager = NetWorkManager.getInstance();
        return (NewsApiService) netWorkManager.getApi(NewsApiService.class);
    }
}
