/*
 * Retrofit service for the main module, in which each method returns a Flowable emitting the
 * server's YshResponse around a typed payload.
 */
package net.vellarex.commonmain.service;

import io.reactivex.Flowable;

import net.kd.modelbossinbaike.PlatformNumInfo;
import net.vellarex.club.commonscommon.data.YshResponse;
import net.vellarex.commonmain.bean.NvwaClientConfigInfo;

import retrofit2.http.GET;
import retrofit2.http.PUT;

/**
 * Paths have no leading slash, so Retrofit resolves them relative to the base URL's path.
 */
public interface MainApiService {
    /***
     * 获取App配置应用版本等信息
     */
    @GET("api/ecwechat/nvwa/client-config")
    Flowable<YshResponse<NvwaClientConfigInfo>> GetNvwaClientConfig();
    /***
     * 用户在途
     */
    @PUT("api/ecwechat/user-guide-login-records/userIsOnline")
    Flowable<YshResponse<Boolean>> putUserIsOnline();
    /**
     * 公众号数据-微信
     */
    @GET("api/ecwechat/wechat/getPlatformNum")
    Flowable<YshResponse<PlatformNumInfo>> getPlatformNum();
}
