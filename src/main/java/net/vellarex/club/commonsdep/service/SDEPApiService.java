package net.vellarex.club.commonsdep.service;

import io.reactivex.Flowable;

import java.util.List;

import net.vellarex.club.commonscommon.bean.PageDataListInfo;
import net.vellarex.club.commonscommon.data.YshResponse;
import net.vellarex.club.commonsdep.bean.SDEPBannerInfo;
import net.vellarex.club.commonsdep.bean.SDEPEmpowerPlanInfo;
import net.vellarex.club.commonsdep.bean.SDEPGuestInfo;
import net.vellarex.club.commonsdep.bean.SDEPGuestTabInfo;
import net.vellarex.club.commonsdep.bean.SDEPIntroductionsInfo;
import net.vellarex.club.commonsdep.bean.SDEPLiveCoverInfo;
import net.vellarex.club.commonsdep.bean.SDEPLiveListInfo;
import net.vellarex.club.commonsdep.bean.SDEPSpecialDetailInfo;
import net.vellarex.club.commonsdep.bean.SDEPSpecialGuestInfo;
import net.vellarex.club.commonsdep.bean.SDEPSpecialLiveInfo;
import net.vellarex.club.commonsdep.bean.SDEPSpecialMenuInfo;
import net.vellarex.club.commonsdep.bean.SDEPTabInfo;
import net.vellarex.club.commonsdep.bean.SDEPThemeActivityInfo;
import net.vellarex.club.commonsdep.bean.SDEPThemeTabInfo;
import net.vellarex.club.commonsdep.bean.SDEPTopicMediumInfo;
import net.vellarex.club.commonsdep.bean.SDEPTwoThemeInfo;
import net.vellarex.club.commonsdep.bean.SDEPUnitedMeetingActivityInfo;
import net.vellarex.club.commonsdep.request.SDEPGuestRequest;
import net.vellarex.club.commonsdep.request.SDEPGuestRequestV2;
import net.vellarex.club.commonsdep.request.SDEPSearchGuestsRequest;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 生态Api
 */

public interface SDEPApiService {
    /**
     * 根据key取参数配置
     */
    @GET("api/ecwechat/kv-config/value/{key}")
    Flowable<YshResponse> getConfig(@Path("key") String key);

    /**
     * Banner
     */
    @GET("api/ecwechat/ecological-topic/banners")
    Flowable<YshResponse<SDEPBannerInfo>> topicBanners();

    /**
     * 简介
     */
    @GET("api/ecwechat/ecological-topic/introductions")
    Flowable<YshResponse<SDEPIntroductionsInfo>> topicIntroductions();

    /**
     * 媒体列表
     */
    @GET("api/ecwechat/ecological-topic/medium")
    Flowable<YshResponse<List<SDEPTopicMediumInfo>>> topicMedium();

    /**
     * 生态合作伙伴
     */
    @GET("api/ecwechat/ecological-topic/partners")
    Flowable<YshResponse<List<SDEPTopicMediumInfo>>> topicPartners();

    /***************************** 生态嘉宾列表 *****************************/

    /**
     * 嘉宾搜索标签列表
     */
    @GET("api/ecwechat/ecological-topic/guest-pool/searchLabelList")
    Flowable<YshResponse<List<SDEPTabInfo>>> getGuestClassifyList();

    /**
     * 嘉宾标签列表
     */
    @GET("api/ecwechat/ecological-topic/guest-pool/labelList")
    Flowable<YshResponse<List<SDEPTabInfo>>> getGuestTabList();

    /**
     * 嘉宾新标签列表(通过一级标签分类获取嘉宾)
     */
    @GET("api/ecwechat/ecological-topic/guest-pool/newLabelList")
    Flowable<YshResponse<List<SDEPTabInfo>>> getNewGuestTabList();

    /**
     * 嘉宾列表
     */
    @GET("api/ecwechat/ecological-topic/guest-pool")
    Flowable<YshResponse<SDEPGuestInfo>> getGuestList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 推荐嘉宾列表
     */
    @GET("api/ecwechat/ecological-topic/guest-pool/recommendedList")
    Flowable<YshResponse<List<SDEPGuestInfo>>> getRecommendGuestList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 条件搜索嘉宾列表
     */
    @POST("api/ecwechat/ecological-topic/guest-pool/search")
    Flowable<YshResponse<SDEPGuestInfo>> getGuestList(@Body() SDEPGuestRequest guestRequest);

    /**
     * 嘉宾新标签列表
     */
    @GET("api/ecwechat/ecological-topic/guest-pool/newLabelList")
    Flowable<YshResponse<List<SDEPGuestTabInfo>>> guestNewLabelList();

    /**
     * 条件搜索嘉宾列表
     */
    @POST("api/ecwechat/ecological-topic/guest-pool/search")
    Flowable<YshResponse<SDEPGuestInfo>> getGuestListSearch(@Body() SDEPGuestRequestV2 guestRequest);

    /**
     * 搜索嘉宾列表
     */
    @POST("api/ecwechat/ecological-topic/guest-pool/search")
    Flowable<YshResponse<SDEPGuestInfo>> postSearchGuests(@Body() SDEPSearchGuestsRequest guestRequest);

    /**
     * 嘉宾详情
     */
    @GET("api/ecwechat/ecological-topic/guest-pool/detail/{guestNumber}")
    Flowable<YshResponse<SDEPGuestInfo>> getGuestDetails(@Path("guestNumber") String guestNumber);

    /***************************** 生态大会 *****************************/

    /**
     * 一级主题列表
     */
    @GET("api/ecwechat/ecological-topic/theme/one-level")
    Flowable<YshResponse<List<SDEPThemeTabInfo>>> themeOneLeve();

    /**
     * 二级主题列表
     */
    @GET("api/ecwechat/ecological-topic/theme/two-level")
    Flowable<YshResponse<SDEPThemeActivityInfo>> themeTwoLevel(
            @Query("etId") String etId,
            @Query("parentId") String parentId,
            @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /***************************** 直播相关 *****************************/
    /**
     * 直播间列表
     */
    @GET("api/ecwechat/ecological-topic/theme/list-live")
    Flowable<YshResponse<SDEPLiveListInfo>> getLiveList(
            @Query("etId") String etId,
            @Query("page") int page, @Query("pageSize") int pageSize,
            @Query("type") int type, @Query("id") String id);

    /**
     * 直播间预约信息数据上报
     * @param channelId 直播间ID
     * @param themeId 话题ID
     * @param type 预约类型
     */
    @POST("api/ecwechat/ecological-topic/appointments/off")
    @FormUrlEncoded
    Flowable<YshResponse<String>> postLiveBooking(@Field("channelId") String channelId, @Field("themeId") String themeId, @Field("type") String type);

    /**
     * 直播间欢迎语封面图
     * @param channelId 直播间ID
     */
    @GET("api/ecwechat/v1.0/cloudLive/getChannelStyleSetting/byChannelId")
    Flowable<YshResponse<SDEPLiveCoverInfo>> getLiveCover(@Query("channelId") String channelId);

    /***************************** 生态专题 *****************************/
    /**
     * 专题明细
     * @param specialId 专题ID
     */
    @GET("api/ecwechat/yshSpecial/special-detail")
    Flowable<YshResponse<SDEPSpecialDetailInfo>> getSpecialDetail(@Query("specialId") String specialId);

    /**
     * 专题菜单列表
     * @param specialId 专题ID
     */
    @GET("api/ecwechat/yshSpecial/special-menu-list")
    Flowable<YshResponse<List<SDEPSpecialMenuInfo>>> getSpecialMenuList(@Query("specialId") String specialId);

    /**
     * 专题媒体合作列表
     * @param specialId 专题ID
     */
    @GET("api/ecwechat/yshSpecial/special-media-list")
    Flowable<YshResponse<List<SDEPTopicMediumInfo>>> getSpecialMediaList(@Query("specialId") String specialId);

    /**
     * 专题生态合作伙伴列表
     * @param specialId 专题ID
     */
    @GET("api/ecwechat/yshSpecial/special-partner-list")
    Flowable<YshResponse<List<SDEPTopicMediumInfo>>> getSpecialPartnerList(@Query("specialId") String specialId);

    /**
     * 专题一群一会列表
     * @param specialId 专题ID
     */
    @GET("api/ecwechat/yshSpecial/special-group-meet")
    Flowable<YshResponse<List<SDEPUnitedMeetingActivityInfo>>> getSpecialUnitedMeeting(@Query("specialId") String specialId);

    /**
     * 专题直播列表
     * @param specialId 专题ID
     */
    @GET("api/ecwechat/yshSpecial/special-live-list")
    Flowable<YshResponse<PageDataListInfo<SDEPSpecialLiveInfo>>> getSpecialLiveList(@Query("page") int page,
                                                                                    @Query("pageSize") int pageSize, @Query("specialId") String specialId);

    /**
     * 专题新标签列表(通过一级标签分类获取嘉宾)
     * @param specialId 专题ID
     */
    @GET("api/ecwechat/yshSpecial/newLabelList")
    Flowable<YshResponse<List<SDEPTabInfo>>> getSpecialGuestTabList(@Query("specialId") String specialId);

    /**
     * 专题嘉宾列表
     * @param specialId 专题ID
     */
    @GET("api/ecwechat/yshSpecial/special-export-list")
    Flowable<YshResponse<PageDataListInfo<SDEPSpecialGuestInfo>>> getSpecialGuestList(@Query("page") int page,
                                                                                      @Query("pageSize") int pageSize, @Query("specialId") String specialId, @Query("labelId") String labelId);

    /**
     * 专题赋能计划
     * @param specialId 专题ID
     */
    @GET("api/ecwechat/yshSpecial/special-empower-plan")
    Flowable<YshResponse<SDEPEmpowerPlanInfo>> getSpecialEmpowerPlan(@Query("specialId") String specialId);

    /**************** 一群一会 ****************/
    /**
     * 获取一群一会列表
     */
    @GET("/api/ecwechat/ecological-topic/theme/one-group-one-meet")
    Flowable<YshResponse<List<SDEPUnitedMeetingActivityInfo>>> getUnitedMeetingList();

    /**************** 生态大会活动 ****************/
    /**
     * 一级主题列表有活动
     */
    @GET("api/ecwechat//ecological-topic/theme/one-have-activity")
    Flowable<YshResponse<List<SDEPThemeTabInfo>>> oneHaveActivity();

    /**
     * 二级主题列表有活动
     * @param oneThemeId 一级主题ID
     */
    @GET("api/ecwechat//ecological-topic/theme/two-have-activity")
    Flowable<YshResponse<List<SDEPTwoThemeInfo>>> twoHaveActivity(@Query("oneThemeId") String oneThemeId);

}
