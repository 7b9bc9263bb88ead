/*
 * Retrofit interface that loads the list of report reasons for a dictionary key and then submits a
 * report. The key is placed in the path, and the report request is sent as the JSON body.
 */
package net.kd.polyvliveservice.service;

import io.reactivex.Flowable;

import java.util.List;

import net.kd.polyvlivemodel.bean.CLReportReasonInfo;
import net.kd.polyvliveservice.request.CLReportRequest;
import net.kd.polyvliveservice.response.CLResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Reasons come back as a list inside a CLResponse.
 */
public interface CLReportApiService {
    /**
     * 查询举报原因列表
     *
     * @param type 字典key
     * @return 举报原因列表
     */
    @GET("/api/ecwechat/live/public/getDictList/{key}")
    Flowable<CLResponse<List<CLReportReasonInfo>>> queryReportReasonList(@Path("key") String type);

    /**
     * 举报
     *
     * @param reportRequest 举报请求
     * @return 举报结果
     */
    @POST("/api/ecwechat/live/liveReport/report")
    Flowable<CLResponse<Object>> report(@Body CLReportRequest reportRequest);
}
