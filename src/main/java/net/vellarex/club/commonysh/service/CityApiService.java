/*
 * Retrofit interface with one GET endpoint that returns the region list as City items wrapped in a
 * YshResponse, delivered as an RxJava Flowable.
 */
package net.vellarex.club.commonysh.service;

import io.reactivex.Flowable;

import java.util.List;

import net.vellarex.club.commonscommon.data.YshResponse;
import net.vellarex.club.commonwidget.citypicker.bean.City;

import retrofit2.http.GET;

public interface CityApiService {
    /***
     * 获取地区列表信息
     */
    @GET("api/ecwechat/ysh-area-code/socialOrgAreaList")
    Flowable<YshResponse<List<City>>> getSocialOrgAreaList();
}
