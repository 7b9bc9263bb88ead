/*
 * Retrofit endpoints for person account calls. Both are POSTs that send a Domain-Name header of
 * Oauth_Service, and each returns a Flowable of PersonResponse.
 */
package net.kd.servicenvwaperson.service;

import io.reactivex.Flowable;

import net.kd.servicenvwaperson.request.BindingThirdPartyAccountRequest;
import net.kd.servicenvwaperson.response.PersonResponse;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PersonApiService {

    /**
     * The boolean is sent as the Not_To_Body_All query parameter; PersonPresenter passes true.
     */
    @Headers({"Domain-Name: Oauth_Service"})
    @POST("res/kd/user/cancellationPlatformUser")
    Flowable<PersonResponse<Object>> cancelAccount(@Query("Not_To_Body_All") boolean t);

    /**
     * The request object is sent as the POST body.
     */
    @Headers({"Domain-Name: Oauth_Service"})
    @POST("res/kd/user/bindingThirdPartyAccount")
    Flowable<PersonResponse<Object>> bindingThirdPartyAccount(@Body BindingThirdPartyAccountRequest t);
}
