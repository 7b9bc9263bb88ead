/*
 * Retrofit interface for thirteen account-management endpoints: one GET that loads the account
 * manager info, and twelve POSTs that each send an AccountRequest as the request body. Each method
 * returns a Flowable wrapping an AccountResponse, typed as AccountManagerInfo for the query and as
 * Object for the rest. AccountApi obtains the implementation from NetWorkManager, and
 * AccountPresenter calls these methods to build the request it passes to its request helper.
 */
package net.kd.servicenvwaaccount.service;

import io.reactivex.Flowable;

import net.kd.modelnvwaaccount.bean.AccountManagerInfo;
import net.kd.servicenvwaaccount.request.AccountRequest;
import net.kd.servicenvwaaccount.response.AccountResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 女娲账号管理接口. The Domain-Name header selects the base host by name.
 */
public interface AccountApiService {

    /**
     * This is the only GET and the only endpoint with a typed payload; AccountPresenter caches the
     * AccountManagerInfo it yields.
     */
    @Headers({"Domain-Name: Oauth_Service"})
    @GET("res/kd/account/info")
    Flowable<AccountResponse<AccountManagerInfo>> queryAccountManagerInfo();

    /**
     * Cancel and close-cancel share the cancel path prefix; the close endpoint receives an empty
     * AccountRequest from the presenter.
     */
    @Headers({"Domain-Name: Oauth_Service"})
    @POST("res/kd/account/cancel")
    Flowable<AccountResponse<Object>> cancelAccount(@Body AccountRequest request);

    @Headers({"Domain-Name: Oauth_Service"})
    @POST("res/kd/account/cancel/close")
    Flowable<AccountResponse<Object>> closeCancelAccount(@Body AccountRequest request);

    @Headers({"Domain-Name: Oauth_Service"})
    @POST("res/kd/account/thirdParty/bind")
    Flowable<AccountResponse<Object>> bindingThirdPlatformAccount(@Body AccountRequest request);

    @Headers({"Domain-Name: Oauth_Service"})
    @POST("res/kd/account/thirdParty/unbind")
    Flowable<AccountResponse<Object>> unbindThirdPlatformAccount(@Body AccountRequest request);

    @Headers({"Domain-Name: Oauth_Service"})
    @POST("res/kd/account/thirdParty/bindPhone")
    Flowable<AccountResponse<Object>> bindPhoneNumberWhenThirdPlatformLogin(@Body AccountRequest request);

    /**
     * The body comes from buildOneKey, with opToken, verifyCode and mobileOperator set.
     */
    @Headers({"Domain-Name: Oauth_Service"})
    @POST("res/kd/account/phone/oneKeyBind")
    Flowable<AccountResponse<Object>> oneKeyBinding(@Body AccountRequest request);

    @Headers({"Domain-Name: Oauth_Service"})
    @POST("res/kd/account/phone/bind")
    Flowable<AccountResponse<Object>> bindPhoneNumber(@Body AccountRequest request);

    @Headers({"Domain-Name: Oauth_Service"})
    @POST("res/kd/account/phone/change")
    Flowable<AccountResponse<Object>> changePhoneNumber(@Body AccountRequest request);

    @Headers({"Domain-Name: Oauth_Service"})
    @POST("res/kd/account/email/bind")
    Flowable<AccountResponse<Object>> bindEmail(@Body AccountRequest request);

    @Headers({"Domain-Name: Oauth_Service"})
    @POST("res/kd/account/email/change")
    Flowable<AccountResponse<Object>> changeEmail(@Body AccountRequest request);

    /**
     * Reset and change share the password path; the presenter fills account, verifyCode and
     * password for both.
     */
    @Headers({"Domain-Name: Oauth_Service"})
    @POST("res/kd/account/password/reset")
    Flowable<AccountResponse<Object>> resetPassWord(@Body AccountRequest request);

    @Headers({"Domain-Name: Oauth_Service"})
    @POST("res/kd/account/password/change")
    Flowable<AccountResponse<Object>> changePassWord(@Body AccountRequest request);
}
