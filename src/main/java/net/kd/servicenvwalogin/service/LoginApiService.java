/*
 * Declares the Retrofit login endpoints. Each one is a POST sent to the host named by the
 * Domain-Name header. Each returns a Flowable of LoginResponse, so a base code of zero falls back
 * to the state field. The four login calls send their request object as the body and yield
 * LoginIdentityInfo.
 */
package net.kd.servicenvwalogin.service;

import io.reactivex.Flowable;

import net.kd.modelnvwalogin.bean.LoginIdentityInfo;
import net.kd.servicenvwalogin.request.OneKeyLoginRequest;
import net.kd.servicenvwalogin.request.PasswordLoginRequest;
import net.kd.servicenvwalogin.request.ThirdPlatformLoginRequest;
import net.kd.servicenvwalogin.request.VerifyCodeLoginRequest;
import net.kd.servicenvwalogin.response.LoginResponse;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 女娲登录接口. The Domain-Name header selects the base host by name.
 */
public interface LoginApiService {

    /**
     * The password, verify-code, third-party and one-key calls differ only in path and request
     * type.
     */
    @Headers({"Domain-Name: Oauth_Service"})
    @POST("res/kd/user/login/password")
    Flowable<LoginResponse<LoginIdentityInfo>> passwordLogin(@Body PasswordLoginRequest request);

    @Headers({"Domain-Name: Oauth_Service"})
    @POST("res/kd/user/login/verifyCode")
    Flowable<LoginResponse<LoginIdentityInfo>> verifyCodeLogin(@Body VerifyCodeLoginRequest request);

    @Headers({"Domain-Name: Oauth_Service"})
    @POST("res/kd/user/login/thirdParty")
    Flowable<LoginResponse<LoginIdentityInfo>> thirdPlatformLogin(@Body ThirdPlatformLoginRequest request);

    @Headers({"Domain-Name: Oauth_Service"})
    @POST("res/kd/user/login/oneKey")
    Flowable<LoginResponse<LoginIdentityInfo>> oneKeyLogin(@Body OneKeyLoginRequest request);

    /**
     * Sends no body; its single boolean goes out as the Not_To_Body_All query parameter, and the
     * payload is left as an untyped Object.
     */
    @Headers({"Domain-Name: Oauth_Service"})
    @POST("res/kd/user/logout")
    Flowable<LoginResponse<Object>> logout(@Query("Not_To_Body_All") boolean t);
}
