/*
 * Retrofit interface declaring the HTTP endpoints for feed lists and details, drafts, likes,
 * friend and department lookup, interest recommendations, permission checks and AIGC text and
 * image generation. Each method returns an RxJava Flowable of YshResponse, which is cold: nothing
 * is sent until it is subscribed, and each subscription sends a new request. Query parameters
 * whose value is null are left out of the URL by Retrofit. AIGC generation can be called directly
 * or in two steps, where a task call returns a code that is then passed to the matching result
 * call.
 */
package net.vellarex.club.commondynamic.service;

import io.reactivex.Flowable;

import java.util.List;

import net.vellarex.club.commondynamic.bean.DynamicAigcImageInfo;
import net.vellarex.club.commondynamic.bean.DynamicAigcSwitchInfo;
import net.vellarex.club.commondynamic.bean.DynamicAigcTextInfo;
import net.vellarex.club.commondynamic.bean.DynamicAigcTopicInfo;
import net.vellarex.club.commondynamic.bean.DynamicInterestActiveInfo;
import net.vellarex.club.commondynamic.bean.DynamicInterestContentInfo;
import net.vellarex.club.commondynamic.bean.DynamicInterestInterpersonalInfo;
import net.vellarex.club.commondynamic.bean.DynamicListInfo;
import net.vellarex.club.commondynamic.bean.DynamicOrganizationInfo;
import net.vellarex.club.commondynamic.bean.DynamicSelectInterestInfo;
import net.vellarex.club.commondynamic.bean.DynamicShareAigcSuccessGetCount;
import net.vellarex.club.commondynamic.bean.DynamicVideoListInfo;
import net.vellarex.club.commondynamic.request.DynamicLikeRequest;
import net.vellarex.club.commondynamic.request.DynamicPromptRequest;
import net.vellarex.club.commondynamic.request.DynamicSaveRequest;
import net.vellarex.club.commonscommon.bean.CommonDepartmentInfo;
import net.vellarex.club.commonscommon.bean.CommonFriendInfo;
import net.vellarex.club.commonscommon.bean.DynamicDetailsInfo;
import net.vellarex.club.commonscommon.bean.DynamicInfo;
import net.vellarex.club.commonscommon.data.YshResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DynamicApiService {

    /**
     * Pages with page and pageSize and also passes nextId; when nextId is null, no nextId
     * parameter is sent at all.
     */
    @GET("api/ecwechat/v1.0/wechat/contactsDynamic")
    Flowable<YshResponse<DynamicInfo>> getDynamicList(@Query("page") int page,
                                                      @Query("pageSize") int pageSize,
                                                      @Query("queryGroup") int queryGroup,
                                                      @Query("nextId") String nextId);

    /**
     * Fetches one item through the id query parameter; this path has neither a version segment nor
     * the api prefix used by most other calls.
     */
    @GET("api/ecwechat/wechat/article-companyDynamic-byId")
    Flowable<YshResponse<DynamicDetailsInfo>> getDynamicById(@Query("id") String dynamicId);

    /**
     * Shares its path with getPictureDynamicByUserIdV2, which sends the same userId but no paging
     * parameters.
     */
    @GET("api/ecwechat/api/wechat/dynamic/my")
    Flowable<YshResponse<DynamicListInfo>> getMyDynamicList(@Query("userId") String userId,
                                                            @Query("page") int page,
                                                            @Query("pageSize") int pageSize);

    /**
     * Same endpoint as getMyDynamicList, but the request carries only userId and no page or
     * pageSize.
     */
    @GET("api/ecwechat/api/wechat/dynamic/my")
    Flowable<YshResponse<DynamicListInfo>> getPictureDynamicByUserIdV2(@Query("userId") String userId);

    //返回图片列表
    @GET("api/ecwechat/api/wechat/dynamic/img")
    Flowable<YshResponse<List<DynamicDetailsInfo.ArticleDTO>>> getPictureDynamicByUserId(@Query("userId") String userId);

    /**
     * Posts the same DynamicSaveRequest body type as postSaveDynamic, but to the draft endpoint,
     * and the response data is a String.
     */
    @POST("api/ecwechat/api/wechatAuth/saveDynamicDraft")
    Flowable<YshResponse<String>> postDynamicDraft(@Body DynamicSaveRequest dynamicSaveRequest);

    /**
     * Every parameter is sent as a String.
     */
    @GET("api/ecwechat/wechat/vodList")
    Flowable<YshResponse<DynamicVideoListInfo>> getVideoList(@Query("articleId") String articleId,
                                                             @Query("page") String page,
                                                             @Query("pageSize") String pageSize,
                                                             @Query("type") String type,
                                                             @Query("userId") String userId);

    /**
     * The like request travels as the request body rather than as query parameters.
     */
    @POST("api/ecwechat/api/wechatAuth/articleCommentLike/like")
    Flowable<YshResponse<String>> postDynamicLike(@Body DynamicLikeRequest dynamicLikeRequest);

    /**
     * page, pageSize and type are primitive ints and are always sent, while a null ckey or
     * departmentId is dropped from the query.
     */
    @GET("api/ecwechat/wechatAuth/ait-friend/friend-member-list")
    Flowable<YshResponse<DynamicOrganizationInfo>> getDynamicFriendList(@Query("page") int page,
                                                                        @Query("pageSize") int pageSize,
                                                                        @Query("type") int type,
                                                                        @Query("ckey") String ckey,
                                                                        @Query("departmentId") String departmentId);

    /**
     * Searches by name with page but no pageSize, and its data is a bare list instead of a paged
     * wrapper.
     */
    @GET("api/ecwechat/wechatAuth/ait-friend/search-friend-member")
    Flowable<YshResponse<List<CommonFriendInfo>>> getDynamicSearchFriend(@Query("name") String name,
                                                                         @Query("page") int page);

    /**
     * The Java parameter is named departmentId, but it is sent under the query key parentId; only
     * the annotation value reaches the server.
     */
    @GET("api/ecwechat/wechatAuth/ait-friend/department/list")
    Flowable<YshResponse<CommonDepartmentInfo>> getDynamicOrganizationList(@Query("ckey") String ckey,
                                                                           @Query("parentId") String departmentId);

    /**
     * The id is substituted into the URL path; Retrofit URL-encodes path values by default, so a
     * slash in the id is escaped rather than adding a segment. The raw YshResponse carries no
     * typed data.
     */
    @DELETE("api/ecwechat/api/wechatAuth/dynamic/{id}")
    Flowable<YshResponse> deleteDynamicById(@Path("id") String dynamicId);

    /**
     * Publishes an item using the same request type that postDynamicDraft sends to the draft
     * endpoint.
     */
    @POST("api/ecwechat/api/wechatAuth/dynamic")
    Flowable<YshResponse<String>> postSaveDynamic(@Body DynamicSaveRequest dynamicSaveRequest);

    /**
     * The three settle-recommend calls share pageNum, pageSize, longitude and latitude; the
     * coordinates are strings, and a null coordinate is left out of the query.
     */
    @GET("api/ecwechat/api/wechatAuth/settle-recommend/chambers")
    Flowable<YshResponse<DynamicInterestActiveInfo>> getInterestActiveList(@Query("pageNum") int pageNum,
                                                                             @Query("pageSize") int pageSize,
                                                                             @Query("longitude") String longitude,
                                                                             @Query("latitude") String latitude);

    /**
     * Same parameters as getInterestActiveList, but its data is parsed as
     * DynamicInterestInterpersonalInfo.
     */
    @GET("api/ecwechat/api/wechatAuth/settle-recommend/contacts")
    Flowable<YshResponse<DynamicInterestInterpersonalInfo>> getInterestInterpersonalList(@Query("pageNum") int pageNum,
                                                                                                @Query("pageSize") int pageSize,
                                                                                                @Query("longitude") String longitude,
                                                                                                @Query("latitude") String latitude);

    /**
     * Same parameters again, returning content recommendations as DynamicInterestContentInfo.
     */
    @GET("api/ecwechat/api/wechatAuth/settle-recommend/content")
    Flowable<YshResponse<DynamicInterestContentInfo>> getInterestContentList(@Query("pageNum") int pageNum,
                                                                             @Query("pageSize") int pageSize,
                                                                             @Query("longitude") String longitude,
                                                                             @Query("latitude") String latitude);

    /**
     * Sends the whole list as the body; the raw YshResponse gives callers no typed data.
     */
    @POST("api/ecwechat/api/wechatAuth/user-interest/save")
    Flowable<YshResponse> postSaveInterest(@Body List<DynamicSelectInterestInfo> dicList);


    /**
     * The path begins with a slash, so Retrofit resolves it from the host root and drops any path
     * in the base URL; the following AIGC paths up to shareAigcSuccessGetCount do the same.
     */
    @POST("/api/ecwechat/api/aigc/generate/text")
    Flowable<YshResponse<String>> generateText(@Body DynamicPromptRequest generatePrompt);

    @POST("/api/ecwechat/api/aigc/generate/images")
    Flowable<YshResponse<List<String>>> generateImage(@Body DynamicPromptRequest generatePrompt);

    /**
     * First step of the text flow: the data is a task code, which must then be passed to
     * textTaskResult.
     */
    @POST("/api/ecwechat/api/aigc/generate/text/task")
    Flowable<YshResponse<String>> getTextTaskCode(@Body DynamicPromptRequest generatePrompt);

    /**
     * First step of the image flow: the returned task code is what imageTaskResult expects.
     */
    @POST("/api/ecwechat/api/aigc/generate/images/task")
    Flowable<YshResponse<String>> getImageTaskCode(@Body DynamicPromptRequest generatePrompt);

    /**
     * Reads a text task's outcome, keyed by the taskCode from getTextTaskCode.
     */
    @GET("/api/ecwechat/api/aigc/generate/text/result")
    Flowable<YshResponse<DynamicAigcTextInfo>> textTaskResult(@Query("taskCode") String taskCode);

    /**
     * Reads an image task's outcome, keyed by the taskCode from getImageTaskCode.
     */
    @GET("/api/ecwechat/api/aigc/generate/images/result")
    Flowable<YshResponse<DynamicAigcImageInfo>> imageTaskResult(@Query("taskCode") String taskCode);

    /**
     * POST with no body argument; the data is a list of strings.
     */
    @POST("/api/ecwechat/api/aigc/share/count")
    Flowable<YshResponse<List<String>>> shareAigc();

    /**
     * GET with no parameters, returning the data as DynamicShareAigcSuccessGetCount.
     */
    @GET("/api/ecwechat/api/aigc/getLimit")
    Flowable<YshResponse<DynamicShareAigcSuccessGetCount>> shareAigcSuccessGetCount();

    /**
     * Unlike the slash-prefixed AIGC calls above, this path is relative, so it resolves under the
     * base URL's path.
     */
    @POST("api/ecwechat/api/aigc/prompt")
    Flowable<YshResponse<List<String>>> aigcPormpt();

    /**
     * The count arrives as a String, so callers must parse it before doing arithmetic.
     */
    @GET("api/ecwechat/api/aigc/remain/count")
    Flowable<YshResponse<String>> aigcRemainCount();

    /**
     * Uses the v1.0 path with a wechatAuth segment and returns a bare list of articles for one
     * cardId.
     */
    @GET("api/ecwechat/v1.0/wechatAuth/cardBridge/cardDynamicList")
    Flowable<YshResponse<List<DynamicDetailsInfo.ArticleDTO>>> getCardDynamicList(@Query("cardId") String cardId);

    /**
     * The Java parameter is named dynamicId, but it is sent under the query key contentType; only
     * the annotation value reaches the server.
     */
    @GET("api/ecwechat/wechat/getDynamicDraftbyUserId")
    Flowable<YshResponse<DynamicInfo.ListDTO>> getDynamicDraftDetail(@Query("contentType") String dynamicId);


    /**
     * 权限检查
     */
    @GET("/api/ecwechat/api/wechatAuth/dynamicHasPermission")
    Flowable<YshResponse<Boolean>> dynamicHasPermission(@Query("ckey") String ckey);

    /**
     * 权限检查
     */
    @GET("/api/ecwechat/api/wechatAuth/dynamicHasPermissionV1")
    Flowable<YshResponse<String>> dynamicHasPermissionV1(@Query("ckey") String ckey);
    
    /**
     * AIGC 开关列表
     */
    @GET("api/ecwechat/api/aigc/aigcSwitch/list")
    Flowable<YshResponse<List<DynamicAigcSwitchInfo>>> aigcSwitch();

    /**
     * 获取话题
     */
    @GET("api/ecwechat/wechatAuth/aigc/topic/list")
    Flowable<YshResponse<List<DynamicAigcTopicInfo>>> aigcTopicList(@Query("categoryId") String categoryId);
}
