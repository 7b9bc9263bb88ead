/*
 * Retrofit interface that requests a verify code from an address the caller supplies.
 */
package net.kd.polyvliveservice.service;

import io.reactivex.Flowable;

import java.util.Map;

import net.kd.polyvliveservice.response.PolyvResponse;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PolyvAuthApiService {
    /**
     * Each entry in options is form-encoded into the POST body, and the full URL comes from the
     * caller.
     */
    @FormUrlEncoded
    @POST
    Flowable<PolyvResponse<String>> getVerifyCode(@Url String url, @FieldMap Map<String, String> options);
}
