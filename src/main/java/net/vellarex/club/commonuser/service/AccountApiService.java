/*
 * Declares Retrofit GET calls for the account endpoints, each returning an RxJava Flowable that
 * AccountApi obtains through NetWorkManager. Every call sends a form-urlencoded Content-Type
 * header, while its parameters travel as query strings.
 */
package net.vellarex.club.commonuser.service;

import io.reactivex.Flowable;

import net.kd.servicenvwalogin.response.LoginResponse;
import net.kd.servicenvwaverify.response.VerifyResponse;
import net.vellarex.club.commonuser.bean.LoginInfo;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Deprecated together with AccountApi, which hands out instances of this interface.
 */
@Deprecated
public interface AccountApiService {

    /**
     * 获取手机验证码
     *
     * @param area  区
     * @param phone 手机号
     */
    @Headers({"Content-Type: application/x-www-form-urlencoded"})
    @GET("account/code")
    Flowable<VerifyResponse> getVerifyCode(@Query("area") String area, @Query("phone") String phone);

    /**
     * 验证码登录
     *
     * @param code  验证码
     * @param phone 手机号
     */
    @Headers({"Content-Type: application/x-www-form-urlencoded"})
    @GET("account/login")
    Flowable<LoginResponse<LoginInfo>> verifyCodeLogin(@Query("code") String code, @Query("phone") String phone);

    /**
     * 退出登录
     */
    @Headers({"Content-Type: application/x-www-form-urlencoded"})
    @GET("account/logout")
    Flowable<LoginResponse> logout();

    /**
     * 注销账户
     */
    @Headers({"Content-Type: application/x-www-form-urlencoded"})
    @GET("account/cancel")
    Flowable<LoginResponse> cancelAccount();
}
