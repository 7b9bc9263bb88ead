/*
 * Retrofit declarations for the logging backend. Each call carries a Domain-Name header of
 * Srd_Service and returns an RxJava Flowable of SrdResponse; batch logs go by PUT, global-event
 * logs and page info by POST.
 */
package net.vellarex.club.commonsls.service;

import io.reactivex.Flowable;

import java.util.List;

import net.vellarex.club.commonscommon.data.SrdResponse;
import net.vellarex.club.commonsls.request.LogRequest;
import net.vellarex.club.commonsls.request.PageInfoRequest;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * The leading slash on the page-url path makes Retrofit resolve it from the host root, while the
 * two sls paths stay relative to the base URL.
 */
public interface LogApiService {
    //上报日志 批量
    @Headers("Domain-Name: Srd_Service")
    @PUT("api/sls/behavior-log")
    Flowable<SrdResponse> logReport(@Body List<LogRequest> info);

    //上报日志全局域
    @Headers("Domain-Name: Srd_Service")
    @POST("api/sls/putGlobalEventLog?logType=2")
    Flowable<SrdResponse> logAllReport(@Body List<LogRequest> info);

    //保存或更新页面信息
    @Headers("Domain-Name: Srd_Service")
    @POST("/api/page-url/saveOrUpdate")
    Flowable<SrdResponse> saveOrUpdate(@Body PageInfoRequest info);
}
