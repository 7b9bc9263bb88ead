package net.vellarex.club.commonshare.service;

import io.reactivex.Flowable;

import net.vellarex.club.commonscommon.data.YshResponse;
import net.vellarex.club.commonshare.data.ShareArticleInfo;
import net.vellarex.club.commonshare.data.ShareArticleRequest;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * @description 资讯分享 接口
 */

public interface ShareApiService {

    /**
     * 分享普通资讯,自定义资讯
     */
    @PUT("api/ecwechat/wechat/article-share")
    Flowable<YshResponse<ShareArticleInfo>> putShare(@Body ShareArticleRequest shareRequest);

    /**
     * 分享供需
     */
    @POST("api/ecwechat/wechatAuth/share/share")
    Flowable<YshResponse> postSupplyDemandShare(@Body ShareArticleRequest shareRequest);


    /**
     * 获取商会二维码
     */
    @GET("api/ecwechat/api/wechatAuth/joinInvitation/qrCode")
    Flowable<YshResponse<String>> getChamberQrCode(@Query("ckey") String ckey);
}
