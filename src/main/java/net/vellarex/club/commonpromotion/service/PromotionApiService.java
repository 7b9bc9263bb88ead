package net.vellarex.club.commonpromotion.service;

import io.reactivex.Flowable;

import net.vellarex.club.commonpromotion.bean.PromotionInfo;
import net.vellarex.club.commonpromotion.bean.PromotionSummaryInfo;
import net.vellarex.club.commonscommon.data.SrdResponse;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Promotion calls, routed like the log calls through the "Srd_Service" domain header.
 */
public interface PromotionApiService {
    //推广员信息 按邀请码或手机号
    @Headers("Domain-Name: Srd_Service")
    @GET("api/ecwechat/api/promotion/info")
    Flowable<SrdResponse<PromotionInfo>> getPromotionInfo(@Query("iCode") String iCode, @Query("phone") String phone);

    //推广汇总 安装数、注册数
    @Headers("Domain-Name: Srd_Service")
    @GET("api/ecwechat/api/promotion/summary")
    Flowable<SrdResponse<PromotionSummaryInfo>> getPromotionSummary(@Query("phone") String phone);
}
