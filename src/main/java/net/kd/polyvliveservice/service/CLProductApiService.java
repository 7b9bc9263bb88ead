/*
 * Retrofit interface that pages through a channel's goods and loads a single good's detail.
 */
package net.kd.polyvliveservice.service;

import io.reactivex.Flowable;

import net.kd.polyvlivemodel.bean.CLProductContentBean;
import net.kd.polyvlivemodel.bean.CLProductInfo;
import net.kd.polyvliveservice.response.CLResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CLProductApiService {

    /**
     * Sends channelId, current and size as query parameters, and the two ints are passed through
     * as given.
     */
    @GET("/api/ecwechat/live/goodsList")
    Flowable<CLResponse<CLProductInfo>> getGoodsList(
            @Query("channelId") String channelId,
            @Query("current") int current,
            @Query("size") int size
    );

    /**
     * productId is sent as an int query parameter next to channelId.
     */
    @GET("/api/ecwechat/live/goodsDetail")
    Flowable<CLResponse<CLProductContentBean>> getGoodsDetail(
            @Query("channelId") String channelId,
            @Query("productId") int productId
    );

}
