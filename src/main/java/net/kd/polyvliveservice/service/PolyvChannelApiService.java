/*
 * Retrofit interface that reads channel data: role accounts, teacher info and basic live info.
 * Every method takes its full address through @Url and sends appId, a long timestamp, a sign and
 * channelId as query parameters. The caller must produce the sign for the same values before the
 * call.
 */
package net.kd.polyvliveservice.service;

import io.reactivex.Flowable;

import java.util.List;

import net.kd.polyvlivemodel.bean.CLLiveRoleInfo;
import net.kd.polyvlivemodel.bean.LiveBasicInfo;
import net.kd.polyvlivemodel.bean.LiveRoleInfo;
import net.kd.polyvliveservice.response.PolyvResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Each response is a PolyvResponse whose data is the role list, the teacher, or the basic info.
 */
public interface PolyvChannelApiService {
    /**
     * 获取频道角色账号列表
     *
     * @return 角色账号列表
     */
    @GET
    Flowable<PolyvResponse<List<LiveRoleInfo>>> getChannelAccounts(@Url String apiUrl, @Query("appId") String appId, @Query("timestamp") long timestamp, @Query("sign") String sign, @Query("channelId") String channelId);

    /**
     * 获取老师信息
     *
     * @return 老师信息
     */
    @GET
    Flowable<PolyvResponse<CLLiveRoleInfo>> getTeacher(@Url String apiUrl, @Query("appId") String appId, @Query("timestamp") long timestamp, @Query("sign") String sign, @Query("channelId") String channelId);

    /**
     * 获取直播基本信息
     *
     * @return 直播基本信息
     */
    @GET
    Flowable<PolyvResponse<LiveBasicInfo>> getLiveBasic(@Url String apiUrl, @Query("appId") String appId, @Query("timestamp") long timestamp, @Query("sign") String sign, @Query("channelId") String channelId);

}
