/*
 * Retrofit interface that loads a channel's general setting detail from a caller-given address,
 * with appId, timestamp and sign.
 */
package net.kd.polyvliveservice.service;

import io.reactivex.Flowable;

import net.kd.polyvlivemodel.bean.PageDecorateInfo;
import net.kd.polyvliveservice.response.PolyvResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The detail arrives as a PageDecorateInfo in the response data.
 */
public interface PolyvPageDecorationApiService {

    /**
     * 获取通用设置详情
     *
     * @return 通用设置详情
     */
    @GET
    Flowable<PolyvResponse<PageDecorateInfo>> getSettingDetail(@Url String apiUrl, @Query("appId") String appId, @Query("timestamp") long timestamp, @Query("sign") String sign, @Query("channelId") String channelId);

}
