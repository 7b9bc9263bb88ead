/*
 * Retrofit interface that loads paged cache and playback lists from caller-built addresses.
 */
package net.kd.polyvliveservice.service;

import io.reactivex.Flowable;

import net.kd.polyvlivemodel.bean.LiveCacheInfo;
import net.kd.polyvlivemodel.bean.LivePageInfo;
import net.kd.polyvlivemodel.bean.PlaybackInfo;
import net.kd.polyvliveservice.response.PolyvResponse;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface PolyvPlaybackApiService {

    /**
     * Any query must already be part of apiUrl, since neither method takes other parameters.
     */
    @GET
    Flowable<PolyvResponse<LivePageInfo<LiveCacheInfo>>> getCacheList(@Url String apiUrl);

    @GET
    Flowable<PolyvResponse<LivePageInfo<PlaybackInfo>>> getPlaybackList(@Url String apiUrl);
}
