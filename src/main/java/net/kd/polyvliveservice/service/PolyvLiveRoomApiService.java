/*
 * Retrofit interface that reads live status for channels at a caller-given address, sending appId,
 * a long timestamp and a sign.
 */
package net.kd.polyvliveservice.service;

import io.reactivex.Flowable;

import java.util.List;

import net.kd.polyvlivemodel.bean.LiveStatusInfo;
import net.kd.polyvliveservice.response.PolyvResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * channelIds goes as a single query string, and a list of statuses comes back.
 */
public interface PolyvLiveRoomApiService {

    /**
     * 获取直播状态
     *
     * @return 直播状态
     */
    @GET
    Flowable<PolyvResponse<List<LiveStatusInfo>>> getLiveStatus(@Url String apiUrl, @Query("appId") String appId, @Query("timestamp") long timestamp, @Query("sign") String sign, @Query("channelIds") String channelIds);

}
