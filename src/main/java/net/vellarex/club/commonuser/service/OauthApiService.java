package net.vellarex.club.commonuser.service;

import io.reactivex.Flowable;

import net.vellarex.club.commonscommon.data.YshResponse;
import net.vellarex.club.commonuser.bean.OauthInfo;
import net.vellarex.club.commonuser.request.OauthRequest;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description:OauthApiService
 */

public interface OauthApiService {

    /**
     * 获取token
     */
    @POST("api/ecwechat/nvwa/token")
    Flowable<YshResponse<OauthInfo>> token(@Body OauthRequest request);
}
