/*
 * Declares the home screen's HTTP API as a Retrofit interface: Retrofit builds the implementation
 * at runtime, and each method maps to one endpoint under api/ecwechat. Each method returns an
 * RxJava Flowable whose payload is wrapped in YshResponse, so the request runs only when a caller
 * subscribes. @Query arguments become URL parameters, @Path arguments fill the braces in the path,
 * and @Body objects are serialized by the converter installed on the Retrofit instance. The
 * methods share no state and need no call order. The one ordering found in the signatures is
 * paging: cursor, nextId and hasMore are passed back in on each call to fetch the next page.
 */
package net.vellarex.club.commonhome.service;

import io.reactivex.Flowable;

import java.util.List;

import net.vellarex.club.commonhome.bean.ActivityCardItemInfo;
import net.vellarex.club.commonhome.bean.ArticleOfFollowTabInfo;
import net.vellarex.club.commonhome.bean.BannerInfo;
import net.vellarex.club.commonhome.bean.ContentBannerInfo;
import net.vellarex.club.commonhome.bean.ContentHomeBannerInfo;
import net.vellarex.club.commonhome.bean.ContentInfo;
import net.vellarex.club.commonhome.bean.HomeActivityInfo;
import net.vellarex.club.commonhome.bean.HomeActivityLiveInfo;
import net.vellarex.club.commonhome.bean.HomeBannerInfo;
import net.vellarex.club.commonhome.bean.HomeBgInfo;
import net.vellarex.club.commonhome.bean.HomeDynamicInfo;
import net.vellarex.club.commonhome.bean.HomeFollowContentInfo;
import net.vellarex.club.commonhome.bean.HomeInterpersonalModuleInfo;
import net.vellarex.club.commonhome.bean.HomeKingKongInfo;
import net.vellarex.club.commonhome.bean.HomeLabelTabContentInfo;
import net.vellarex.club.commonhome.bean.HomeLabelTabInfo;
import net.vellarex.club.commonhome.bean.HomeMallBannerInfo;
import net.vellarex.club.commonhome.bean.HomeMallInfo;
import net.vellarex.club.commonhome.bean.HomeMemberInfo;
import net.vellarex.club.commonhome.bean.HomeModuleInfo;
import net.vellarex.club.commonhome.bean.HomeModuleVersionInfo;
import net.vellarex.club.commonhome.bean.HomeNewTabInfo;
import net.vellarex.club.commonhome.bean.HomePlatformConsultingInfo;
import net.vellarex.club.commonhome.bean.HomePopularActivityInfo;
import net.vellarex.club.commonhome.bean.HomePopularRecommendationDataInfo;
import net.vellarex.club.commonhome.bean.HomeRecommendFriendInfo;
import net.vellarex.club.commonhome.bean.HomeRecommendPageInfo;
import net.vellarex.club.commonhome.bean.HomeSocialOrganizationModuleInfo;
import net.vellarex.club.commonhome.bean.HomeSupplyDemandInfo;
import net.vellarex.club.commonhome.bean.HomeSupplyDemandModuleInfo;
import net.vellarex.club.commonhome.bean.HomeTabInfo;
import net.vellarex.club.commonhome.bean.HomeVideoCommentInfo;
import net.vellarex.club.commonhome.bean.HomeVideoCommentListInfo;
import net.vellarex.club.commonhome.bean.HomeVideoDetailInfo;
import net.vellarex.club.commonhome.bean.HomeVideoListInfo;
import net.vellarex.club.commonhome.bean.HomeVideoReplyListInfo;
import net.vellarex.club.commonhome.bean.KingKongInfo;
import net.vellarex.club.commonhome.bean.KingKongToolsInfo;
import net.vellarex.club.commonhome.bean.MessageChatInfo;
import net.vellarex.club.commonhome.bean.MessageCountInfo;
import net.vellarex.club.commonhome.bean.RecommendActivityInfo;
import net.vellarex.club.commonhome.bean.RecommendPosContentInfo;
import net.vellarex.club.commonhome.request.HomeRecommendRequest;
import net.vellarex.club.commonhome.request.HomeVideoCommentRequest;
import net.vellarex.club.commonhome.request.HomeVideoShareRequest;
import net.vellarex.club.commonhome.request.InitRequest;
import net.vellarex.club.commonscommon.bean.CommonCourseInfo;
import net.vellarex.club.commonscommon.bean.ContentListInfo;
import net.vellarex.club.commonscommon.data.YshResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths have no leading slash, so Retrofit appends them to the base URL's path instead of
 * replacing it; adding a leading slash would drop any path segment in the base URL. Several
 * methods share one URL but send different query parameters and parse into different beans. For
 * example, the GET on wechat/polymerize/homePage/v1 appears four times: getHomeBossinInfo is the
 * same as getHomeRecommendInfo minus nextId. Retrofit leaves out a query parameter whose argument
 * is null, so passing null for a String parameter removes that parameter. The two
 * getHomeBannerListInfo overloads are told apart by their parameters, not by name. They hit
 * different endpoints and return different types. postInit and saveMyKingKong use raw YshResponse,
 * so their payload is left untyped.
 */
public interface HomeApiService {

    /**
     * 活动专区列表
     * @return /api/ecwechat/activity-aggregate/activity-card
     */
    @GET("api/ecwechat/activity-aggregate/activity-card")
    Flowable<YshResponse<List<ActivityCardItemInfo>>> getActivityCard();

    /**
     * 获取首页活动直播列表
     *
     * @return /api/ecwechat/homepage/contentconfig/homepage-activity-list-v1
     */
    @GET("api/ecwechat/homepage/contentconfig/homepage-activity-list-v1")
    Flowable<YshResponse<List<HomeActivityLiveInfo>>> getActivityLiveList(
            @Query("contentCountLimit") int contentCountLimit, @Query("endedHidden") String endedHidden);

    /**
     * 未读消息数量
     *
     * @return /api/ecwechat/wechatAuth/myHome-countMessage
     */
    @GET("api/ecwechat/wechatAuth/myHome-countMessage")
    Flowable<YshResponse<MessageCountInfo>> getMyHomeMessageCount();

    /**
     * 全部组件标签列表
     */
    @GET("api/ecwechat/app/kingkong/all")
    Flowable<YshResponse<List<KingKongToolsInfo>>> getAllKingKongTools();

    /**
     * 只获取是否可以展示政策入口
     */
    @GET("api/ecwechat/api/policy/entrance-flag")
    Flowable<YshResponse<Boolean>> getPolicyEntrance();

    /**
     * 首页Banner列表
     *
     * @return /api/ecwechat/api/app/banner/list
     */
    @GET("api/ecwechat/api/app/banner/list")
    Flowable<YshResponse<List<BannerInfo>>> getBannerList();

    /**
     * 商学院
     */
    @GET("api/ecwechat/bossin-course/home-recommend")
    Flowable<YshResponse<List<CommonCourseInfo>>> getBusinessSchoolList();

    /**
     * 获取商会首页信息列表
     *
     * @return /api/ecwechat/wechat/article-news-byCkey
     */
    @GET("api/ecwechat/wechat/article-news-byCkey")
    Flowable<YshResponse<HomeLabelTabContentInfo>> getChamberHomeList(
            @Query("contentColumnId") String contentColumnId, @Query("page") int page, @Query("pageSize") int pageSize,
            @Query("version") String version, @Query("ckey") String ckey, @Query("chamberId") String chamberId);

    /**
     * 商会首页推荐会员
     *
     * @return /api/ecwechat/wechatAuth/{ckey}/member-onlines
     */
    @GET("api/ecwechat/wechatAuth/{ckey}/member-onlines")
    Flowable<YshResponse<HomeRecommendFriendInfo>> getChamberRecommendFriendList(
            @Path("ckey") String ckey, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 首页获取关注内容
     *
     * @return /api/ecwechat/app/polymerize/concernContent
     */
    @GET("api/ecwechat/app/polymerize/concernContent")
    Flowable<YshResponse<RecommendPosContentInfo>> getConcernContent(@Query("page") String page);


    /**
     * 首页动态推荐新闻列表
     *
     * @return /api/ecwechat/content/front/index
     */
    @GET("api/ecwechat/content/front/index")
    Flowable<YshResponse<ContentInfo>> getContentListInfo(
            @Query("contentColumnId") String contentColumnId, @Query("date") String date, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取4个金刚区组件
     *
     * @return /api/ecwechat/app/kingkong/list
     */
    @GET("api/ecwechat/app/kingkong/list")
    Flowable<YshResponse<List<KingKongToolsInfo>>> getFourKingKongTools();

    /**
     * 获取首页推荐活动列表
     *
     * @return /api/ecwechat/homepage/contentconfig/homepage-activity-list
     */
    @GET("api/ecwechat/homepage/contentconfig/homepage-activity-list")
    Flowable<YshResponse<List<HomeActivityInfo>>> getHomeActivityInfo(
            @Query("contentCountLimit") int contentCountLimit, @Query("endedHidden") int endedHidden);

    /**
     * 首页轮播间隔时间
     */
    @GET("api/ecwechat/wechat/polymerize/adTime")
    Flowable<YshResponse<String>> getHomeBannerIntervalTime();

    /**
     * 首页 - 内容 - banner
     */
    @GET("api/ecwechat/banner/getBannerList")
    Flowable<YshResponse<List<ContentBannerInfo>>> getHomeBannerListInfo( @Query("ckey") String ckey);

    /**
     * 获取首页背景
     */
    @GET("api/ecwechat/wechat/getHeadPic")
    Flowable<YshResponse<HomeBgInfo>> getHomeBg();

    /**
     * 首页 - 赢商会 - banner
     */
    @GET("api/ecwechat/wechat/home-banner")
    Flowable<YshResponse<ContentHomeBannerInfo>> getHomeBannerListInfo();


    /**
     * 获取首页赢商会动态列表
     *
     * @return /api/ecwechat/wechat/polymerize/homePage/v1
     */
    @GET("api/ecwechat/wechat/polymerize/homePage/v1")
    Flowable<YshResponse<HomeLabelTabContentInfo>> getHomeDynamicInfo(
            @Query("page") String page, @Query("sourceType") String sourceType,
            @Query("tarId") String tarId, @Query("nextId") String nextId,
            @Query("hasMore") boolean hasMore);

    /**
     * 获取首页banner列表
     *
     * @return /api/ecwechat/homepage/carousel/page
     */
    @GET("api/ecwechat/homepage/carousel/page")
    Flowable<YshResponse<HomeBannerInfo>> getHomeInterpersonalInfo(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取首页推荐新闻列表
     *
     * @return /api/ecwechat/wechat/polymerize/homePage/v1
     */
    @GET("api/ecwechat/wechat/polymerize/homePage/v1")
    Flowable<YshResponse<HomeRecommendPageInfo>> getHomeRecommendInfo(
            @Query("cursor") String cursor, @Query("page") String page, @Query("sourceType") String sourceType,
            @Query("tarId") String tarId, @Query("nextId") String nextId, @Query("hasMore") boolean hasMore);

    /**
     * 获取首页聚合内容（不带nextId）
     *
     * @return /api/ecwechat/wechat/polymerize/homePage/v1
     */
    @GET("api/ecwechat/wechat/polymerize/homePage/v1")
    Flowable<YshResponse<HomeRecommendPageInfo>> getHomeBossinInfo(
            @Query("cursor") String cursor, @Query("page") String page, @Query("sourceType") String sourceType,
            @Query("tarId") String tarId, @Query("hasMore") boolean hasMore);

    /**
     * POST version of the home feed. The paging and filter fields travel in a serialized
     * HomeRecommendRequest body, not in query parameters as in the GET v1 variants. The result is
     * parsed as HomeRecommendPageInfo. getHomeRecommendVideoListInfo posts to this same URL but
     * parses the reply as HomeVideoListInfo, so callers pick the method by the bean they want
     * back, not by the URL.
     */
    @POST("api/ecwechat/wechat/polymerize/homePage/v2")
    Flowable<YshResponse<HomeRecommendPageInfo>> getHomeRecommendInfoV2(@Body HomeRecommendRequest request);

    /**
     * Same body type and return type as the v2 call above, but it targets the homePage/v3 path.
     * Switching between v2 and v3 is a choice of method only; the request object built by the
     * caller stays the same.
     */
    @POST("api/ecwechat/wechat/polymerize/homePage/v3")
    Flowable<YshResponse<HomeRecommendPageInfo>> getHomeRecommendInfoV3(@Body HomeRecommendRequest request);

    /**
     * Shares the homePage/v2 URL and the HomeRecommendRequest body with getHomeRecommendInfoV2.
     * The JSON is mapped onto HomeVideoListInfo, so fields that bean lacks are dropped by the
     * converter. If the server reply changes shape, both this method and getHomeRecommendInfoV2
     * are affected.
     */
    @POST("api/ecwechat/wechat/polymerize/homePage/v2")
    Flowable<YshResponse<HomeVideoListInfo>> getHomeRecommendVideoListInfo(@Body HomeRecommendRequest request);

    /**
     * 获取首页标签列表
     *
     * @return /api/ecwechat/app/tab
     */
    @GET("api/ecwechat/app/tab")
    Flowable<YshResponse<HomeTabInfo>> getHomeTabList();

    /**
     * 置顶新闻
     *
     * @return /api/ecwechat/wechat/home-top-article-list
     */
    @GET("api/ecwechat/wechat/home-top-article-list")
    Flowable<YshResponse<List<ContentListInfo>>> getHomeTopContentListInfo();

    /**
     * 获取首页视频课程列表
     *
     * @return /api/ecwechat/wechat/polymerize/homePage/v1
     */
    @GET("api/ecwechat/wechat/polymerize/homePage/v1")
    Flowable<YshResponse<HomeVideoListInfo>> getHomeVideoListInfo(
            @Query("page") int page,
            @Query("sourceType") String sourceType,
            @Query("tarId") String tarId,
            @Query("hasMore") boolean hasMore);

    /**
     * 获取热门推荐内容
     *
     * @return /api/ecwechat/wechat/polymerize/homePage
     */
    @GET("api/ecwechat/wechat/polymerize/homePage")
    Flowable<YshResponse<RecommendPosContentInfo>> getHotRecommendPage(@Query("notDynamic") String notDynamic, @Query("page") int page);

    /**
     * 首页->人际展示 ysh-homepage-version/get-contacts-directory
     *
     * @return /api/ecwechat/ysh-homepage-version/get-contacts-directory
     */
    @GET("api/ecwechat/ysh-homepage-version/get-contacts-directory")
    Flowable<YshResponse<HomeInterpersonalModuleInfo>> getInterpersonalList(
            @Query("page") int page, @Query("pageSize") int pageSize, @Query("selectedContact") String selectedContact);

    /**
     * 获取金刚区列表
     *
     * @return /api/ecwechat/wechat/king-kong-areas
     */
    @GET("api/ecwechat/wechat/king-kong-areas")
    Flowable<YshResponse<KingKongInfo>> getKingKongAreas();

    /**
     * 获取首页金刚区组件列表
     *
     * @return /api/ecwechat/homepage/kingkong/list
     */
    @GET("api/ecwechat/homepage/kingkong/list")
    Flowable<YshResponse<List<HomeKingKongInfo>>> getKingKongList();

    /**
     * 获取最新资讯标签下的内容
     *
     * @return /api/ecwechat/wechat/home-news-article
     */
    @GET("api/ecwechat/wechat/home-news-article")
    Flowable<YshResponse<HomeLabelTabContentInfo>> getLabelTabContentList(
            @Query("contentColumnId") String contentColumnId, @Query("page") int page, @Query("pageSize") int pageSize, @Query("version") String version
    );

    /**
     * 获取首页最新资讯标签
     *
     * @return /api/ecwechat/wechat/home-news-article-tabs/v1
     */
    @GET("api/ecwechat/wechat/home-news-article-tabs/v1")
    Flowable<YshResponse<List<HomeLabelTabInfo>>> getLabelTabList();

    /**
     * 获取商城banner列表
     *
     * @return /api/ecwechat/wechat/get-banner
     */
    @GET("api/ecwechat/wechat/get-banner")
    Flowable<YshResponse<List<HomeMallBannerInfo>>> getMallBannerList(
            @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取爆款商品列表
     *
     * @return /api/ecwechat/wechat/explosives-goods-paged-list-V2
     */
    @GET("api/ecwechat/wechat/explosives-goods-paged-list-V2")
    Flowable<YshResponse<HomeMallInfo>> getMallList(
            @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取首页模块
     *
     * @return /api/ecwechat/homepage/module/list
     */
    @GET("api/ecwechat/homepage/module/list")
    Flowable<YshResponse<List<HomeModuleInfo>>> getModuleList();

    /**
     * 获取私有化定制首页模块
     *
     * @return /api/ecwechat/ysh-homepage-version/get-one-v1
     */
    @GET("api/ecwechat/ysh-homepage-version/get-one-v1")
    Flowable<YshResponse<HomeModuleVersionInfo>> getModuleVersionList();

    /**
     * 拉取消息列表
     *
     * @return /api/ecwechat/v1.0/wechatAuth/message/new-demand-chat-data
     */
    @GET("api/ecwechat/v1.0/wechatAuth/message/new-demand-chat-data")
    Flowable<YshResponse<MessageChatInfo>> getHomeChatList();

    /**
     * 获取首页新闻内容列表
     *
     * @return /api/ecwechat/wechat/home-article-demand-list
     */
    @GET("api/ecwechat/wechat/home-article-demand-list")
    Flowable<YshResponse<ContentInfo>> getHomeContentListInfo(
            @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 全局参数设置模版内模块
     */
    @GET("api/ecwechat/app/tab/v1")
    Flowable<YshResponse<List<HomeNewTabInfo>>> getNewHomeTabList();

    /**
     * 获取指定个数的金刚区组件
     *
     * @return /api/ecwechat/app/kingkong/list/v1
     */
    @GET("api/ecwechat/app/kingkong/list/v1")
    Flowable<YshResponse<List<KingKongToolsInfo>>> getNineKingKong(@Query("num") int num);

    /**
     * 热门活动
     *
     * @return /api/ecwechat/api/wechat/activityHot/listHotActivity
     */
    @GET("api/ecwechat/api/wechat/activityHot/listHotActivity")
    Flowable<YshResponse<HomePopularActivityInfo>> getPopularActivityList(@Query("type") String type,
                                                                          @Query("page") int page,
                                                                          @Query("pageSize") int pageSize);

    /**
     * 海报生成次数
     */
    @POST("api/ecwechat/wechat/generate-count")
    Flowable<YshResponse<String>> getPosterGenerationCount();

    /**
     * 海报上限次数检测
     */
    @GET("api/ecwechat/wechat/upper-limit-reminder")
    Flowable<YshResponse<Boolean>> getPosterUpperLimit();

    /**
     * 首页置顶活动轮播图
     */
    @GET("api/ecwechat/wechat/app/recommendpos/shuffling")
    Flowable<YshResponse<RecommendActivityInfo>> getRecommendActivity();

    /**
     * 首页内容 -> 推荐内容
     *
     * @return /api/ecwechat/wechat/app/recommendpos/content
     */
    @GET("api/ecwechat/wechat/app/recommendpos/content")
    Flowable<YshResponse<RecommendPosContentInfo>> getRecommendPosContent();

    /**
     * 首页推荐内容卡片
     *
     * @return /api/ecwechat/wechat/recommendpos/content-card
     */
    @GET("api/ecwechat/wechat/recommendpos/content-card")
    Flowable<YshResponse<RecommendPosContentInfo>> getRecommendPosContentCard();

    /**
     * 搜索资源 - 搜索活动搜索列表
     *
     * @param key      关键字
     * @return /api/ecwechat/v1.0/activity/_search
     */
    @GET("api/ecwechat/v1.0/activity/_search")
    Flowable<YshResponse<HomePopularActivityInfo>> getSearchActivityList(
            @Query("key") String key, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 搜索资源 - 搜索关注内容搜索列表
     *
     * @param key      关键字
     * @return /api/ecwechat/index/follow-content/_search
     */
    @GET("api/ecwechat/index/follow-content/_search")
    Flowable<YshResponse<HomeFollowContentInfo>> getSearchFollowContentList(
            @Query("key") String key, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 搜索资源 - 搜索好友列表
     *
     * @param key      关键字
     * @return /api/ecwechat/v1.0/member/_search
     */
    @GET("api/ecwechat/v1.0/member/_search")
    Flowable<YshResponse<HomeMemberInfo>> getSearchFriendList(
            @Query("key") String key, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 搜索资源 - 搜索平台急需搜索列表
     *
     * @param key      关键字
     * @return /api/ecwechat/v1.0/consult/_search
     */
    @GET("api/ecwechat/v1.0/consult/_search")
    Flowable<YshResponse<HomePlatformConsultingInfo>> getSearchPlatformConsultingList(
            @Query("key") String key, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 搜索资源 - 搜索热门动态搜索列表
     *
     * @param key      关键字
     * @return /api/ecwechat/index/selected-news/_search
     */
    @GET("api/ecwechat/index/selected-news/_search")
    Flowable<YshResponse<HomeDynamicInfo>> getSearchPopularDynamicList(
            @Query("key") String key, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 搜索资源 - 热门推荐搜索列表
     *
     * @param key      关键字
     * @return /api/ecwechat/index/hot-suggest/_search
     */
    @GET("api/ecwechat/index/hot-suggest/_search")
    Flowable<YshResponse<HomePopularRecommendationDataInfo>> getSearchPopularRecommendationList(
            @Query("key") String key, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 搜索资源 - 搜索需求搜索列表
     *
     * @param key      关键字
     * @return /api/ecwechat/v1.0/demand/_search
     */
    @GET("api/ecwechat/v1.0/demand/_search")
    Flowable<YshResponse<HomeSupplyDemandInfo>> getSearchSupplyDemandList(
            @Query("key") String key, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 首页->社会组织展示 ysh-homepage-version/get-social-chamber
     *
     * @return /api/ecwechat/ysh-homepage-version/get-social-chamber
     */
    @GET("api/ecwechat/ysh-homepage-version/get-social-chamber")
    Flowable<YshResponse<HomeSocialOrganizationModuleInfo>> getSocialOrganizationList(
            @Query("page") int page, @Query("pageSize") int pageSize, @Query("selectedContact") String selectedContact);

    /**
     * 获取首页供需列表
     *
     * @return /api/ecwechat/wechat/demandHot/getHotList
     */
    @GET("api/ecwechat/wechat/demandHot/getHotList")
    Flowable<YshResponse<HomeSupplyDemandModuleInfo>> getSupplyDemandList(
            @Query("page") int page, @Query("pageSize") int pageSize, @Query("endedHidden") boolean endedHidden, @Query("hotHidden") boolean hotHidden);

    /**
     * 转发视频视频生成图片
     */
    @GET("api/ecwechat/wechatAuth/video-column/share/{id}")
    Flowable<YshResponse<String>> getVideoShareImage(@Path("id") String id);

    /**
     * 删除评论
     *
     * @return /api/ecwechat/wechatAuth/ysh-comment/del
     */
    @DELETE("api/ecwechat/wechatAuth/ysh-comment/del")
    Flowable<YshResponse<String>> deleteVideoComment(@Query("id")String id);

    /**
     * 视频评论
     *
     * @return /api/ecwechat/wechatAuth/ysh-comment/search
     */
    @GET("api/ecwechat/wechatAuth/ysh-comment/search")
    Flowable<YshResponse<HomeVideoCommentInfo>> getVideoCommentList(@Query("commentId") String commentId,
                                                                    @Query("page") int page,
                                                                    @Query("pageSize") int pageSize,
                                                                    @Query("tarId") String tarId,
                                                                    @Query("wxId") String wxId);

    /**
     * 获取视频课地址
     *
     * @param id 视频课id
     * @return /api/ecwechat/wechatAuth/video-column/detail/{id}
     */
    @GET("api/ecwechat/wechatAuth/video-column/detail/{id}")
    Flowable<YshResponse<HomeVideoDetailInfo>> getVideoDetailInfo(@Path("id") String id);

    /**
     * 获取视频列表
     *
     * @return /api/ecwechat/wechatAuth/video-column/vodList
     */
    @GET("api/ecwechat/wechatAuth/video-column/vodList")
    Flowable<YshResponse<HomeVideoListInfo>> getVideoListInfo(
            @Query("id") String id, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 回复列表
     *
     * @return /api/ecwechat/wechatAuth/ysh-comment/relyList
     */
    @GET("api/ecwechat/wechatAuth/ysh-comment/relyList")
    Flowable<YshResponse<HomeVideoReplyListInfo>> getVideoReplyList(@Query("commentId") String commentId,
                                                                    @Query("tarId") String tarId,
                                                                    @Query("page") int page,
                                                                    @Query("pageSize") int pageSize);

    /**
     * 一键打招呼
     */
    @POST("api/ecwechat/wechatAuth/{ckey}/say-hello")
    Flowable<YshResponse<String>> postOneKeySay(
            @Path("ckey") String ckey, @Body List<Integer> contacts);

    /**
     * 评论
     *
     * @return /api/ecwechat/wechatAuth/ysh-comment/save
     */
    @POST("api/ecwechat/wechatAuth/ysh-comment/save")
    Flowable<YshResponse<HomeVideoCommentListInfo>> postVideoComment(@Body HomeVideoCommentRequest request);

    /**
     * 转发视频至动态
     *
     * @param request 转发视频
     * @return /api/ecwechat/wechatAuth/share/share
     */
    @POST("api/ecwechat/wechatAuth/share/share")
    Flowable<YshResponse<String>> postVideoShare(@Body HomeVideoShareRequest request);

    /**
     * 首页初始化
     *
     * @return /api/ecwechat/common/init
     */
    @POST("api/ecwechat/common/init")
    Flowable<YshResponse> postInit(@Body InitRequest initRequest);

    /**
     * 列出可关注文章内容
     *
     * @return /api/ecwechat/wechat/listOfArticleToFollow
     */
    @GET("api/ecwechat/wechat/listOfArticleToFollow")
    Flowable<YshResponse<ArticleOfFollowTabInfo>> listOfArticleToFollow(
            @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 保存我自己选择的金刚区
     */
    @PUT("api/ecwechat/app/kingkong/kingkong")
    Flowable<YshResponse> saveMyKingKong(@Body List<String> kingKongIds);
}
