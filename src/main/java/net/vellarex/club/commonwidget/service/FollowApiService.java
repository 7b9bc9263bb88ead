/*
 * Retrofit endpoints for following. Following sends a FollowRequest as a POST body, unfollowing
 * sends a DELETE with the target id in the path, and official-account follows POST a status
 * request that returns a Boolean. Each call returns a Flowable of a wrapped response.
 */
package net.vellarex.club.commonwidget.service;

import io.reactivex.Flowable;

import net.vellarex.club.commonscommon.data.YshResponse;
import net.vellarex.club.commonwidget.bean.FollowInfo;
import net.vellarex.club.commonwidget.bean.OfficialAccountFollowRequest;
import net.vellarex.club.commonwidget.request.FollowRequest;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface FollowApiService {

    @POST("api/ecwechat/wechatAuth/follow/v1")
    Flowable<YshResponse<FollowInfo>> follow(@Body FollowRequest request);

    /**
     * The int argument fills {otherId}, so 42 requests .../follow/v1/42.
     */
    @DELETE("api/ecwechat/wechatAuth/follow/v1/{otherId}")
    Flowable<YshResponse<FollowInfo>> unfollow(@Path("otherId") int otherId);

    @POST("api/ecwechat/official-user/wechatAuth/follow-official")
    Flowable<YshResponse<Boolean>> officialUserFollow(@Body OfficialAccountFollowRequest request);

}
