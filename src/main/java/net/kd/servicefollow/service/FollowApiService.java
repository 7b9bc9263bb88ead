/*
 * Retrofit endpoints for following users through two backends. The kd-ucenter calls identify the
 * user by a numeric focusId, add product and sign query parameters, and return
 * Response<FollowKdInfo>. The ecwechat calls identify the user by phone number and return
 * YshResponse, so the response's state field serves as its code. Unlike FireFlyApiImpl, none of
 * these methods sends a Domain-Name header.
 */
package net.kd.servicefollow.service;

import io.reactivex.Flowable;

import net.kd.basenetwork.bean.Response;
import net.kd.modelfollow.bean.FollowKdInfo;
import net.kd.modelfollow.bean.FollowYshInfo;
import net.kd.servicefollow.response.YshResponse;

import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Both kd-ucenter calls are POSTs that differ only in path. On the ecwechat side, follow sends the
 * phone as a query parameter, while cancel is a DELETE with the phone placed into the URL path.
 */
public interface FollowApiService {
    /**
     * 关注
     *
     * @param focusId
     * @return
     */
    @POST("kd-ucenter/user/focus")
    Flowable<Response<FollowKdInfo>> followKdUser(@Query(value = "focusId") long focusId,
                                                  @Query(value = "product") String product,
                                                  @Query(value = "sign") String sign);

    /**
     * 取消关注
     *
     * @param focusId
     * @return
     */
    @POST("kd-ucenter/user/focus/cancel")
    Flowable<Response<FollowKdInfo>> cancelFollowKdUser(@Query(value = "focusId") long focusId,
                                                        @Query(value = "product") String product,
                                                        @Query(value = "sign") String sign);

    /**
     * 关注
     *
     * @param phone
     * @return
     */
    @POST("ecwechat/wechatAuth/follow-byPhone")
    Flowable<YshResponse<FollowYshInfo>> followYsh(@Query(value = "phone") String phone);

    /**
     * 取消关注
     *
     * @param phone
     * @return
     */
    @DELETE("ecwechat/wechatAuth/follow-byPhone/{phone}")
    Flowable<YshResponse<FollowYshInfo>> cancelFollowYsh(@Path(value = "phone") String phone);
}
