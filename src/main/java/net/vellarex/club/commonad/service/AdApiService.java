package net.vellarex.club.commonad.service;

import io.reactivex.Flowable;

import java.util.List;

import net.vellarex.club.commonad.bean.AdImageTextInfo;
import net.vellarex.club.commoncourse.bean.AdCourseInfo;
import net.vellarex.club.commonscommon.data.YshResponse;

import retrofit2.http.GET;

/**
 * 广告的Service
 */

public interface AdApiService {

    /**
     * 获取推荐图文
     */
    @GET("api/ecwechat/imageTextSet/getEffective")
    Flowable<YshResponse<List<AdImageTextInfo>>> getRecommendImageTextList();

    /**
     * 获取轮播图文的设置
     */
    @GET("api/ecwechat/imageTextSet/get/rotationSettings")
    Flowable<YshResponse<String>> getImageTextBannerSetting();


    /**
     * 获取推荐课程
     */
    @GET("api/ecwechat/curriculumRecommend/getEffective")
    Flowable<YshResponse<List<AdCourseInfo>>> getRecommendCourseList();
}
