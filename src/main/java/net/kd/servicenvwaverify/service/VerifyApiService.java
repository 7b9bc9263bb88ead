/*
 * Declares the two Retrofit verify-code endpoints. Both are POSTs to the named host with the
 * request object as the body. Both return a VerifyResponse, whose code falls back to state when
 * the base code is zero, with an untyped payload.
 */
package net.kd.servicenvwaverify.service;

import io.reactivex.Flowable;

import net.kd.servicenvwaverify.request.CheckVerifyCodeRequest;
import net.kd.servicenvwaverify.request.GetVerifyCodeRequest;
import net.kd.servicenvwaverify.response.VerifyResponse;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 女娲验证码接口. The Domain-Name header selects the base host by name.
 */
public interface VerifyApiService {

    /**
     * Sends GetVerifyCodeRequest, which includes the area code.
     */
    @Headers({"Domain-Name: Oauth_Service"})
    @POST("res/kd/verify/code")
    Flowable<VerifyResponse<Object>> getVerifyCode(@Body GetVerifyCodeRequest request);

    /**
     * Sends CheckVerifyCodeRequest, which has no area code.
     */
    @Headers({"Domain-Name: Oauth_Service"})
    @POST("res/kd/verify/check")
    Flowable<VerifyResponse<Object>> checkVerifyCode(@Body CheckVerifyCodeRequest request);
}
