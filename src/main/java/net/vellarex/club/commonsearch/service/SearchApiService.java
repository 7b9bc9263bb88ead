package net.vellarex.club.commonsearch.service;

import io.reactivex.Flowable;

import java.util.List;

import net.vellarex.club.commonscommon.data.YshResponse;
import net.vellarex.club.commonsearch.bean.SearchHistoryInfo;
import net.vellarex.club.commonsearch.request.AddSearchRecordRequest;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 描述：搜索的网络服务
 */

public interface SearchApiService {

    /**
     * 获取搜索历史记录
     */
    @GET("api/ecwechat/wechatAuth/user-search-log")
    Flowable<YshResponse<List<SearchHistoryInfo>>> getSearchHistory(@Query("count") int count, @Query("type") String type);

    /**
     * 删除搜索历史记录
     */
    @DELETE("api/ecwechat/wechatAuth/user-search-log")
    Flowable<YshResponse<String>> deleteSearchHistory(@Query("type") String Type);

    /**
     * 维护搜索记录
     */
    @POST("api/ecwechat/wechatAuth/user-search-log/add")
    Flowable<YshResponse<Object>> addSearchRecord(@Body AddSearchRecordRequest request);

    /**
     * 删除一条搜索记录
     */
    @POST("api/ecwechat/wechatAuth/user-search-log/delete/{id}")
    Flowable<YshResponse<Object>> deleteOneSearchRecord(@Path("id") String id);
}
