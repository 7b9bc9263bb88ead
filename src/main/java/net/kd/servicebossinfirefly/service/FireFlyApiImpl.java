/*
 * Retrofit endpoints for Fire Fly content: article detail by id, comment echo, third-party
 * recommended reading, channel listings, channel data and recommended channels. Each method
 * returns an RxJava Flowable wrapping the shared Response type, so no request is sent until the
 * Flowable is subscribed. @Path values are substituted into the {id} segment, and @Query values
 * are appended as URL parameters. Each call sends a Domain-Name header; getContentDetail is the
 * only one using Bossin_Service, and all the others use FireFly_Service. Callers obtain an
 * implementation through FireFlyApi.get() rather than building one.
 */
package net.kd.servicebossinfirefly.service;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import net.kd.basenetwork.bean.Response;
import net.kd.modelbossinfirefly.FireFlyChannelDataInfo;
import net.kd.modelbossinfirefly.FireFlyChannelDataItemsInfo;
import net.kd.modelbossinfirefly.FireFlyContentChannelShowInfo;
import net.kd.modelbossinfirefly.FireFlyContentDetailInfo;
import net.kd.modelbossinfirefly.FireFlyDetailInfo;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * getDetailById takes a String id and getContentDetail takes a long id. getChannelDataMap appends
 * every map entry as a query parameter, so the parameter names are entirely up to the caller.
 */
public interface FireFlyApiImpl {
    /**
     * 查询详情
     */
    @GET("kd-content/contents/queryone/{id}")
    @Headers("Domain-Name: FireFly_Service")
    Flowable<Response<FireFlyDetailInfo>> getDetailById(@Path(value = "id") String articleId);

    /**
     * 回显评论
     *
     * @param id
     * @return
     */
    @GET("content-svc/contents/user/infoContent/{id}")
    @Headers("Domain-Name: Bossin_Service")
    Flowable<Response<FireFlyContentDetailInfo>> getContentDetail(@Path(value = "id") long id);

    /**
     * 查询第三方推荐阅读
     * articleId 资讯id
     * limit 拿几条
     * platformSource 来源
     */
    @GET("kd-content/contents/oplatform/queryRecommendByArticleDetail")
    @Headers("Domain-Name: FireFly_Service")
    Flowable<Response<List<FireFlyDetailInfo>>> queryRecommendByArticleDetail(@Query(value = "articleId") String articleId,
                                                                              @Query(value = "limit") int limit,
                                                                              @Query(value = "platformSource") int platformSource);

    /**
     * 查询栏目
     */
    @GET("kd-content/contents/oplatform/queryContentChannelShow")
    @Headers("Domain-Name: FireFly_Service")
    Flowable<Response<List<FireFlyContentChannelShowInfo>>> getContentChannelShow(@Query(value = "enterId") int enterId,
                                                                                  @Query(value = "source") int source);

    /**
     * 查询模块渠道内容集合
     */
    @GET("kd-content/contents/oplatform/channel/data")
    @Headers("Domain-Name: FireFly_Service")
    Flowable<Response<FireFlyChannelDataInfo>> getChannelDataMap(@QueryMap Map<String, String> maps);

    /**
     * 查询推荐栏目
     */
    @GET("kd-content/contents/oplatform/recommend/data")
    @Headers("Domain-Name: FireFly_Service")
    Flowable<Response<List<FireFlyChannelDataItemsInfo>>> getRecommendData(@Query(value = "source") int source);

}
