/*
 * Retrofit interface that fetches a list of playback marks for one file of a channel.
 */
package net.kd.polyvliveservice.service;

import io.reactivex.Flowable;

import java.util.List;

import net.kd.polyvlivemodel.bean.CLWatchingFocusInfo;
import net.kd.polyvliveservice.response.CLResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CLPlaybackApiService {

    /**
     * Both ids are sent as query parameters, and the list arrives as the response data.
     */
    @GET("/api/ecwechat/live/markList")
    Flowable<CLResponse<List<CLWatchingFocusInfo>>> getWatchingFocusList(@Query("channelId") String channelId, @Query("fileId") String fileId);
}
