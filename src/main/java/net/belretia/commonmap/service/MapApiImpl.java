/*
 * Retrofit service that declares a geocoder POST sending a MapRequest body and emitting the parsed
 * GeoAddressInfo as a Flowable.
 */
package net.belretia.commonmap.service;

import io.reactivex.Flowable;

import net.belretia.commonmap.bean.GeoAddressInfo;
import net.belretia.commonmap.request.MapRequest;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MapApiImpl {

    @POST("api/ecwechat/tencent-map/geocoder")
    Flowable<GeoAddressInfo> geo2address(@Body MapRequest mapRequest);
}
