/*
 * Retrofit interface that reads and saves a user's temporary nickname on the CL backend. Both
 * calls return a Flowable of a CLResponse whose payload is left untyped as Object.
 */
package net.kd.polyvliveservice.service;

import io.reactivex.Flowable;

import net.kd.polyvliveservice.request.CLUpdateNickNameRequest;
import net.kd.polyvliveservice.response.CLResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CLAccountApiService {
    /**
     * 获取临时昵称
     *
     * @return 临时昵称
     */
    @GET("/api/ecwechat/live/query-user-name/{channelId}")
    Flowable<CLResponse<Object>> getTemporaryNickName(@Path("channelId") String channelId);

    /**
     * 更新临时昵称
     *
     * @param request 更新昵称请求
     * @return 更新结果
     */
    @POST("/api/ecwechat/live/save-user-name")
    Flowable<CLResponse<Object>> updateTemporaryNickName(@Body CLUpdateNickNameRequest request);
}
