package net.vellarex.club.commonexternal.service;

import io.reactivex.Flowable;

import net.kd.constantbean.PageDataInfo;
import net.kd.modelbossinbaike.BaikeAssociationJoinStatus;
import net.kd.modelbossinbaike.BaikeSocialThumbUpListInfo;
import net.kd.modelbossinfirefly.FireFlyCreateQrCodeInfo;
import net.vellarex.club.commonexternal.request.SocialThumbUpRequest;
import net.vellarex.club.commonscommon.data.YshResponse;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 *  Bossin 相关的接口
 */

public interface BossinApiService {

    /**
     * 根据 ID 获取 code
     */
    @GET("api/ecwechat/v1.0/bossin/getCodeByUserId")
    Flowable<YshResponse<String>> getCodeByUserId(@Query("userId") String userId);

    /**
     *  生成相关的二维码 ( Firefly )
     */
    @FormUrlEncoded
    @POST("api/ecwechat/qrcode/create-qrcode")
    Flowable<YshResponse<FireFlyCreateQrCodeInfo>> postCreateQrCode(@Field("page") String page, @Field("scene") String scene);

    // ----------------------------- 分割线 ------------------------------------
    /**
     * 点赞相关的请求接口
     */
    // 点赞
    @POST("api/ecwechat/thumbUp/social/thumbUp")
    Flowable<YshResponse> showSocialThumbUp(@Body SocialThumbUpRequest socialThumbUpRequest);

    // 获取点赞个数
    @POST("api/ecwechat/thumbUp/social/thumbUp/count")
    Flowable<YshResponse> showSocialThumbUpCount(@Body SocialThumbUpRequest socialThumbUpRequest);

    // 查询点赞状态
    @POST("api/ecwechat/thumbUp/social/thumbUp/isThumbUp")
    Flowable<YshResponse> showSocialThumbUpIsThumbUp(@Body SocialThumbUpRequest socialThumbUpRequest);

    // 取消点赞
    @POST("api/ecwechat/thumbUp/social/thumbUp/cancel")
    Flowable<YshResponse> showSocialumbUpCancel(@Body SocialThumbUpRequest socialThumbUpRequest);

    // 点赞分页列表
    @POST("api/ecwechat/thumbUp/social/thumbUp/page")
    Flowable<YshResponse<PageDataInfo<BaikeSocialThumbUpListInfo>>> showSocialThumbUpPage(@Body SocialThumbUpRequest socialThumbUpRequest);

    // ----------------------------- 分割线 ------------------------------------

    /**
     * 查询是否 互相关注
     */
    @GET("api/ecwechat/wechatAuth/social/chamber/bool")
    Flowable<YshResponse<Boolean>> getFriendship(@Query("uid") String uid);

    /**
     * 查询是否加入工会
     */
    @GET("api/ecwechat/chamber/chamber/join/{id}")
    Flowable<YshResponse<BaikeAssociationJoinStatus>> getJoinStatus(@Path("id") String id);

    // ------------------------------------------- 分割线 -----------------------------------------

    /**
     * 获取相关的我的二维码
     */
    @GET("api/ecwechat/v1.0/bossin/mycode")
    Flowable<YshResponse> showBossinMycode();

}
